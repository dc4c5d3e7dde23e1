/*
 * The navigation arguments of the meeting interstitial (the page before joining a call): the
 * conversation and the call, both required, and where the join came from (empty unless set). They
 * travel as a Bundle, as the navigation library's generated Args classes do.
 */
package com.daltadex.teams.ui.calls.interstitial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class MeetingInterstitialFragmentArgs implements NavArgs {

  private final String conversationId;
  private final String callId;
  private final String callOrigin;

  private MeetingInterstitialFragmentArgs(String conversationId, String callId, String callOrigin) {
    this.conversationId = conversationId;
    this.callId = callId;
    this.callOrigin = callOrigin;
  }

  @NonNull
  public static MeetingInterstitialFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(MeetingInterstitialFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("conversationId") || !bundle.containsKey("callId")) {
      throw new IllegalArgumentException("Required arguments \"conversationId\" and \"callId\" are missing");
    }
    return new MeetingInterstitialFragmentArgs(bundle.getString("conversationId"), bundle.getString("callId"),
        bundle.getString("callOrigin", ""));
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

  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("conversationId", conversationId);
    bundle.putString("callId", callId);
    bundle.putString("callOrigin", callOrigin);
    return bundle;
  }

  public static final class Builder {
    private final String conversationId;
    private final String callId;
    private String callOrigin = "";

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
    public MeetingInterstitialFragmentArgs build() {
      return new MeetingInterstitialFragmentArgs(conversationId, callId, callOrigin);
    }
  }
}
