/*
 * The global actions of the main navigation graph, in the form Safe Args generates: one factory a
 * global action, and for an action with arguments a NavDirections class that keeps them (the
 * required ones given to the factory, the optional ones set after) and hands them to the
 * destination as its Bundle.
 */
package com.daltadex.teams;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.scf.commonhead.models.AvailabilityItemType;
import com.daltadex.teams.ui.e911disclaimer.E911PromptAckRequirementInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

/**
 * Static factories here build the NavDirections objects that a NavController takes to run a global
 * action of the main graph. When an action has no arguments, the factory returns a bare
 * ActionOnlyNavDirections with only the action id, or else a nested class with an always empty
 * map. The other nested classes keep their values in a raw HashMap keyed by argument name: the
 * private constructor stores each argument and throws IllegalArgumentException on a null object
 * argument, and chained setters can replace values afterwards. When navigation starts,
 * getArguments copies each key into a fresh Bundle, using the put method that matches the value's
 * type. equals and hashCode are built from that map plus the action id, and the contactId overload
 * instead returns an anonymous NavDirections that has neither.
 */
public class MainNavDirections {
    /**
     * A private constructor, because the class only groups static factories and is never
     * instantiated.
     */
    private MainNavDirections() {
    }

    @NonNull
    public static WhiteboardListFragment whiteboardListFragment(@NonNull String containerId, @NonNull String channelId) {
        return new WhiteboardListFragment(containerId, channelId);
    }

    /**
     * Both values are required and checked for null by the nested constructor. Nothing checks that
     * whiteboardUrl is a well-formed URL.
     */
    @NonNull
    public static WhiteboardWebFragment whiteboardWebFragment(@NonNull String whiteboardId, @NonNull String whiteboardUrl) {
        return new WhiteboardWebFragment(whiteboardId, whiteboardUrl);
    }

