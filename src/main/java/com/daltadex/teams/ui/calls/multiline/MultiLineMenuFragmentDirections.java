/*
 * Exposes every global navigation action of MainNavDirections as a static method, so code that
 * works with this screen can build a NavDirections for any of those destinations. Each method
 * passes its arguments unchanged and in the same order to the MainNavDirections method of the same
 * name and returns that object, adding no state, checks or defaults. The returned object only
 * describes the move; the caller still hands it to a NavController.
 * ContactCardAvatarFragmentDirections has the same methods one for one.
 */
package com.daltadex.teams.ui.calls.multiline;

import androidx.navigation.NavDirections;

import com.daltadex.scf.commonhead.models.AvailabilityItemType;
import com.daltadex.teams.MainNavDirections;
import com.daltadex.teams.ui.e911disclaimer.E911PromptAckRequirementInfo;

import java.util.UUID;

public class MultiLineMenuFragmentDirections {
    /**
     * The private constructor means the class is never instantiated and is used only through its
     * static methods.
     */
    private MultiLineMenuFragmentDirections() {
    }

    /**
     * containerId and channelId are both Strings, so swapping them still compiles but targets the
     * wrong container; keep the order that MainNavDirections expects.
     */
    public static MainNavDirections.WhiteboardListFragment whiteboardListFragment(String containerId, String channelId) {
        return MainNavDirections.whiteboardListFragment(containerId, channelId);
    }

    /**
     * The same risk applies here because both arguments are Strings: whiteboardId comes first and
     * whiteboardUrl second.
     */
    public static MainNavDirections.WhiteboardWebFragment whiteboardWebFragment(String whiteboardId, String whiteboardUrl) {
        return MainNavDirections.whiteboardWebFragment(whiteboardId, whiteboardUrl);
    }

    /**
     * Methods declared to return plain NavDirections expose only that interface, so callers cannot
     * read or change arguments on the result without a cast.
     */
    public static NavDirections actionGlobalWhiteboardHubFragment() {
        return MainNavDirections.actionGlobalWhiteboardHubFragment();
    }

    public static NavDirections actionGlobalContactLandingScreenFragment() {
        return MainNavDirections.actionGlobalContactLandingScreenFragment();
    }

    /**
     * Both voicemail detail actions take a bare String, so the compiler cannot stop a
     * voicemailGuid going to the messageId variant or the reverse.
     */
    public static MainNavDirections.ActionGlobalVoicemailDetailFragment actionGlobalVoicemailDetailFragment(String voicemailGuid) {
        return MainNavDirections.actionGlobalVoicemailDetailFragment(voicemailGuid);
    }

    public static MainNavDirections.ActionGlobalNewVoicemailDetailFragment actionGlobalNewVoicemailDetailFragment(String messageId) {
        return MainNavDirections.actionGlobalNewVoicemailDetailFragment(messageId);
    }

    /**
     * The return type is MainNavDirections.ActionGlobalContactCardFragment, which differs from the
     * NavInCallDirections type of the same name used by the in-call classes, so results from the
     * two are not interchangeable.
     */
    public static MainNavDirections.ActionGlobalContactCardFragment actionGlobalContactCardFragment(String uuid) {
        return MainNavDirections.actionGlobalContactCardFragment(uuid);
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
     * This method takes no arguments but is declared to return the specific nested type, so
     * anything that type offers beyond NavDirections is reachable without a cast. The settings,
     * create-space, contact-person and space-list methods below work the same way.
     */
    public static MainNavDirections.ActionGlobalCallForwardSettingFragment actionGlobalCallForwardSettingFragment() {
        return MainNavDirections.actionGlobalCallForwardSettingFragment();
    }

    public static NavDirections actionGlobalCallForwardDetailFragment() {
        return MainNavDirections.actionGlobalCallForwardDetailFragment();
    }

    public static NavDirections actionGlobalPersonalAssistantSettingsFragment() {
        return MainNavDirections.actionGlobalPersonalAssistantSettingsFragment();
    }

    /**
     * This method and the next two have no Global in their names, but they still pass through to
     * MainNavDirections like the rest.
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
     * recordTime is a long passed through untouched, with no unit conversion or range check.
     * recordId and conversationId are both Strings and must stay in this order.
     */
    public static MainNavDirections.ActionGlobalRecordingParticipantsFragment actionGlobalRecordingParticipantsFragment(String recordId, String conversationId, long recordTime) {
        return MainNavDirections.actionGlobalRecordingParticipantsFragment(recordId, conversationId, recordTime);
    }

    public static NavDirections actionGlobalCustomStatusFragment() {
        return MainNavDirections.actionGlobalCustomStatusFragment();
    }

    /**
     * availabilityType is passed on as is; this class does not reject a null value.
     */
    public static MainNavDirections.ActionGlobalDoNotDisturbSelectorFragment actionGlobalDoNotDisturbSelectorFragment(AvailabilityItemType availabilityType) {
        return MainNavDirections.actionGlobalDoNotDisturbSelectorFragment(availabilityType);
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

    public static MainNavDirections.ActionGlobalContactPersonFragment actionGlobalContactPersonFragment() {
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
     * phoneNumber goes through without any formatting or validation in this class.
     */
    public static MainNavDirections.ActionGlobalDialOutFullScreen actionGlobalDialOutFullScreen(String phoneNumber) {
        return MainNavDirections.actionGlobalDialOutFullScreen(phoneNumber);
    }

    public static NavDirections actionGlobalFreeCallingUserTipsFragment() {
        return MainNavDirections.actionGlobalFreeCallingUserTipsFragment();
    }

    public static MainNavDirections.ActionGlobalSpaceListFragment actionGlobalSpaceListFragment() {
        return MainNavDirections.actionGlobalSpaceListFragment();
    }

    /**
     * The two booleans are positional: isDeepLink comes first and routeToMessageLanding second.
     * Swapping them still compiles but gives each parameter the other's value.
     */
    public static MainNavDirections.ActionGlobalMessageLandingScreenFragment actionGlobalMessageLandingScreenFragment(boolean isDeepLink, boolean routeToMessageLanding) {
        return MainNavDirections.actionGlobalMessageLandingScreenFragment(isDeepLink, routeToMessageLanding);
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
     * The caller's E911PromptAckRequirementInfo reference is handed straight to MainNavDirections
     * and is not rebuilt here.
     */
    public static MainNavDirections.ActionGlobalE911PromptAckRequirementFragment actionGlobalE911PromptAckRequirementFragment(E911PromptAckRequirementInfo e911PromptAcknowledgementInfo) {
        return MainNavDirections.actionGlobalE911PromptAckRequirementFragment(e911PromptAcknowledgementInfo);
    }

    public static NavDirections actionGlobalE911RedSkyFragment() {
        return MainNavDirections.actionGlobalE911RedSkyFragment();
    }

    /**
     * spaceId and messageId are both UUIDs, so the compiler cannot catch a swap; description comes
     * first and is passed as given.
     */
    public static MainNavDirections.ActionGlobalReminderFragment actionGlobalReminderFragment(String description, UUID spaceId, UUID messageId) {
        return MainNavDirections.actionGlobalReminderFragment(description, spaceId, messageId);
    }

    /**
     * Adding a destination to MainNavDirections does not make it reachable through this class;
     * each one needs its own pass-through method here.
     */
    public static NavDirections actionGlobalCallQueuesStatusFragment() {
        return MainNavDirections.actionGlobalCallQueuesStatusFragment();
    }
}
