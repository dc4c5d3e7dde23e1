/*
 * The navigation arguments of the meeting interstitial (the page before joining a call): the
 * conversation and the call, both required, where the join came from (empty unless set) and whether
 * the voice assistant asked for it (false unless set). They
 * travel as a Bundle, as the navigation library's generated Args classes do.
 */
package com.daltadex.teams.ui.calls.interstitial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Immutable once built; both ids are required, and the two optional values default to an empty
 * origin and false, whether they come from a Bundle or from the Builder.
 */
public class MeetingInterstitialFragmentArgs implements NavArgs {

  private final String conversationId;
  private final String callId;
  private final String callOrigin;
  private final boolean isGoogleAssistant;

  private MeetingInterstitialFragmentArgs(String conversationId, String callId, String callOrigin, boolean isGoogleAssistant) {
    this.conversationId = conversationId;
    this.callId = callId;
    this.callOrigin = callOrigin;
    this.isGoogleAssistant = isGoogleAssistant;
  }

  @NonNull
  public static MeetingInterstitialFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set before any value is read, so values unparcel with this app's
    // classes.
    bundle.setClassLoader(MeetingInterstitialFragmentArgs.class.getClassLoader());
    // Only the presence of each key is checked; a missing id throws IllegalArgumentException, so
    // both ids must be put in, as toBundle does.
    if (!bundle.containsKey("conversationId") || !bundle.containsKey("callId")) {
      throw new IllegalArgumentException("Required arguments \"conversationId\" and \"callId\" are missing");
    }
    // getString with a default returns that default when the key is absent or holds null, so a
    // Bundle without callOrigin yields "", and one without isGoogleAssistant yields false.
    return new MeetingInterstitialFragmentArgs(bundle.getString("conversationId"), bundle.getString("callId"),
        bundle.getString("callOrigin", ""), bundle.getBoolean("isGoogleAssistant", false));
  }

  @NonNull
  public String getConversationId() {
    return conversationId;
  }

  @NonNull
  public String getCallId() {
    return callId;
  }

  @NonNull
  public String getCallOrigin() {
    return callOrigin;
  }

  public boolean getIsGoogleAssistant() {
    return isGoogleAssistant;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("conversationId", conversationId);
    bundle.putString("callId", callId);
    bundle.putString("callOrigin", callOrigin);
    bundle.putBoolean("isGoogleAssistant", isGoogleAssistant);
    return bundle;
  }

  /**
   * The Builder's defaults match fromBundle's, so args built without the setters carry the same
   * values as args read from a Bundle that lacks those keys.
   */
  public static final class Builder {
    private final String conversationId;
    private final String callId;
    private String callOrigin = "";
    private boolean isGoogleAssistant;

    public Builder(@NonNull String conversationId, @NonNull String callId) {
      this.conversationId = conversationId;
      this.callId = callId;
    }

    @NonNull
    public Builder setCallOrigin(@NonNull String callOrigin) {
      this.callOrigin = callOrigin;
      return this;
    }

    @NonNull
    public Builder setIsGoogleAssistant(boolean isGoogleAssistant) {
      this.isGoogleAssistant = isGoogleAssistant;
      return this;
    }

    @NonNull
    public MeetingInterstitialFragmentArgs build() {
      return new MeetingInterstitialFragmentArgs(conversationId, callId, callOrigin, isGoogleAssistant);
    }
  }
}