    /**
     * ActionOnlyNavDirections carries just the action id, so the destination gets an empty
     * argument Bundle from this call.
     */
    @NonNull
    public static NavDirections actionGlobalWhiteboardHubFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_whiteboardHubFragment);
    }

    @NonNull
    public static NavDirections actionGlobalContactLandingScreenFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_contactLandingScreenFragment);
    }

    /**
     * voicemailGuid is required, and a null is rejected by the nested constructor with
     * IllegalArgumentException.
     */
    @NonNull
    public static ActionGlobalVoicemailDetailFragment actionGlobalVoicemailDetailFragment(@NonNull String voicemailGuid) {
        return new ActionGlobalVoicemailDetailFragment(voicemailGuid);
    }

    /**
     * messageId is a String for this action, unlike the UUID messageId that the reminder action
     * takes further down.
     */
    @NonNull
    public static ActionGlobalNewVoicemailDetailFragment actionGlobalNewVoicemailDetailFragment(@NonNull String messageId) {
        return new ActionGlobalNewVoicemailDetailFragment(messageId);
    }

    /**
     * The parameter is named uuid, but its value is stored and sent under the key participantId.
     * The destination therefore finds it in the Bundle as participantId, and getUuid and setUuid
     * work on that same key.
     */
    @NonNull
    public static ActionGlobalContactCardFragment actionGlobalContactCardFragment(@NonNull String uuid) {
        return new ActionGlobalContactCardFragment(uuid);
    }

    @NonNull
    public static NavDirections actionGlobalHuntGroupFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_huntGroupFragment);
    }

    @NonNull
    public static NavDirections actionGlobalCallQueuesFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_callQueuesFragment);
    }

    @NonNull
    public static NavDirections actionGlobalAboutFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_aboutFragment);
    }

    @NonNull
    public static NavDirections actionGlobalAccountUpgradeFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_accountUpgradeFragment);
    }

    @NonNull
    public static NavDirections actionGlobalWhatsNewFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_whatsNewFragment);
    }

    @NonNull
    public static NavDirections actionGlobalSignOutFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_signOutFragment);
    }

    @NonNull
    public static NavDirections actionGlobalUcAccountPreferencesFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_ucAccountPreferencesFragment);
    }

    /**
     * Returns a nested class that has no arguments, so its Bundle is always empty. It behaves like
     * an ActionOnlyNavDirections, except that it has its own equals, hashCode and toString.
     */
    @NonNull
    public static ActionGlobalCallForwardSettingFragment actionGlobalCallForwardSettingFragment() {
        return new ActionGlobalCallForwardSettingFragment();
    }

    @NonNull
    public static NavDirections actionGlobalCallForwardDetailFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_callForwardDetailFragment);
    }

    @NonNull
    public static NavDirections actionGlobalPersonalAssistantSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_personalAssistantSettingsFragment);
    }

    @NonNull
    public static NavDirections actionPreferredDialingModeFragment() {
        return new ActionOnlyNavDirections(R.id.action_preferredDialingModeFragment);
    }

    @NonNull
    public static NavDirections actionCallingModeFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingModeFragment);
    }

    @NonNull
    public static NavDirections actionMultiLineMenuFragment() {
        return new ActionOnlyNavDirections(R.id.action_multiLineMenuFragment);
    }

    /**
     * recordTime is a primitive long, so unlike the two String ids it cannot be null, needs no
     * check and is always present in the Bundle.
     */
    @NonNull
    public static ActionGlobalRecordingParticipantsFragment actionGlobalRecordingParticipantsFragment(@NonNull String recordId, @NonNull String conversationId, long recordTime) {
        return new ActionGlobalRecordingParticipantsFragment(recordId, conversationId, recordTime);
    }

    @NonNull
    public static NavDirections actionGlobalCustomStatusFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_customStatusFragment);
    }

    /**
     * availabilityType is kept as an object and only goes into the Bundle as a Serializable when
     * getArguments runs.
     */
    @NonNull
    public static ActionGlobalDoNotDisturbSelectorFragment actionGlobalDoNotDisturbSelectorFragment(@NonNull AvailabilityItemType availabilityType) {
        return new ActionGlobalDoNotDisturbSelectorFragment(availabilityType);
    }

    /**
     * Shares its action id with the contactId overload below. This form sends no arguments at all,
     * so the Bundle lacks the contactId key rather than holding an empty value.
     */
    @NonNull
    public static NavDirections actionGlobalCustomAvailabilitySelectorFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_customAvailabilitySelectorFragment);
    }

    /** The same, for the user [contactId] (the drawer passes the signed-in user). */
    @NonNull
    public static NavDirections actionGlobalCustomAvailabilitySelectorFragment(@NonNull String contactId) {
        // An anonymous NavDirections, not a nested class, so it has Object's identity equals and
        // hashCode. Two calls with the same contactId give objects that are not equal, and there
        // is no getter or setter. contactId is captured as passed, with no run-time null check.
        return new NavDirections() {
            @Override
            public int getActionId() {
                // The same id as the no-argument overload above, so both lead to the same
                // destination and only the Bundle differs.
                return R.id.action_global_customAvailabilitySelectorFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                // A new Bundle is built on each call, so a caller that changes the returned Bundle
                // does not change what later calls return. A null contactId is stored as a null
                // String under the key.
                Bundle arguments = new Bundle();
                arguments.putString("contactId", contactId);
                return arguments;
            }
        };
    }

    /**
     * settingsDestination is optional. The returned object starts without it, and its getter and
     * Bundle both give -1 unless setSettingsDestination is called before navigating.
     */
    @NonNull
    public static ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
        return new ActionGlobalSettingsFragment();
    }

    /**
     * The nested class has no arguments, so navigating with it hands the destination an empty
     * Bundle, the same as an ActionOnlyNavDirections would.
     */
    @NonNull
    public static ActionGlobalCreateSpaceFragment actionGlobalCreateSpaceFragment() {
        return new ActionGlobalCreateSpaceFragment();
    }

    /**
     * Another argument-free nested class. Every instance it returns compares equal to every other
     * and hashes to the bare action id.
     */
    @NonNull
    public static ActionGlobalContactPersonFragment actionGlobalContactPersonFragment() {
        return new ActionGlobalContactPersonFragment();
    }

    @NonNull
    public static NavDirections actionGlobalUcHelpFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_ucHelpFragment);
    }

    @NonNull
    public static NavDirections actionGlobalArchivedTeamsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_archivedTeamsFragment);
    }

    @NonNull
    public static NavDirections actionGlobalVoiceClipSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_voiceClipSettingsFragment);
    }

    @NonNull
    public static NavDirections actionGlobalNotificationSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_notificationSettingsFragment);
    }

    @NonNull
    public static NavDirections actionGlobalHealthCheckerFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_healthCheckerFragment);
    }

    /**
     * phoneNumber is only checked for null. Its format and length are passed through unchanged to
     * the destination.
     */
    @NonNull
    public static ActionGlobalDialOutFullScreen actionGlobalDialOutFullScreen(@NonNull String phoneNumber) {
        return new ActionGlobalDialOutFullScreen(phoneNumber);
    }

    @NonNull
    public static NavDirections actionGlobalFreeCallingUserTipsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_freeCallingUserTipsFragment);
    }

    /**
     * Argument-free, like the create-space and contact-person factories above, so the Bundle is
     * always empty.
     */
    @NonNull
    public static ActionGlobalSpaceListFragment actionGlobalSpaceListFragment() {
        return new ActionGlobalSpaceListFragment();
    }

    /**
     * Both flags are primitives and required, so there is no null check, and the Bundle always
     * carries both booleans even when they are false.
     */
    @NonNull
    public static ActionGlobalMessageLandingScreenFragment actionGlobalMessageLandingScreenFragment(boolean isDeepLink, boolean routeToMessageLanding) {
        return new ActionGlobalMessageLandingScreenFragment(isDeepLink, routeToMessageLanding);
    }

    @NonNull
    public static NavDirections actionGlobalPeopleInsightsScreenFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_peopleInsightsScreenFragment);
    }

    @NonNull
    public static NavDirections actionGlobalToSendFeedbackNativeScreenFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_to_sendFeedbackNativeScreenFragment);
    }

    @NonNull
    public static NavDirections actionGlobalAppsShortcutsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_appsShortcutsFragment);
    }

    @NonNull
    public static NavDirections actionGlobalShareToSpaceFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_shareToSpaceFragment);
    }

    @NonNull
    public static NavDirections actionGlobalCropAvatar() {
        return new ActionOnlyNavDirections(R.id.action_global_cropAvatar);
    }

    /**
     * All three arguments are required and checked for null in the order description, spaceId,
     * messageId. The two UUIDs go into the Bundle as Serializable, not as strings.
     */
    @NonNull
    public static ActionGlobalReminderFragment actionGlobalReminderFragment(@NonNull String description, @NonNull UUID spaceId, @NonNull UUID messageId) {
        return new ActionGlobalReminderFragment(description, spaceId, messageId);
    }

    @NonNull
    public static NavDirections actionGlobalCallQueuesStatusFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_callQueuesStatusFragment);
    }

    @NonNull
    public static NavDirections actionGlobalE911RedSkyFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_e911RedSkyFragment);
    }

    /**
     * The info object is checked for null and later put into the Bundle as a Parcelable by the
     * nested class.
     */
    @NonNull
    public static ActionGlobalE911PromptAckRequirementFragment actionGlobalE911PromptAckRequirementFragment(@NonNull E911PromptAckRequirementInfo e911PromptAcknowledgementInfo) {
        return new ActionGlobalE911PromptAckRequirementFragment(e911PromptAcknowledgementInfo);
    }

    /**
     * Directions to the whiteboard list with two required String arguments. The values live in the
     * arguments map until the NavController asks for them through getArguments.
     */
    public static class WhiteboardListFragment implements NavDirections {
        /**
         * A raw HashMap keyed by argument name. The values are typed only by the casts in the
         * getters and in getArguments, which is why those methods suppress unchecked warnings. The
         * reference is final, but setters change the contents.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private WhiteboardListFragment(String containerId, String channelId) {
            // Each required argument is checked and stored in turn. If channelId is null, the
            // exception is thrown after containerId is already in the map, but the half-built
            // object is never returned to anyone.
            if (containerId == null) {
                throw new IllegalArgumentException("Argument \"containerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("containerId", containerId);
            if (channelId == null) {
                throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("channelId", channelId);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public WhiteboardListFragment setContainerId(String containerId) {
            this.arguments.put("containerId", containerId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getContainerId() {
            // The cast is sound because every path that writes containerId passes a String or
            // null. It returns null only if a setter stored null.
            return (String) arguments.get("containerId");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public WhiteboardListFragment setChannelId(String channelId) {
            this.arguments.put("channelId", channelId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getChannelId() {
            return (String) arguments.get("channelId");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both keys are always present after construction, because nothing removes entries, so
            // both are always copied. The containsKey checks keep the same shape used for optional
            // arguments.
            if (arguments.containsKey("containerId")) {
                __result.putString("containerId", (String) arguments.get("containerId"));
            }
            if (arguments.containsKey("channelId")) {
                __result.putString("channelId", (String) arguments.get("channelId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // A fixed constant for each class, so the action id part of equals and hashCode never
            // separates two instances of the same class.
            return R.id.action_global_whiteboardListFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            WhiteboardListFragment that = (WhiteboardListFragment) object;
            // HashMap.equals compares entries by value, so two instances built from equal but
            // distinct String objects are equal.
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Combines with equals: equal instances have equal maps and the same id, so they hash
            // alike. The map's hash is the sum of key.hashCode() ^ value.hashCode() over its
            // entries, so with an empty map the result is just the action id.
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            // Prints the action id as its integer resource value, followed by the map in HashMap's
            // {key=value, ...} form. The order of the entries there is not guaranteed.
            return "WhiteboardListFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions to the whiteboard web view, built the same way as the list directions but with
     * whiteboardId and whiteboardUrl as the two required Strings.
     */
    public static class WhiteboardWebFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private WhiteboardWebFragment(String whiteboardId, String whiteboardUrl) {
            // whiteboardId is checked and stored before whiteboardUrl is examined, so a null id is
            // reported first even when both values are null.
            if (whiteboardId == null) {
                throw new IllegalArgumentException("Argument \"whiteboardId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("whiteboardId", whiteboardId);
            if (whiteboardUrl == null) {
                throw new IllegalArgumentException("Argument \"whiteboardUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("whiteboardUrl", whiteboardUrl);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public WhiteboardWebFragment setWhiteboardId(String whiteboardId) {
            this.arguments.put("whiteboardId", whiteboardId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getWhiteboardId() {
            return (String) arguments.get("whiteboardId");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public WhiteboardWebFragment setWhiteboardUrl(String whiteboardUrl) {
            this.arguments.put("whiteboardUrl", whiteboardUrl);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getWhiteboardUrl() {
            return (String) arguments.get("whiteboardUrl");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both keys always exist after construction, so the Bundle always has exactly these
            // two String entries.
            if (arguments.containsKey("whiteboardId")) {
                __result.putString("whiteboardId", (String) arguments.get("whiteboardId"));
            }
            if (arguments.containsKey("whiteboardUrl")) {
                __result.putString("whiteboardUrl", (String) arguments.get("whiteboardUrl"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_whiteboardWebFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            WhiteboardWebFragment that = (WhiteboardWebFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "WhiteboardWebFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions carrying one required String, voicemailGuid, from the factory through the map
     * into the Bundle under the same key.
     */
    public static class ActionGlobalVoicemailDetailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalVoicemailDetailFragment(String voicemailGuid) {
            if (voicemailGuid == null) {
                throw new IllegalArgumentException("Argument \"voicemailGuid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("voicemailGuid", voicemailGuid);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalVoicemailDetailFragment setVoicemailGuid(String voicemailGuid) {
            this.arguments.put("voicemailGuid", voicemailGuid);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getVoicemailGuid() {
            return (String) arguments.get("voicemailGuid");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("voicemailGuid")) {
                __result.putString("voicemailGuid", (String) arguments.get("voicemailGuid"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_voicemailDetailFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalVoicemailDetailFragment that = (ActionGlobalVoicemailDetailFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalVoicemailDetailFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions carrying one required String, messageId. The map key, the Bundle key and the
     * setter name all match.
     */
    public static class ActionGlobalNewVoicemailDetailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalNewVoicemailDetailFragment(String messageId) {
            if (messageId == null) {
                throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("messageId", messageId);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalNewVoicemailDetailFragment setMessageId(String messageId) {
            this.arguments.put("messageId", messageId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getMessageId() {
            return (String) arguments.get("messageId");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("messageId")) {
                __result.putString("messageId", (String) arguments.get("messageId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_newVoicemailDetailFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalNewVoicemailDetailFragment that = (ActionGlobalNewVoicemailDetailFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalNewVoicemailDetailFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions for the contact card. The single value is named uuid in the Java API, but
     * participantId is the key used in the map, in the Bundle and in the null-check message.
     */
    public static class ActionGlobalContactCardFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalContactCardFragment(String uuid) {
            if (uuid == null) {
                // The message names participantId, which is the Bundle key, not the Java parameter
                // name uuid.
                throw new IllegalArgumentException("Argument \"participantId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("participantId", uuid);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalContactCardFragment setUuid(String uuid) {
            this.arguments.put("participantId", uuid);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getUuid() {
            // Reads the participantId entry, which is always present after construction and null
            // only if setUuid stored null.
            return (String) arguments.get("participantId");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Sent under participantId, so reading the Bundle by the name uuid would find nothing.
            if (arguments.containsKey("participantId")) {
                __result.putString("participantId", (String) arguments.get("participantId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_contactCardFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalContactCardFragment that = (ActionGlobalContactCardFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalContactCardFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Argument-free directions. The map is created but never written, so all instances are equal,
     * and hashCode is 31 * 0 + the action id, which is just the id.
     */
    public static class ActionGlobalCallForwardSettingFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalCallForwardSettingFragment() {

        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new empty Bundle is built on each call, so changes a caller makes to it are not
            // seen on the next call.
            Bundle __result = new Bundle();
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_callForwardSettingFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalCallForwardSettingFragment that = (ActionGlobalCallForwardSettingFragment) object;
            // Both maps are always empty, so this reduces to a class check.
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalCallForwardSettingFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions carrying two required Strings and a long timestamp value, recordTime. The long is
     * boxed in the map and unboxed on the way out.
     */
    public static class ActionGlobalRecordingParticipantsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalRecordingParticipantsFragment(String recordId, String conversationId, long recordTime) {
            if (recordId == null) {
                throw new IllegalArgumentException("Argument \"recordId\" is marked as non-null but was passed a null value.");
            }
            // The constructor checks recordId and then conversationId. recordTime, being
            // primitive, is stored without a check.
            this.arguments.put("recordId", recordId);
            if (conversationId == null) {
                throw new IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conversationId", conversationId);
            // Autoboxed to Long in the map, which is what makes the later (Long) casts in the
            // getter and in getArguments valid.
            this.arguments.put("recordTime", recordTime);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalRecordingParticipantsFragment setRecordId(String recordId) {
            this.arguments.put("recordId", recordId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getRecordId() {
            return (String) arguments.get("recordId");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalRecordingParticipantsFragment setConversationId(String conversationId) {
            this.arguments.put("conversationId", conversationId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getConversationId() {
            return (String) arguments.get("conversationId");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalRecordingParticipantsFragment setRecordTime(long recordTime) {
            // Takes a primitive long, so a null can never be stored under recordTime.
            this.arguments.put("recordTime", recordTime);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getRecordTime() {
            // The unboxing cast cannot hit a null, because the constructor always stores a Long
            // and the setter only accepts a primitive.
            return (Long) arguments.get("recordTime");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // All three keys always exist after construction, so the Bundle always carries two
            // Strings and one long.
            if (arguments.containsKey("recordId")) {
                __result.putString("recordId", (String) arguments.get("recordId"));
            }
            if (arguments.containsKey("conversationId")) {
                __result.putString("conversationId", (String) arguments.get("conversationId"));
            }
            if (arguments.containsKey("recordTime")) {
                // putLong takes a primitive, so the Long is unboxed here. The stored value is
                // never null, so this cannot throw.
                __result.putLong("recordTime", (Long) arguments.get("recordTime"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_recordingParticipantsFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRecordingParticipantsFragment that = (ActionGlobalRecordingParticipantsFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalRecordingParticipantsFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions carrying one required AvailabilityItemType. It stays in the map as its own type
     * and is converted only when the Bundle is built.
     */
    public static class ActionGlobalDoNotDisturbSelectorFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalDoNotDisturbSelectorFragment(AvailabilityItemType availabilityType) {
            if (availabilityType == null) {
                // Null is refused here. The setter below does not check, so a later null would be
                // put into the Bundle as a null Serializable.
                throw new IllegalArgumentException("Argument \"availabilityType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("availabilityType", availabilityType);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalDoNotDisturbSelectorFragment setAvailabilityType(AvailabilityItemType availabilityType) {
            this.arguments.put("availabilityType", availabilityType);
            return this;
        }

        @SuppressWarnings("unchecked")
        public AvailabilityItemType getAvailabilityType() {
            // The cast back to AvailabilityItemType is sound because only values of that type, or
            // null, are ever stored under this key.
            return (AvailabilityItemType) arguments.get("availabilityType");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("availabilityType")) {
                // The cast to Serializable runs only here. A value that is not Serializable would
                // throw ClassCastException when navigation asks for the arguments, not when the
                // object is built.
                __result.putSerializable("availabilityType", (Serializable) arguments.get("availabilityType"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_doNotDisturbSelectorFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalDoNotDisturbSelectorFragment that = (ActionGlobalDoNotDisturbSelectorFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalDoNotDisturbSelectorFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions with a single optional int, settingsDestination. The constructor stores nothing,
     * so the map starts empty and -1 stands in for the missing value.
     */
    public static class ActionGlobalSettingsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalSettingsFragment() {

        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalSettingsFragment setSettingsDestination(int settingsDestination) {
            // The int is autoboxed to Integer, which the getter and getArguments then unbox.
            this.arguments.put("settingsDestination", settingsDestination);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getSettingsDestination() {
            // With no entry, -1 is reported, the same default the Bundle uses. The getter and the
            // Bundle therefore never disagree.
            if (!arguments.containsKey("settingsDestination")) {
                return -1;
            }
            // Only setSettingsDestination writes this key, and it takes a primitive, so the
            // unboxing cannot meet a null.
            return (Integer) arguments.get("settingsDestination");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The Bundle always has settingsDestination. A fresh instance gives -1, and after
            // setSettingsDestination(3) it gives 3.
            if (arguments.containsKey("settingsDestination")) {
                __result.putInt("settingsDestination", (Integer) arguments.get("settingsDestination"));
            } else {
                __result.putInt("settingsDestination", -1);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_settingsFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSettingsFragment that = (ActionGlobalSettingsFragment) object;
            // Compares the maps, not the effective values, so an instance that had
            // setSettingsDestination(-1) called on it is not equal to a fresh one, even though
            // both give the same Bundle and getter result.
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // A fresh instance hashes to just the action id. Once the key is set, the entry's hash
            // is added to the map part, so the hash changes.
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalSettingsFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Argument-free directions. Every instance holds the same empty map, so all instances are
     * equal, and navigating with one gives an empty Bundle.
     */
    public static class ActionGlobalCreateSpaceFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalCreateSpaceFragment() {

        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new empty Bundle is built on each call. The map is never consulted, because it can
            // never hold anything.
            Bundle __result = new Bundle();
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_createSpaceFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalCreateSpaceFragment that = (ActionGlobalCreateSpaceFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalCreateSpaceFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Argument-free directions like the create-space ones. Their equals, hashCode and toString
     * only reflect the empty map and the action id.
     */
    public static class ActionGlobalContactPersonFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalContactPersonFragment() {

        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Always an empty Bundle, so the destination reads no arguments from this action.
            Bundle __result = new Bundle();
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_contactPersonFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalContactPersonFragment that = (ActionGlobalContactPersonFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalContactPersonFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions carrying the phone number as one required String. It is passed on exactly as
     * given, with no parsing or normalisation.
     */
    public static class ActionGlobalDialOutFullScreen implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalDialOutFullScreen(String phoneNumber) {
            if (phoneNumber == null) {
                // Only null is refused. An empty string is accepted and sent to the destination.
                throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phoneNumber", phoneNumber);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalDialOutFullScreen setPhoneNumber(String phoneNumber) {
            this.arguments.put("phoneNumber", phoneNumber);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getPhoneNumber() {
            return (String) arguments.get("phoneNumber");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("phoneNumber")) {
                __result.putString("phoneNumber", (String) arguments.get("phoneNumber"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_dialOutFullScreen;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalDialOutFullScreen that = (ActionGlobalDialOutFullScreen) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalDialOutFullScreen(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Argument-free directions. The map stays empty, so instances are interchangeable, and the
     * Bundle they hand over has no entries.
     */
    public static class ActionGlobalSpaceListFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalSpaceListFragment() {

        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new empty Bundle is built on each call.
            Bundle __result = new Bundle();
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_spaceListFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSpaceListFragment that = (ActionGlobalSpaceListFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalSpaceListFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions carrying two required booleans. Both are boxed into the map by the constructor,
     * so they are always present.
     */
    public static class ActionGlobalMessageLandingScreenFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalMessageLandingScreenFragment(boolean isDeepLink, boolean routeToMessageLanding) {
            // Autoboxed to Boolean. Both entries exist from construction on, which keeps the
            // unboxing getters below from ever meeting a missing or null value.
            this.arguments.put("isDeepLink", isDeepLink);
            this.arguments.put("routeToMessageLanding", routeToMessageLanding);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalMessageLandingScreenFragment setIsDeepLink(boolean isDeepLink) {
            this.arguments.put("isDeepLink", isDeepLink);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsDeepLink() {
            // Unboxing is safe because the key is always present, and the setter only accepts a
            // primitive boolean.
            return (Boolean) arguments.get("isDeepLink");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalMessageLandingScreenFragment setRouteToMessageLanding(boolean routeToMessageLanding) {
            this.arguments.put("routeToMessageLanding", routeToMessageLanding);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getRouteToMessageLanding() {
            return (Boolean) arguments.get("routeToMessageLanding");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both keys always exist, so the Bundle always holds both flags, false included,
            // rather than leaving a false one out.
            if (arguments.containsKey("isDeepLink")) {
                __result.putBoolean("isDeepLink", (Boolean) arguments.get("isDeepLink"));
            }
            if (arguments.containsKey("routeToMessageLanding")) {
                __result.putBoolean("routeToMessageLanding", (Boolean) arguments.get("routeToMessageLanding"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_messageLandingScreenFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalMessageLandingScreenFragment that = (ActionGlobalMessageLandingScreenFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalMessageLandingScreenFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions carrying a description String and two UUIDs, all three required. The UUIDs are
     * stored as objects and passed as Serializable.
     */
    public static class ActionGlobalReminderFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalReminderFragment(String description, UUID spaceId, UUID messageId) {
            // Checks are made in argument order, so the first null among description, spaceId and
            // messageId is the one reported, and the later arguments are not examined.
            if (description == null) {
                throw new IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("description", description);
            if (spaceId == null) {
                throw new IllegalArgumentException("Argument \"spaceId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spaceId", spaceId);
            if (messageId == null) {
                throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("messageId", messageId);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalReminderFragment setDescription(String description) {
            this.arguments.put("description", description);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getDescription() {
            return (String) arguments.get("description");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalReminderFragment setSpaceId(UUID spaceId) {
            this.arguments.put("spaceId", spaceId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public UUID getSpaceId() {
            // The cast is sound because only UUIDs, or null from a setter, are stored under
            // spaceId.
            return (UUID) arguments.get("spaceId");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalReminderFragment setMessageId(UUID messageId) {
            this.arguments.put("messageId", messageId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public UUID getMessageId() {
            return (UUID) arguments.get("messageId");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("description")) {
                __result.putString("description", (String) arguments.get("description"));
            }
            if (arguments.containsKey("spaceId")) {
                // UUID implements Serializable, so the destination receives the UUID objects
                // themselves rather than their string form.
                __result.putSerializable("spaceId", (Serializable) arguments.get("spaceId"));
            }
            if (arguments.containsKey("messageId")) {
                __result.putSerializable("messageId", (Serializable) arguments.get("messageId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_reminderFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalReminderFragment that = (ActionGlobalReminderFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalReminderFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }

    /**
     * Directions carrying one required E911PromptAckRequirementInfo object, which is put into the
     * Bundle as a Parcelable.
     */
    public static class ActionGlobalE911PromptAckRequirementFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalE911PromptAckRequirementFragment(E911PromptAckRequirementInfo e911PromptAcknowledgementInfo) {
            if (e911PromptAcknowledgementInfo == null) {
                // Null is refused here, but setE911PromptAcknowledgementInfo below does not repeat
                // the check.
                throw new IllegalArgumentException("Argument \"e911PromptAcknowledgementInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("e911PromptAcknowledgementInfo", e911PromptAcknowledgementInfo);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalE911PromptAckRequirementFragment setE911PromptAcknowledgementInfo(E911PromptAckRequirementInfo e911PromptAcknowledgementInfo) {
            this.arguments.put("e911PromptAcknowledgementInfo", e911PromptAcknowledgementInfo);
            return this;
        }

        @SuppressWarnings("unchecked")
        public E911PromptAckRequirementInfo getE911PromptAcknowledgementInfo() {
            // Returns the stored object itself, not a copy, so changes made to it before
            // navigating are what getArguments will hand on.
            return (E911PromptAckRequirementInfo) arguments.get("e911PromptAcknowledgementInfo");
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("e911PromptAcknowledgementInfo")) {
                // The cast to Parcelable happens only when the arguments are requested, so a value
                // that is not Parcelable would fail there with ClassCastException.
                __result.putParcelable("e911PromptAcknowledgementInfo", (Parcelable) arguments.get("e911PromptAcknowledgementInfo"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_e911PromptAckRequirementFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalE911PromptAckRequirementFragment that = (ActionGlobalE911PromptAckRequirementFragment) object;
            // Equality delegates to the info object's own equals through HashMap.equals. Two
            // instances are equal only if their info objects compare equal.
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalE911PromptAckRequirementFragment(actionId=" + getActionId() + "){" + arguments + "}";
        }
    }
}
