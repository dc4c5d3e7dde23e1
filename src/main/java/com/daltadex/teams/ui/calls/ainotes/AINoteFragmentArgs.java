/*
 * The navigation argument of the AI note screen: the id of the call that takes the notes. Moved
 * through a Bundle.
 */
package com.daltadex.teams.ui.calls.ainotes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class AINoteFragmentArgs implements NavArgs {

  @NonNull
  private String callId = "";

  private AINoteFragmentArgs() {}

  @NonNull
  public static AINoteFragmentArgs fromBundle(@NonNull Bundle args) {
    AINoteFragmentArgs result = new AINoteFragmentArgs();
    args.setClassLoader(AINoteFragmentArgs.class.getClassLoader());
    if (!args.containsKey("callId")) {
      throw new IllegalArgumentException("Required argument \"callId\" is missing");
    }
    String callId = args.getString("callId");
    if (callId == null) {
      throw new IllegalArgumentException("Argument \"callId\" is marked as non-null but was passed a null value.");
    }
    result.callId = callId;
    return result;
  }

  @NonNull
  public String getCallId() {
    return callId;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    result.putString("callId", callId);
    return result;
  }

  /** The arguments of the screen of the call [callId]. */
  @NonNull
  public static AINoteFragmentArgs of(@NonNull String callId) {
    AINoteFragmentArgs result = new AINoteFragmentArgs();
    result.callId = callId;
    return result;
  }
}
