/*
 * Gives the landing-screen preference screen its navigation actions as static methods, each
 * forwarding its arguments unchanged to the same-named factory on MainNavDirections and returning
 * that object as is. No state is held and nothing is checked, converted or defaulted here, so
 * destinations, argument keys and defaults are all decided in MainNavDirections. Calling a method
 * here and calling MainNavDirections directly give the same result. The returned NavDirections is
 * the type that the Navigation library's NavController.navigate accepts, and the methods can be
 * called in any order and any number of times.
 */
package com.daltadex.teams.ui.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.daltadex.scf.commonhead.models.AvailabilityItemType;
import com.daltadex.teams.MainNavDirections;
import com.daltadex.teams.ui.e911disclaimer.E911PromptAckRequirementInfo;

import java.util.UUID;

public class LandingScreenPreferenceFragmentDirections {
  /**
   * Private constructor prevents instantiation; every member is static, so the class acts only as
   * a namespace.
   */
  private LandingScreenPreferenceFragmentDirections() {}

  /**
   * Both values are nullable and are handed on as given, so a null spaceId or spaceName reaches
   * MainNavDirections untouched; no fallback is substituted here.
   */
  @NonNull
  public static MainNavDirections.WhiteboardListFragment whiteboardListFragment(
      @Nullable String spaceId, @Nullable String spaceName) {
    return MainNavDirections.whiteboardListFragment(spaceId, spaceName);
  }

  @NonNull
  public static MainNavDirections.WhiteboardWebFragment whiteboardWebFragment(
      @Nullable String url, @Nullable String spaceName) {
    return MainNavDirections.whiteboardWebFragment(url, spaceName);
  }

  /**
   * Argument-free actions return only the NavDirections interface, unlike the parameterised ones,
   * which return a concrete MainNavDirections nested type.
   */
  @NonNull
  public static NavDirections actionGlobalWhiteboardHubFragment() {
    return MainNavDirections.actionGlobalWhiteboardHubFragment();
  }

  @NonNull
  public static NavDirections actionGlobalContactLandingScreenFragment() {
    return MainNavDirections.actionGlobalContactLandingScreenFragment();
  }

  /**
   * voicemailId may be null; this method does not check it, so whatever handling a null id gets
   * happens beyond this class.
   */
  @NonNull
  public static MainNavDirections.ActionGlobalVoicemailDetailFragment
      actionGlobalVoicemailDetailFragment(@Nullable String voicemailId) {
    return MainNavDirections.actionGlobalVoicemailDetailFragment(voicemailId);
  }

  @NonNull
  public static MainNavDirections.ActionGlobalNewVoicemailDetailFragment
      actionGlobalNewVoicemailDetailFragment(@Nullable String voicemailId) {
    return MainNavDirections.actionGlobalNewVoicemailDetailFragment(voicemailId);
  }

  @NonNull
  public static MainNavDirections.ActionGlobalContactCardFragment
      actionGlobalContactCardFragment(@NonNull String email) {
    return MainNavDirections.actionGlobalContactCardFragment(email);
  }

