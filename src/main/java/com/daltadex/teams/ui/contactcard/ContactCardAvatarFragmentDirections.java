/*
 * Offers the contact card avatar screen static access to every global action of MainNavDirections.
 * Each method returns whatever the MainNavDirections method of the same name builds from the same
 * arguments, in the same order, and adds no logic, state or checks. The methods, parameters and
 * return types match MultiLineMenuFragmentDirections exactly, so a change to the destination list
 * usually means editing both classes. Passing the result to a NavController is left to the caller.
 */
package com.daltadex.teams.ui.contactcard;

import androidx.navigation.NavDirections;

import com.daltadex.scf.commonhead.models.AvailabilityItemType;
import com.daltadex.teams.MainNavDirections;
import com.daltadex.teams.ui.e911disclaimer.E911PromptAckRequirementInfo;

import java.util.UUID;

public class ContactCardAvatarFragmentDirections {
    /**
     * The private constructor stops instantiation; all access is through the static methods.
     */
    private ContactCardAvatarFragmentDirections() {
    }

    /**
     * Both parameters are Strings, so the argument order is the only thing that keeps containerId
     * and channelId apart.
     */
    public static MainNavDirections.WhiteboardListFragment whiteboardListFragment(String containerId, String channelId) {
        return MainNavDirections.whiteboardListFragment(containerId, channelId);
    }

    /**
     * whiteboardId must come before whiteboardUrl; the compiler cannot catch a swap because both
     * are Strings.
     */
    public static MainNavDirections.WhiteboardWebFragment whiteboardWebFragment(String whiteboardId, String whiteboardUrl) {
        return MainNavDirections.whiteboardWebFragment(whiteboardId, whiteboardUrl);
    }

    public static NavDirections actionGlobalWhiteboardHubFragment() {
        return MainNavDirections.actionGlobalWhiteboardHubFragment();
    }

    public static NavDirections actionGlobalContactLandingScreenFragment() {
        return MainNavDirections.actionGlobalContactLandingScreenFragment();
    }

    /**
     * voicemailGuid and the messageId of the next method are both bare Strings, so picking the
     * right method is the only guard against passing the wrong kind of identifier.
     */
    public static MainNavDirections.ActionGlobalVoicemailDetailFragment actionGlobalVoicemailDetailFragment(String voicemailGuid) {
        return MainNavDirections.actionGlobalVoicemailDetailFragment(voicemailGuid);
    }

    public static MainNavDirections.ActionGlobalNewVoicemailDetailFragment actionGlobalNewVoicemailDetailFragment(String messageId) {
        return MainNavDirections.actionGlobalNewVoicemailDetailFragment(messageId);
    }

    /**
     * This returns the MainNavDirections contact card type, not the NavInCallDirections one that
     * the in-call classes return under the same method name.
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

    /**
     * Methods with no parameters and a NavDirections return type give back an object that carries
     * no arguments the caller can set.
     */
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
     * The declared return type is the nested action class even though there are no arguments, so
     * its extra members can be used without a cast.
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
     * The names of this method and the next two have no Global, yet they call MainNavDirections in
     * the same way as the others.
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
     * recordTime is forwarded as a raw long with no conversion. recordId must precede
     * conversationId because both are Strings.
     */
    public static MainNavDirections.ActionGlobalRecordingParticipantsFragment actionGlobalRecordingParticipantsFragment(String recordId, String conversationId, long recordTime) {
        return MainNavDirections.actionGlobalRecordingParticipantsFragment(recordId, conversationId, recordTime);
    }

    public static NavDirections actionGlobalCustomStatusFragment() {
        return MainNavDirections.actionGlobalCustomStatusFragment();
    }

    /**
     * No null check is made on availabilityType before it is forwarded.
     */
    public static MainNavDirections.ActionGlobalDoNotDisturbSelectorFragment actionGlobalDoNotDisturbSelectorFragment(AvailabilityItemType availabilityType) {
        return MainNavDirections.actionGlobalDoNotDisturbSelectorFragment(availabilityType);
    }

    public static NavDirections actionGlobalCustomAvailabilitySelectorFragment() {
        return MainNavDirections.actionGlobalCustomAvailabilitySelectorFragment();
    }

    /**
     * Like the call-forward setting, create-space, contact-person and space-list methods, this one
     * returns the specific nested type although it takes no arguments.
     */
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
     * This class does not normalise or check the phone number string.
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
     * The order of the booleans matters: passing routeToMessageLanding in the isDeepLink position
     * compiles but gives each parameter the other's value.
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
     * The E911PromptAckRequirementInfo reference is passed along directly; this method makes no
     * copy.
     */
    public static MainNavDirections.ActionGlobalE911PromptAckRequirementFragment actionGlobalE911PromptAckRequirementFragment(E911PromptAckRequirementInfo e911PromptAcknowledgementInfo) {
        return MainNavDirections.actionGlobalE911PromptAckRequirementFragment(e911PromptAcknowledgementInfo);
    }

    public static NavDirections actionGlobalE911RedSkyFragment() {
        return MainNavDirections.actionGlobalE911RedSkyFragment();
    }

    /**
     * Both identifiers are UUIDs, so keep spaceId before messageId; the compiler cannot detect a
     * swap.
     */
    public static MainNavDirections.ActionGlobalReminderFragment actionGlobalReminderFragment(String description, UUID spaceId, UUID messageId) {
        return MainNavDirections.actionGlobalReminderFragment(description, spaceId, messageId);
    }

    /**
     * This is the last pass-through. A destination added to MainNavDirections is not reachable
     * here until a method like this one is written for it.
     */
    public static NavDirections actionGlobalCallQueuesStatusFragment() {
        return MainNavDirections.actionGlobalCallQueuesStatusFragment();
    }
}
