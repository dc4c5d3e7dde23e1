/*
 * The navigation actions from the contact card: back to the logo screen, to the personal room's
 * info (with the host PIN), to the contact's avatar, to the profile editor and to the site editor.
 */
package com.daltadex.teams.ui.contactcard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

/**
 * Static factories for the contact card's navigation actions. The private constructor stops anyone
 * from creating an instance.
 */
public class ContactCardFragmentDirections {
  private ContactCardFragmentDirections() {}

  /**
   * Actions that carry no arguments use ActionOnlyNavDirections, which hands the navigator an
   * empty argument bundle.
   */
  @NonNull
  public static NavDirections actionContactCardFragmentToTeamsLogoScreenFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactCardFragment_to_teamsLogoScreenFragment);
  }

  @NonNull
  public static ActionContactCardFragmentToPmrInfoFragment actionContactCardFragmentToPmrInfoFragment() {
    return new ActionContactCardFragmentToPmrInfoFragment();
  }

  @NonNull
  public static NavDirections actionContactCardFragmentToContactCardAvatarFragment(@NonNull String participantId) {
    return new WithParticipant(R.id.action_contactCardFragment_to_contactCardAvatarFragment, participantId);
  }

  @NonNull
  public static NavDirections actionContactCardFragmentToEditProfileFragment(@NonNull String participantId) {
    return new WithParticipant(R.id.action_contactCardFragment_to_editProfileFragment, participantId);
  }

  @NonNull
  public static NavDirections actionContactCardFragmentToEditWebexSiteFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactCardFragment_to_editWebexSiteFragment);
  }

  /**
   * The only mutable directions here. setPin returns the same object, so calls can be chained.
   */
  public static class ActionContactCardFragmentToPmrInfoFragment implements NavDirections {
    @Nullable
    private String pin;

    private ActionContactCardFragmentToPmrInfoFragment() {}

    @NonNull
    public ActionContactCardFragmentToPmrInfoFragment setPin(@Nullable String pin) {
      this.pin = pin;
      return this;
    }

    @Nullable
    public String getPin() {
      return pin;
    }

    @Override
    public int getActionId() {
      return R.id.action_contactCardFragment_to_pmrInfoFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The pin is always written, so a null pin still appears under "pin" as a null value rather
      // than being left out.
      result.putString("pin", pin);
      return result;
    }
  }

  /**
   * Holds a fixed action id and participant id, both set once in the constructor.
   */
  private static class WithParticipant implements NavDirections {
    private final int actionId;
    private final String participantId;

    WithParticipant(int actionId, @NonNull String participantId) {
      this.actionId = actionId;
      this.participantId = participantId;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Each call builds a new Bundle, so a caller that changes the returned bundle cannot change
      // the stored id.
      Bundle result = new Bundle();
      result.putString("participantId", participantId);
      return result;
    }
  }
}
