/*
 * The navigation arguments of the meeting interstitial: the conversation and the call to join,
 * where the join comes from (callOrigin, "" when not given) and whether the voice assistant asked
 * for it. Built with the Builder, moved through a Bundle.
 */
package com.daltadex.teams.ui.calls.interstitial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MeetingInterstitialFragmentArgs implements NavArgs {

  private final HashMap arguments = new HashMap();

  private MeetingInterstitialFragmentArgs() {}

  @SuppressWarnings("unchecked")
  private MeetingInterstitialFragmentArgs(HashMap args) {
    arguments.putAll(args);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingInterstitialFragmentArgs fromBundle(@NonNull Bundle args) {
    MeetingInterstitialFragmentArgs result = new MeetingInterstitialFragmentArgs();
    args.setClassLoader(MeetingInterstitialFragmentArgs.class.getClassLoader());
    if (!args.containsKey("conversationId") || !args.containsKey("callId")) {
      throw new IllegalArgumentException("Required arguments \"conversationId\" and \"callId\" are missing and do not have an android:defaultValue");
    }
    result.arguments.put("conversationId", args.getString("conversationId"));
    result.arguments.put("callId", args.getString("callId"));
    result.arguments.put("callOrigin", args.getString("callOrigin", ""));
    result.arguments.put("isGoogleAssistant", args.getBoolean("isGoogleAssistant", false));
    return result;
  }

  @NonNull
  public String getConversationId() {
    return (String) arguments.get("conversationId");
  }

  @NonNull
  public String getCallId() {
    return (String) arguments.get("callId");
  }

  @NonNull
  public String getCallOrigin() {
    return arguments.containsKey("callOrigin") ? (String) arguments.get("callOrigin") : "";
  }

  public boolean getIsGoogleAssistant() {
    return arguments.containsKey("isGoogleAssistant") && (boolean) arguments.get("isGoogleAssistant");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    result.putString("conversationId", getConversationId());
    result.putString("callId", getCallId());
    result.putString("callOrigin", getCallOrigin());
    result.putBoolean("isGoogleAssistant", getIsGoogleAssistant());
    return result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String conversationId, @NonNull String callId) {
      if (conversationId == null || callId == null) {
        throw new IllegalArgumentException("Argument \"conversationId\" and \"callId\" are marked as non-null but were passed a null value.");
      }
      this.arguments.put("conversationId", conversationId);
      this.arguments.put("callId", callId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCallOrigin(@NonNull String callOrigin) {
      this.arguments.put("callOrigin", callOrigin);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsGoogleAssistant(boolean isGoogleAssistant) {
      this.arguments.put("isGoogleAssistant", isGoogleAssistant);
      return this;
    }

    @NonNull
    public MeetingInterstitialFragmentArgs build() {
      return new MeetingInterstitialFragmentArgs(arguments);
    }
  }
}
