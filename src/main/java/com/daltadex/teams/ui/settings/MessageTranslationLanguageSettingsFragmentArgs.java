/*
 * Holds the single optional navigation argument, pending_space_translation, for the message
 * translation language settings screen, and moves it between an internal map, a Bundle and a
 * SavedStateHandle. Instances come from fromBundle, fromSavedStateHandle or the Builder, and are
 * read through getPendingSpaceTranslation or turned back into a Bundle or handle. The map tracks
 * whether the key is present as well as its value, and equals takes that presence into account
 * while hashCode does not.
 */
package com.daltadex.teams.ui.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MessageTranslationLanguageSettingsFragmentArgs implements NavArgs {

  /**
   * Raw map keyed by the argument name, which is why the reads below need unchecked casts. A key
   * can be present with a null value, and that is a different state from the key being absent.
   */
  private final HashMap arguments = new HashMap();

  private MessageTranslationLanguageSettingsFragmentArgs() {}

  private MessageTranslationLanguageSettingsFragmentArgs(HashMap args) {
    // Copies the builder's entries into this instance's own map, so editing the Builder after
    // build() does not change an instance already built.
    arguments.putAll(args);
  }

  public static MessageTranslationLanguageSettingsFragmentArgs fromBundle(Bundle args) {
    MessageTranslationLanguageSettingsFragmentArgs
        messageTranslationLanguageSettingsFragmentArgs = new MessageTranslationLanguageSettingsFragmentArgs();
    // The class loader is set before any read so the Bundle can unparcel its contents; a null args
    // throws NullPointerException at this call.
    args.setClassLoader(MessageTranslationLanguageSettingsFragmentArgs.class.getClassLoader());
    if (args.containsKey("pending_space_translation")) {
      String pendingSpaceTranslation = args.getString("pending_space_translation");
      messageTranslationLanguageSettingsFragmentArgs.arguments.put("pending_space_translation", pendingSpaceTranslation ); 
    }
    else {
      // A missing key is stored as an explicit null, so instances made here always contain the
      // key, the same as when the Bundle held the key with a null value.
      messageTranslationLanguageSettingsFragmentArgs.arguments.put("pending_space_translation", null);
    }
    return messageTranslationLanguageSettingsFragmentArgs;
  }

  @NonNull
  public static MessageTranslationLanguageSettingsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    MessageTranslationLanguageSettingsFragmentArgs
        messageTranslationLanguageSettingsFragmentArgs = new MessageTranslationLanguageSettingsFragmentArgs();
    if (savedStateHandle.contains("pending_space_translation")) {
      String pendingSpaceTranslation = savedStateHandle.get("pending_space_translation");
      messageTranslationLanguageSettingsFragmentArgs.arguments.put("pending_space_translation", pendingSpaceTranslation) ;
    }
    else {
      // Same rule as fromBundle: after this method the key is always present, holding either the
      // stored value or null.
      messageTranslationLanguageSettingsFragmentArgs.arguments.put("pending_space_translation", null);
    }
    return messageTranslationLanguageSettingsFragmentArgs;
  }

  @Nullable
  public String getPendingSpaceTranslation() {
    return (String) arguments.get("pending_space_translation");
  }

  /**
   * Always writes the key, using null when the map lacks it. As a result, a Builder-made instance
   * with no value and an instance read from an empty Bundle produce the same Bundle.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pending_space_translation")) {
      String pendingSpaceTranslation = (String) arguments.get("pending_space_translation");
      __result.putString("pending_space_translation", pendingSpaceTranslation); 
    }
    else {
      __result.putString("pending_space_translation", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("pending_space_translation")) {
      String pendingSpaceTranslation = (String) arguments.get("pending_space_translation");
      __result.set("pending_space_translation", pendingSpaceTranslation );
    }
    else {
      __result.set("pending_space_translation", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MessageTranslationLanguageSettingsFragmentArgs that = (MessageTranslationLanguageSettingsFragmentArgs) object;
    // Presence is compared before the value. new Builder().build() has no key, while
    // fromBundle(new Bundle()) stores null, so the two are unequal even though both getters return
    // null.
    if (arguments.containsKey("pending_space_translation") != that.arguments.containsKey("pending_space_translation")) {
      return false;
    }
    if (getPendingSpaceTranslation() != null ? !getPendingSpaceTranslation().equals(that.getPendingSpaceTranslation()) : that.getPendingSpaceTranslation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses only the value, not presence. The two unequal instances described in equals both hash
    // to 31 * 1 + 0 = 31, which is allowed and stays consistent with equals.
    int result = 1;
    result = 31 * result + (getPendingSpaceTranslation() != null ? getPendingSpaceTranslation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MessageTranslationLanguageSettingsFragmentArgs{"
        + "pendingSpaceTranslation=" + getPendingSpaceTranslation()
        + "}";
  }

  public static final class Builder {

    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of original's entries, so setters called on this Builder never alter
     * original.
     */
    public Builder(MessageTranslationLanguageSettingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MessageTranslationLanguageSettingsFragmentArgs build() {
      MessageTranslationLanguageSettingsFragmentArgs result = new MessageTranslationLanguageSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPendingSpaceTranslation(@Nullable String pendingSpaceTranslation) {
      this.arguments.put("pending_space_translation", pendingSpaceTranslation);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getPendingSpaceTranslation() {
      return (String) arguments.get("pending_space_translation");
    }
  }
}
