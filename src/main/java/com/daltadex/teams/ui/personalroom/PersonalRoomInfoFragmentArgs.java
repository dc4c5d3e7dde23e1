/*
 * The navigation argument of the personal room info screen: the host PIN to show, null when there
 * is none. Moved through a Bundle.
 */
package com.daltadex.teams.ui.personalroom;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

public class PersonalRoomInfoFragmentArgs implements NavArgs {

  @Nullable
  private String pin;

  private PersonalRoomInfoFragmentArgs() {}

  @NonNull
  public static PersonalRoomInfoFragmentArgs fromBundle(@NonNull Bundle args) {
    PersonalRoomInfoFragmentArgs result = new PersonalRoomInfoFragmentArgs();
    args.setClassLoader(PersonalRoomInfoFragmentArgs.class.getClassLoader());
    result.pin = args.containsKey("pin") ? args.getString("pin") : null;
    return result;
  }

  @Nullable
  public String getPin() {
    return pin;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    result.putString("pin", pin);
    return result;
  }
}
