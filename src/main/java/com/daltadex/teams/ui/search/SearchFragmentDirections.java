/*
 * The navigation actions from the search screen: a result's contact card (with the contact's id)
 * and the caller-line screens its shortcut bars open (calling mode, preferred dialing mode, the
 * multi-line menu).
 */
package com.daltadex.teams.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class SearchFragmentDirections {
  private SearchFragmentDirections() {}

  @NonNull
  public static NavDirections actionBaseSearchPageFragmentToContactCardFragment(@NonNull final String participantId) {
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_baseSearchPageFragment_to_contactCardFragment;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("participantId", participantId);
        return result;
      }
    };
  }

  @NonNull
  public static NavDirections actionCallingModeFragment() {
    return new ActionOnlyNavDirections(R.id.action_callingModeFragment);
  }

  @NonNull
  public static NavDirections actionPreferredDialingModeFragment() {
    return new ActionOnlyNavDirections(R.id.action_preferredDialingModeFragment);
  }

  @NonNull
  public static NavDirections actionMultiLineMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_multiLineMenuFragment);
  }
}
