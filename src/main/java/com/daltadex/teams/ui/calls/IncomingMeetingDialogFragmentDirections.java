/*
 * Offers the incoming meeting dialog the same set of navigation actions into MainNavDirections,
 * with each static method forwarding its arguments unchanged to the method of the same name. No
 * state is kept, so each call depends only on its own arguments. Return types follow
 * MainNavDirections: either the general NavDirections interface or one of its nested direction
 * types. Because every method depends on its counterpart by name, a change to a destination there
 * must be matched here.
 */
package com.daltadex.teams.ui.calls;

import androidx.navigation.NavDirections;

import com.daltadex.scf.commonhead.models.AvailabilityItemType;
import com.daltadex.teams.MainNavDirections;
import com.daltadex.teams.ui.e911disclaimer.E911PromptAckRequirementInfo;

import java.util.UUID;

/**
 * All members are static and there are no fields, so calls have no ordering rules.
 */
public class IncomingMeetingDialogFragmentDirections {
  /**
   * A private constructor, so the class can only be used through its static methods.
   */
  private IncomingMeetingDialogFragmentDirections() {
  }

  /**
   * The two String parameters are passed on in the order received, and a swapped call would still
   * compile.
   */
  public static MainNavDirections.WhiteboardListFragment whiteboardListFragment(String spaceId,
      String spaceName) {
    return MainNavDirections.whiteboardListFragment(spaceId, spaceName);
  }

  /**
   * No URL checking happens here; fileUrl and originUrl reach MainNavDirections exactly as given.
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

  public static MainNavDirections.ActionGlobalVoicemailDetailFragment actionGlobalVoicemailDetailFragment(
      String voicemailIdentifier) {
    return MainNavDirections.actionGlobalVoicemailDetailFragment(voicemailIdentifier);
  }

  /**
   * Has the same signature as actionGlobalVoicemailDetailFragment but a separate destination, so
   * the caller must choose the one it intends.
   */
  public static MainNavDirections.ActionGlobalNewVoicemailDetailFragment actionGlobalNewVoicemailDetailFragment(
      String voicemailIdentifier) {
    return MainNavDirections.actionGlobalNewVoicemailDetailFragment(voicemailIdentifier);
  }

  /**
   * onPremContactIdentifier is forwarded with no null or empty check.
   */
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
   * Takes nothing but still returns the nested ActionGlobalCallForwardSettingFragment type.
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
   * The long callHistoryDate goes through without rounding or unit change. The two String
   * identifiers come before it, tag first.
   */
  public static MainNavDirections.ActionGlobalRecordingParticipantsFragment actionGlobalRecordingParticipantsFragment(
      String recordingTag, String recordingId, long callHistoryDate) {
    return MainNavDirections.actionGlobalRecordingParticipantsFragment(recordingTag, recordingId, callHistoryDate);
  }

  public static NavDirections actionGlobalCustomStatusFragment() {
    return MainNavDirections.actionGlobalCustomStatusFragment();
  }

  /**
   * A null AvailabilityItemType is passed along rather than replaced by a default.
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

  /**
   * autoDialTarget is forwarded untouched; any dialing logic happens elsewhere.
   */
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
   * The argument order is checkSpaceTrial then checkCrossLaunch. For example, (false, true) sets
   * only checkCrossLaunch to true.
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
   * The same E911PromptAckRequirementInfo reference is passed on, with nothing copied.
   */
  public static MainNavDirections.ActionGlobalE911PromptAckRequirementFragment actionGlobalE911PromptAckRequirementFragment(
      E911PromptAckRequirementInfo ackInfo) {
    return MainNavDirections.actionGlobalE911PromptAckRequirementFragment(ackInfo);
  }

  public static NavDirections actionGlobalE911RedSkyFragment() {
    return MainNavDirections.actionGlobalE911RedSkyFragment();
  }

  /**
   * The two UUIDs share a type, so spaceId must come before activityId or the destination receives
   * them reversed.
   */
  public static MainNavDirections.ActionGlobalReminderFragment actionGlobalReminderFragment(
      String spaceName, UUID spaceId, UUID activityId) {
    return MainNavDirections.actionGlobalReminderFragment(spaceName, spaceId, activityId);
  }

  /**
   * Returns the plain NavDirections interface, as the other argument-free actions do.
   */
  public static NavDirections actionGlobalCallQueuesStatusFragment() {
    return MainNavDirections.actionGlobalCallQueuesStatusFragment();
  }
}
