/*
 * Gives this screen its own names for navigation actions whose destinations are all defined in
 * MainNavDirections. Each method passes its arguments, in the order received, to the static method
 * of the same name there and returns that result unchanged. Nothing is stored, so calls do not
 * depend on each other and need no particular order. Methods typed as NavDirections expose only
 * that interface, while the rest keep MainNavDirections' nested types so callers get them without
 * a cast. Each body calls its counterpart by name, so renaming or removing a destination in
 * MainNavDirections requires the matching change here.
 */
package com.daltadex.teams.ui.calls;

import androidx.navigation.NavDirections;

import com.daltadex.scf.commonhead.models.AvailabilityItemType;
import com.daltadex.teams.MainNavDirections;
import com.daltadex.teams.ui.e911disclaimer.E911PromptAckRequirementInfo;

import java.util.UUID;

/**
 * There are no fields and every method is static, so nothing here carries over from one call to
 * the next.
 */
public class IncomingCallConflictFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated, since it exists only to hold
   * static methods.
   */
  private IncomingCallConflictFragmentDirections() {
  }

  /**
   * Both arguments are Strings, so a call with spaceId and spaceName swapped still compiles; they
   * go to MainNavDirections in the order received.
   */
  public static MainNavDirections.WhiteboardListFragment whiteboardListFragment(String spaceId,
      String spaceName) {
    return MainNavDirections.whiteboardListFragment(spaceId, spaceName);
  }

  /**
   * fileUrl and originUrl are forwarded without any check, so a null or malformed URL reaches
   * MainNavDirections as is.
   */
  public static MainNavDirections.WhiteboardWebFragment whiteboardWebFragment(String fileUrl,
      String originUrl) {
    return MainNavDirections.whiteboardWebFragment(fileUrl, originUrl);
  }

  public static NavDirections actionGlobalWhiteboardHubFragment() {
    return MainNavDirections.actionGlobalWhiteboardHubFragment();
  }

  public static NavDirections actionGlobalContactLandingScreenFragment() {
    return MainNavDirections.actionGlobalContactLandingScreenFragment();
  }

  /**
   * voicemailIdentifier is passed on unchanged, so null or empty input is not caught here.
   */
  public static MainNavDirections.ActionGlobalVoicemailDetailFragment actionGlobalVoicemailDetailFragment(
      String voicemailIdentifier) {
    return MainNavDirections.actionGlobalVoicemailDetailFragment(voicemailIdentifier);
  }

  /**
   * Takes the same single identifier as the previous method but goes to a different destination;
   * the caller picks which one.
   */
  public static MainNavDirections.ActionGlobalNewVoicemailDetailFragment actionGlobalNewVoicemailDetailFragment(
      String voicemailIdentifier) {
    return MainNavDirections.actionGlobalNewVoicemailDetailFragment(voicemailIdentifier);
  }

  public static MainNavDirections.ActionGlobalContactCardFragment actionGlobalContactCardFragment(
      String onPremContactIdentifier) {
    return MainNavDirections.actionGlobalContactCardFragment(onPremContactIdentifier);
  }

  public static NavDirections actionGlobalHuntGroupFragment() {
    return MainNavDirections.actionGlobalHuntGroupFragment();
  }

  public static NavDirections actionGlobalCallQueuesFragment() {
    return MainNavDirections.actionGlobalCallQueuesFragment();
  }

  public static NavDirections actionGlobalAboutFragment() {
    return MainNavDirections.actionGlobalAboutFragment();
  }

  public static NavDirections actionGlobalAccountUpgradeFragment() {
    return MainNavDirections.actionGlobalAccountUpgradeFragment();
  }

  public static NavDirections actionGlobalWhatsNewFragment() {
    return MainNavDirections.actionGlobalWhatsNewFragment();
  }

  public static NavDirections actionGlobalSignOutFragment() {
    return MainNavDirections.actionGlobalSignOutFragment();
  }

  public static NavDirections actionGlobalUcAccountPreferencesFragment() {
    return MainNavDirections.actionGlobalUcAccountPreferencesFragment();
  }

  /**
   * Although it takes no arguments, it returns the nested ActionGlobalCallForwardSettingFragment
   * type rather than plain NavDirections.
   */
  public static MainNavDirections.ActionGlobalCallForwardSettingFragment actionGlobalCallForwardSettingFragment(
      ) {
    return MainNavDirections.actionGlobalCallForwardSettingFragment();
  }

  public static NavDirections actionGlobalCallForwardDetailFragment() {
    return MainNavDirections.actionGlobalCallForwardDetailFragment();
  }

  public static NavDirections actionGlobalPersonalAssistantSettingsFragment() {
    return MainNavDirections.actionGlobalPersonalAssistantSettingsFragment();
  }

  public static NavDirections actionPreferredDialingModeFragment() {
    return MainNavDirections.actionPreferredDialingModeFragment();
  }

  public static NavDirections actionCallingModeFragment() {
    return MainNavDirections.actionCallingModeFragment();
  }

  public static NavDirections actionMultiLineMenuFragment() {
    return MainNavDirections.actionMultiLineMenuFragment();
  }

  /**
   * recordingTag and recordingId are both Strings and easy to swap. callHistoryDate is a long
   * passed without conversion, so the destination receives whatever unit the caller used.
   */
  public static MainNavDirections.ActionGlobalRecordingParticipantsFragment actionGlobalRecordingParticipantsFragment(
      String recordingTag, String recordingId, long callHistoryDate) {
    return MainNavDirections.actionGlobalRecordingParticipantsFragment(recordingTag, recordingId, callHistoryDate);
  }

  public static NavDirections actionGlobalCustomStatusFragment() {
    return MainNavDirections.actionGlobalCustomStatusFragment();
  }

  /**
   * The AvailabilityItemType is forwarded untouched, and no default replaces a null value.
   */
  public static MainNavDirections.ActionGlobalDoNotDisturbSelectorFragment actionGlobalDoNotDisturbSelectorFragment(
      AvailabilityItemType type) {
    return MainNavDirections.actionGlobalDoNotDisturbSelectorFragment(type);
  }

  public static NavDirections actionGlobalCustomAvailabilitySelectorFragment() {
    return MainNavDirections.actionGlobalCustomAvailabilitySelectorFragment();
  }

  public static MainNavDirections.ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
    return MainNavDirections.actionGlobalSettingsFragment();
  }

  public static MainNavDirections.ActionGlobalCreateSpaceFragment actionGlobalCreateSpaceFragment() {
    return MainNavDirections.actionGlobalCreateSpaceFragment();
  }

  public static MainNavDirections.ActionGlobalContactPersonFragment actionGlobalContactPersonFragment(
      ) {
    return MainNavDirections.actionGlobalContactPersonFragment();
  }

  public static NavDirections actionGlobalUcHelpFragment() {
    return MainNavDirections.actionGlobalUcHelpFragment();
  }

  public static NavDirections actionGlobalArchivedTeamsFragment() {
    return MainNavDirections.actionGlobalArchivedTeamsFragment();
  }

  public static NavDirections actionGlobalVoiceClipSettingsFragment() {
    return MainNavDirections.actionGlobalVoiceClipSettingsFragment();
  }

  public static NavDirections actionGlobalNotificationSettingsFragment() {
    return MainNavDirections.actionGlobalNotificationSettingsFragment();
  }

  public static NavDirections actionGlobalHealthCheckerFragment() {
    return MainNavDirections.actionGlobalHealthCheckerFragment();
  }

  public static MainNavDirections.ActionGlobalDialOutFullScreen actionGlobalDialOutFullScreen(
      String autoDialTarget) {
    return MainNavDirections.actionGlobalDialOutFullScreen(autoDialTarget);
  }

  public static NavDirections actionGlobalFreeCallingUserTipsFragment() {
    return MainNavDirections.actionGlobalFreeCallingUserTipsFragment();
  }

  public static MainNavDirections.ActionGlobalSpaceListFragment actionGlobalSpaceListFragment() {
    return MainNavDirections.actionGlobalSpaceListFragment();
  }

  /**
   * Two booleans in a row are easy to mix up. For example, a call with (true, false) gives
   * checkSpaceTrial true and checkCrossLaunch false.
   */
  public static MainNavDirections.ActionGlobalMessageLandingScreenFragment actionGlobalMessageLandingScreenFragment(
      boolean checkSpaceTrial, boolean checkCrossLaunch) {
    return MainNavDirections.actionGlobalMessageLandingScreenFragment(checkSpaceTrial, checkCrossLaunch);
  }

  public static NavDirections actionGlobalPeopleInsightsScreenFragment() {
    return MainNavDirections.actionGlobalPeopleInsightsScreenFragment();
  }

  public static NavDirections actionGlobalToSendFeedbackNativeScreenFragment() {
    return MainNavDirections.actionGlobalToSendFeedbackNativeScreenFragment();
  }

  public static NavDirections actionGlobalAppsShortcutsFragment() {
    return MainNavDirections.actionGlobalAppsShortcutsFragment();
  }

  public static NavDirections actionGlobalShareToSpaceFragment() {
    return MainNavDirections.actionGlobalShareToSpaceFragment();
  }

  public static NavDirections actionGlobalCropAvatar() {
    return MainNavDirections.actionGlobalCropAvatar();
  }

  /**
   * The ackInfo reference is handed on as is, without being copied or inspected here.
   */
  public static MainNavDirections.ActionGlobalE911PromptAckRequirementFragment actionGlobalE911PromptAckRequirementFragment(
      E911PromptAckRequirementInfo ackInfo) {
    return MainNavDirections.actionGlobalE911PromptAckRequirementFragment(ackInfo);
  }

  public static NavDirections actionGlobalE911RedSkyFragment() {
    return MainNavDirections.actionGlobalE911RedSkyFragment();
  }

  /**
   * spaceId and activityId are both UUIDs, so the compiler will not catch them swapped. The order
   * is spaceName, spaceId, activityId.
   */
  public static MainNavDirections.ActionGlobalReminderFragment actionGlobalReminderFragment(
      String spaceName, UUID spaceId, UUID activityId) {
    return MainNavDirections.actionGlobalReminderFragment(spaceName, spaceId, activityId);
  }

  /**
   * Like the other methods without arguments, it returns only the NavDirections interface.
   */
  public static NavDirections actionGlobalCallQueuesStatusFragment() {
    return MainNavDirections.actionGlobalCallQueuesStatusFragment();
  }
}
