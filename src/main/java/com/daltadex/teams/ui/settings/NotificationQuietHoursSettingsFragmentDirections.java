/*
 * Supplies navigation actions for the notification quiet hours settings screen by forwarding every
 * call to the static factory of the same name in MainNavDirections. Each argument is passed
 * through unchanged and the result is returned as is. The class holds no state and no method
 * depends on another, so calls may come in any order and any number of times. Each call yields a
 * NavDirections value that the caller hands to androidx navigation. Where the factory returns a
 * nested MainNavDirections type, that narrower type is kept as the return type instead of being
 * widened to NavDirections.
 */
package com.daltadex.teams.ui.settings;

import androidx.navigation.NavDirections;

import com.daltadex.scf.commonhead.models.AvailabilityItemType;
import com.daltadex.teams.MainNavDirections;
import com.daltadex.teams.ui.e911disclaimer.E911PromptAckRequirementInfo;

import java.util.UUID;

/**
 * Holds only static members. SettingsFragmentDirections below declares the same actions with
 * identical delegation, so any change to a MainNavDirections factory signature has to be matched
 * in both classes for them to compile.
 */
public class NotificationQuietHoursSettingsFragmentDirections {
  /**
   * The private constructor stops instances from being made; callers reach every action through
   * the class name.
   */
  private NotificationQuietHoursSettingsFragmentDirections() {}

  /**
   * roomId and roomTitle are forwarded in the same order with no null or empty check here, so any
   * validation rests with MainNavDirections.
   */
  public static MainNavDirections.WhiteboardListFragment whiteboardListFragment(String roomId,
      String roomTitle) {
    return MainNavDirections.whiteboardListFragment(roomId, roomTitle);
  }

  public static MainNavDirections.WhiteboardWebFragment whiteboardWebFragment(String whiteboardId,
      String whiteboardTitle) {
    return MainNavDirections.whiteboardWebFragment(whiteboardId, whiteboardTitle);
  }

  public static NavDirections actionGlobalWhiteboardHubFragment() {
    return MainNavDirections.actionGlobalWhiteboardHubFragment();
  }

  public static NavDirections actionGlobalContactLandingScreenFragment() {
    return MainNavDirections.actionGlobalContactLandingScreenFragment();
  }

  /**
   * messageId is forwarded as is. This action and the new voicemail detail action below both take
   * a single String but call different factories, so choosing the wrong one still compiles.
   */
  public static MainNavDirections.ActionGlobalVoicemailDetailFragment actionGlobalVoicemailDetailFragment(
      String messageId) {
    return MainNavDirections.actionGlobalVoicemailDetailFragment(messageId);
  }

  public static MainNavDirections.ActionGlobalNewVoicemailDetailFragment actionGlobalNewVoicemailDetailFragment(
      String messageId) {
    return MainNavDirections.actionGlobalNewVoicemailDetailFragment(messageId);
  }

  public static MainNavDirections.ActionGlobalContactCardFragment actionGlobalContactCardFragment(
      String personId) {
    return MainNavDirections.actionGlobalContactCardFragment(personId);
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
   * Takes no arguments yet returns the nested ActionGlobalCallForwardSettingFragment type rather
   * than plain NavDirections, so whatever that type declares stays reachable to the caller.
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

  /**
   * Unlike most actions here, this one and the next two have no Global in their names, but they
   * still come from MainNavDirections and take no arguments.
   */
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
   * startTime is passed as a long with no unit conversion, after recordingId and sessionId. Both
   * ids are Strings, so swapping them at the call site would not be caught by the compiler.
   */
  public static MainNavDirections.ActionGlobalRecordingParticipantsFragment actionGlobalRecordingParticipantsFragment(
      String recordingId, String sessionId, long startTime) {
    return MainNavDirections.actionGlobalRecordingParticipantsFragment(recordingId, sessionId, startTime);
  }

  public static NavDirections actionGlobalCustomStatusFragment() {
    return MainNavDirections.actionGlobalCustomStatusFragment();
  }

  /**
   * option goes straight to the factory; if the caller passes null, null is what the factory
   * receives.
   */
  public static MainNavDirections.ActionGlobalDoNotDisturbSelectorFragment actionGlobalDoNotDisturbSelectorFragment(
      AvailabilityItemType option) {
    return MainNavDirections.actionGlobalDoNotDisturbSelectorFragment(option);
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
      String defaultDialNumber) {
    return MainNavDirections.actionGlobalDialOutFullScreen(defaultDialNumber);
  }

  public static NavDirections actionGlobalFreeCallingUserTipsFragment() {
    return MainNavDirections.actionGlobalFreeCallingUserTipsFragment();
  }

  public static MainNavDirections.ActionGlobalSpaceListFragment actionGlobalSpaceListFragment() {
    return MainNavDirections.actionGlobalSpaceListFragment();
  }

  /**
   * The two booleans keep their order, shouldRefreshData first and then shouldOnboardUser. Because
   * they are positional, a call such as (false, true) means no refresh but onboard, and
   * transposing them still compiles.
   */
  public static MainNavDirections.ActionGlobalMessageLandingScreenFragment actionGlobalMessageLandingScreenFragment(
      boolean shouldRefreshData, boolean shouldOnboardUser) {
    return MainNavDirections.actionGlobalMessageLandingScreenFragment(shouldRefreshData, shouldOnboardUser);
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
   * The E911PromptAckRequirementInfo reference is handed on without any check or change in this
   * method.
   */
  public static MainNavDirections.ActionGlobalE911PromptAckRequirementFragment actionGlobalE911PromptAckRequirementFragment(
      E911PromptAckRequirementInfo e911PromptAckRequirementInfo) {
    return MainNavDirections.actionGlobalE911PromptAckRequirementFragment(e911PromptAckRequirementInfo);
  }

  public static NavDirections actionGlobalE911RedSkyFragment() {
    return MainNavDirections.actionGlobalE911RedSkyFragment();
  }

  /**
   * messageDraft is followed by messageDraftSticker and then emoji. The two UUID parameters share
   * a type, so passing them in the wrong order would not be flagged by the compiler.
   */
  public static MainNavDirections.ActionGlobalReminderFragment actionGlobalReminderFragment(
      String messageDraft, UUID messageDraftSticker, UUID emoji) {
    return MainNavDirections.actionGlobalReminderFragment(messageDraft, messageDraftSticker, emoji);
  }

  /**
   * Like every other method in this class, it asks MainNavDirections for a value on each call;
   * this class keeps no copy between calls.
   */
  public static NavDirections actionGlobalCallQueuesStatusFragment() {
    return MainNavDirections.actionGlobalCallQueuesStatusFragment();
  }
}