  @NonNull
  public static NavDirections actionGlobalHuntGroupFragment() {
    return MainNavDirections.actionGlobalHuntGroupFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCallQueuesFragment() {
    return MainNavDirections.actionGlobalCallQueuesFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAboutFragment() {
    return MainNavDirections.actionGlobalAboutFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAccountUpgradeFragment() {
    return MainNavDirections.actionGlobalAccountUpgradeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWhatsNewFragment() {
    return MainNavDirections.actionGlobalWhatsNewFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSignOutFragment() {
    return MainNavDirections.actionGlobalSignOutFragment();
  }

  @NonNull
  public static NavDirections actionGlobalUcAccountPreferencesFragment() {
    return MainNavDirections.actionGlobalUcAccountPreferencesFragment();
  }

  /**
   * Takes no arguments yet returns the concrete ActionGlobalCallForwardSettingFragment type
   * instead of NavDirections, so callers keep access to anything that type exposes beyond the
   * interface.
   */
  @NonNull
  public static MainNavDirections.ActionGlobalCallForwardSettingFragment
      actionGlobalCallForwardSettingFragment() {
    return MainNavDirections.actionGlobalCallForwardSettingFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCallForwardDetailFragment() {
    return MainNavDirections.actionGlobalCallForwardDetailFragment();
  }

  @NonNull
  public static NavDirections actionGlobalPersonalAssistantSettingsFragment() {
    return MainNavDirections.actionGlobalPersonalAssistantSettingsFragment();
  }

  /**
   * These three actions lack the Global prefix used by most others but are forwarded to
   * MainNavDirections in exactly the same way.
   */
  @NonNull
  public static NavDirections actionPreferredDialingModeFragment() {
    return MainNavDirections.actionPreferredDialingModeFragment();
  }

  @NonNull
  public static NavDirections actionCallingModeFragment() {
    return MainNavDirections.actionCallingModeFragment();
  }

  @NonNull
  public static NavDirections actionMultiLineMenuFragment() {
    return MainNavDirections.actionMultiLineMenuFragment();
  }

  /**
   * The three values pass through in the same order. downloadUrl and displayName may be null,
   * while recordingTimestamp is a primitive long and so always carries a value; for example, 0 is
   * forwarded as 0, not as an absent value.
   */
  @NonNull
  public static MainNavDirections.ActionGlobalRecordingParticipantsFragment
      actionGlobalRecordingParticipantsFragment(
          @Nullable String downloadUrl, @Nullable String displayName, long recordingTimestamp) {
    return MainNavDirections.actionGlobalRecordingParticipantsFragment(
        downloadUrl, displayName, recordingTimestamp);
  }

  @NonNull
  public static NavDirections actionGlobalCustomStatusFragment() {
    return MainNavDirections.actionGlobalCustomStatusFragment();
  }

  /**
   * The AvailabilityItemType is forwarded as is; because it is marked non-null, a caller has to
   * pick a type before building this action.
   */
  @NonNull
  public static MainNavDirections.ActionGlobalDoNotDisturbSelectorFragment
      actionGlobalDoNotDisturbSelectorFragment(@NonNull AvailabilityItemType type) {
    return MainNavDirections.actionGlobalDoNotDisturbSelectorFragment(type);
  }

  @NonNull
  public static NavDirections actionGlobalCustomAvailabilitySelectorFragment() {
    return MainNavDirections.actionGlobalCustomAvailabilitySelectorFragment();
  }

  @NonNull
  public static MainNavDirections.ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
    return MainNavDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static MainNavDirections.ActionGlobalCreateSpaceFragment
      actionGlobalCreateSpaceFragment() {
    return MainNavDirections.actionGlobalCreateSpaceFragment();
  }

  @NonNull
  public static MainNavDirections.ActionGlobalContactPersonFragment
      actionGlobalContactPersonFragment() {
    return MainNavDirections.actionGlobalContactPersonFragment();
  }

  @NonNull
  public static NavDirections actionGlobalUcHelpFragment() {
    return MainNavDirections.actionGlobalUcHelpFragment();
  }

  @NonNull
  public static NavDirections actionGlobalArchivedTeamsFragment() {
    return MainNavDirections.actionGlobalArchivedTeamsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalVoiceClipSettingsFragment() {
    return MainNavDirections.actionGlobalVoiceClipSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalNotificationSettingsFragment() {
    return MainNavDirections.actionGlobalNotificationSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalHealthCheckerFragment() {
    return MainNavDirections.actionGlobalHealthCheckerFragment();
  }

  /**
   * dialInfo is a single non-null String handed on unchanged; nothing in this class parses or
   * validates its contents.
   */
  @NonNull
  public static MainNavDirections.ActionGlobalDialOutFullScreen actionGlobalDialOutFullScreen(
      @NonNull String dialInfo) {
    return MainNavDirections.actionGlobalDialOutFullScreen(dialInfo);
  }

  @NonNull
  public static NavDirections actionGlobalFreeCallingUserTipsFragment() {
    return MainNavDirections.actionGlobalFreeCallingUserTipsFragment();
  }

  @NonNull
  public static MainNavDirections.ActionGlobalSpaceListFragment actionGlobalSpaceListFragment() {
    return MainNavDirections.actionGlobalSpaceListFragment();
  }

  /**
   * Both flags are primitives passed by position, so swapping showMessageTabOnResumed and
   * launchRightPane at a call site still compiles; for example, (true, false) reaches
   * MainNavDirections with showMessageTabOnResumed true and launchRightPane false.
   */
  @NonNull
  public static MainNavDirections.ActionGlobalMessageLandingScreenFragment
      actionGlobalMessageLandingScreenFragment(
          boolean showMessageTabOnResumed, boolean launchRightPane) {
    return MainNavDirections.actionGlobalMessageLandingScreenFragment(
        showMessageTabOnResumed, launchRightPane);
  }

  @NonNull
  public static NavDirections actionGlobalPeopleInsightsScreenFragment() {
    return MainNavDirections.actionGlobalPeopleInsightsScreenFragment();
  }

  @NonNull
  public static NavDirections actionGlobalToSendFeedbackNativeScreenFragment() {
    return MainNavDirections.actionGlobalToSendFeedbackNativeScreenFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAppsShortcutsFragment() {
    return MainNavDirections.actionGlobalAppsShortcutsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalShareToSpaceFragment() {
    return MainNavDirections.actionGlobalShareToSpaceFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCropAvatar() {
    return MainNavDirections.actionGlobalCropAvatar();
  }

  /**
   * The E911PromptAckRequirementInfo reference is passed straight through; this method itself
   * makes no copy, so later changes the caller makes to the object are not isolated from it here.
   */
  @NonNull
  public static MainNavDirections.ActionGlobalE911PromptAckRequirementFragment
      actionGlobalE911PromptAckRequirementFragment(
          @NonNull E911PromptAckRequirementInfo e911PromptAckRequirementInfo) {
    return MainNavDirections.actionGlobalE911PromptAckRequirementFragment(
        e911PromptAckRequirementInfo);
  }

  @NonNull
  public static NavDirections actionGlobalE911RedSkyFragment() {
    return MainNavDirections.actionGlobalE911RedSkyFragment();
  }

  /**
   * roomId may be null, but both UUIDs are marked non-null. The values are forwarded in the order
   * roomId, mid, cid, and because mid and cid share a type, a call site that swaps them still
   * compiles.
   */
  @NonNull
  public static MainNavDirections.ActionGlobalReminderFragment actionGlobalReminderFragment(
      @Nullable String roomId, @NonNull UUID mid, @NonNull UUID cid) {
    return MainNavDirections.actionGlobalReminderFragment(roomId, mid, cid);
  }

  /**
   * Like every method above, this one caches nothing; each call goes back to MainNavDirections for
   * its result.
   */
  @NonNull
  public static NavDirections actionGlobalCallQueuesStatusFragment() {
    return MainNavDirections.actionGlobalCallQueuesStatusFragment();
  }
}
