/*
 * The navigation actions that lead away from the conversation screen (MessageFragment), in the form
 * the navigation tools generate: each static method returns the NavDirections of one action of the
 * messageFragment destination, which the caller hands to a NavController. The action back to the
 * screen itself opens another conversation, with the arguments the screen reads.
 */
package com.daltadex.teams.ui.messages.nativemessages;

import com.daltadex.scf.commonhead.models.ContentType;
import com.daltadex.scf.commonhead.models.ECMFunnelSource;
import com.daltadex.teams.ui.ecm.EcmConnectionSource;
import com.daltadex.teams.ui.sharing.ForwardMessageItem;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

import java.util.HashMap;

/**
 * Builds the NavDirections for each navigation action that starts from the messageFragment
 * destination. Actions with no arguments return an ActionOnlyNavDirections that holds only the
 * action id. Actions whose arguments are all required pack a Bundle at once and wrap it in
 * ArgsDirections. Actions with optional arguments return a builder: the required values go in
 * through the constructor, and setters add the rest before the caller hands the object to a
 * NavController. The self action differs from the others because it keeps its values in a HashMap
 * and turns them into a new Bundle on every getArguments call, while each other builder returns
 * the one Bundle its setters wrote into.
 */
public class MessageFragmentDirections {
    /**
     * The private constructor means the class is never instantiated, so it is used only through
     * its static factory methods.
     */
    private MessageFragmentDirections() {
    }

    /**
     * Both overloads store the conversation id as a String, which lets getConversationId always
     * cast the value to String.
     */
    @NonNull
    public static ActionMessageFragmentSelf actionMessageFragmentSelf(@NonNull String conversationId) {
        return new ActionMessageFragmentSelf(conversationId);
    }

    @NonNull
    public static ActionMessageFragmentSelf actionMessageFragmentSelf(@NonNull java.util.UUID conversationId) {
        // The UUID overload turns the id into its toString form, so both overloads put the same
        // kind of value under "conversationId".
        return new ActionMessageFragmentSelf(conversationId.toString());
    }

    @NonNull
    public static NavDirections actionMessageFragmentToGiphyFragment() {
        // No Bundle is built here; the destination receives only the action id.
        return new ActionOnlyNavDirections(R.id.action_messageFragment_to_giphyFragment);
    }

    @NonNull
    public static NavDirections actionMessageFragmentToBitmojiFragment() {
        return new ActionOnlyNavDirections(R.id.action_messageFragment_to_bitmojiFragment);
    }

    /** Opens the thread of a message of the conversation, as a conversation screen of its own. */
    @NonNull
    public static ActionMessageFragmentToMessageFragmentThread actionMessageFragmentToMessageFragmentThread(@NonNull String conversationId) {
        return new ActionMessageFragmentToMessageFragmentThread(conversationId);
    }

    /** Sets a reminder on a message ([description] is the reminder's title). */
    @NonNull
    public static NavDirections actionMessageFragmentToReminderFragment(@NonNull String description, @NonNull java.util.UUID messageId, @NonNull java.util.UUID spaceId) {
        // messageId and spaceId go in as Serializable UUIDs rather than strings, so the receiving
        // side must read them back as Serializable, not with getString.
        Bundle bundle = new Bundle();
        bundle.putString("description", description);
        bundle.putSerializable("messageId", messageId);
        bundle.putSerializable("spaceId", spaceId);
        return new ArgsDirections(R.id.action_messageFragment_to_reminderFragment, bundle);
    }

    /** The contact card of a person in the conversation. */
    @NonNull
    public static ActionMessageFragmentToContactCardFragment actionMessageFragmentToContactCardFragment(@NonNull String uuid) {
        return new ActionMessageFragmentToContactCardFragment(uuid);
    }

    /** Who has read a message. */
    @NonNull
    public static NavDirections actionMessageFragmentToAcksFragment() {
        return new ActionOnlyNavDirections(R.id.action_messageFragment_to_acksFragment);
    }

    /** The conversation's details (people, files, settings). */
    @NonNull
    public static NavDirections actionMessageFragmentToConversationInfoFragment(@NonNull String conversationId) {
        // One required argument, so the Bundle is fixed at creation and nothing can be added
        // afterwards.
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        return new ArgsDirections(R.id.action_messageFragment_to_conversationInfoFragment, bundle);
    }

    /** A team's space the user has not joined yet. */
    @NonNull
    public static NavDirections actionMessageFragmentToUnjoinedTeamSpaceFragment(@NonNull String teamId, @NonNull String conversationId) {
        // Both ids are required strings and are stored under separate keys in the Bundle.
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putString("conversationId", conversationId);
        return new ArgsDirections(R.id.action_messageFragment_to_unjoinedTeamSpaceFragment, bundle);
    }

    /** A video message link, played in an embedded web view. */
    @NonNull
    public static NavDirections actionMessageToVidCastEmbeddedWebview(@NonNull String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return new ArgsDirections(R.id.action_message_to_vidCastEmbeddedWebview, bundle);
    }

    /**
     * Returns a builder rather than a finished action, because conversationId, sharedLink and
     * messageId are optional and set afterwards.
     */
    public static ActionMessageFragmentToEcmContentFragment actionMessageFragmentToEcmContentFragment(@NonNull EcmConnectionSource connectionSource, @NonNull ContentType contentType) {
        return new ActionMessageFragmentToEcmContentFragment(connectionSource, contentType);
    }

    public static NavDirections actionMessageFragmentToEcmLogin(@NonNull String providerName, @NonNull EcmConnectionSource connectionSource,
            @Nullable String shareLink, @Nullable String previewFilename, boolean shouldShare, @NonNull ECMFunnelSource source,
            @NonNull String conversationId, @NonNull String messageId) {
        Bundle bundle = new Bundle();
        bundle.putString("providerName", providerName);
        bundle.putSerializable("connectionSource", connectionSource);
        // shareLink and previewFilename may be null; Bundle.putString still records the key, with
        // a null value.
        bundle.putString("shareLink", shareLink);
        bundle.putString("previewFilename", previewFilename);
        // shouldShare is stored as a primitive boolean, so the receiving side reads false whenever
        // the key is absent.
        bundle.putBoolean("shouldShare", shouldShare);
        bundle.putSerializable("source", source);
        bundle.putString("conversationId", conversationId);
        bundle.putString("messageId", messageId);
        return new ArgsDirections(R.id.action_messageFragment_to_ecmLogin, bundle);
    }

    public static NavDirections actionMessageFragmentToForwardMessageFragment(@NonNull ForwardMessageItem forwardMessageItem) {
        Bundle bundle = new Bundle();
        // The item is stored as a Parcelable, so it is copied when the Bundle crosses to the
        // destination.
        bundle.putParcelable("forwardMessageItem", forwardMessageItem);
        return new ArgsDirections(R.id.action_messageFragment_to_forwardMessageFragment, bundle);
    }

    public static NavDirections actionMessageFragmentToMessageTranslationLanguageSettingsFragment() {
        // An empty Bundle passes no arguments here, the same as the ActionOnlyNavDirections cases,
        // and a new one is made on each call.
        return new ArgsDirections(R.id.action_messageFragment_to_messageTranslationLanguageSettingsFragment, new Bundle());
    }

    /** Opens a cloud storage provider's files: where the connection started, the provider's files, and the conversation, link and message they are for. */
    public static class ActionMessageFragmentToEcmContentFragment implements NavDirections {
        /**
         * This Bundle starts with the two required values and gains a key each time a setter is
         * called.
         */
        private final Bundle arguments = new Bundle();

        ActionMessageFragmentToEcmContentFragment(@NonNull EcmConnectionSource connectionSource, @NonNull ContentType contentType) {
            arguments.putSerializable("connectionSource", connectionSource);
            arguments.putSerializable("contentType", contentType);
        }

        @NonNull
        public ActionMessageFragmentToEcmContentFragment setConversationId(@NonNull String conversationId) {
            arguments.putString("conversationId", conversationId);
            return this;
        }

        @NonNull
        public ActionMessageFragmentToEcmContentFragment setSharedLink(@Nullable String sharedLink) {
            // A null sharedLink is stored under its key with a null value, so the key is still
            // present in the Bundle.
            arguments.putString("sharedLink", sharedLink);
            return this;
        }

        @NonNull
        public ActionMessageFragmentToEcmContentFragment setMessageId(@NonNull String messageId) {
            arguments.putString("messageId", messageId);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_messageFragment_to_ecmContentFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Returns the builder's own Bundle rather than a copy, so a setter called after this
            // still changes what the caller holds.
            return arguments;
        }
    }

    /** An action whose arguments are fixed when it is made. */
    private static final class ArgsDirections implements NavDirections {
        /**
         * The action id is fixed per instance, which lets one class serve every fixed-argument
         * action above.
         */
        private final int actionId;
        private final Bundle arguments;

        ArgsDirections(int actionId, Bundle arguments) {
            this.actionId = actionId;
            // The caller's Bundle is kept as is; each factory makes a new one, so separate actions
            // never share a Bundle.
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }

    /** Opens a thread: its root message, and how the thread screen starts. */
    public static class ActionMessageFragmentToMessageFragmentThread implements NavDirections {
        /**
         * Unlike the other builders, these setters return void, so they cannot be chained and must
         * be called one by one.
         */
        private final Bundle arguments = new Bundle();

        /**
         * The private constructor means instances come only from
         * actionMessageFragmentToMessageFragmentThread, which always sets conversationId.
         */
        private ActionMessageFragmentToMessageFragmentThread(@NonNull String conversationId) {
            arguments.putString("conversationId", conversationId);
        }

        public void setRootMessageId(@NonNull String rootMessageId) {
            arguments.putString("rootMessageId", rootMessageId);
        }

        public String getRootMessageId() {
            // Bundle.getString returns null when setRootMessageId was never called.
            return arguments.getString("rootMessageId");
        }

        public void setRecipientId(@NonNull String recipientId) {
            arguments.putString("recipientId", recipientId);
        }

        public String getRecipientId() {
            return arguments.getString("recipientId");
        }

        public void setIsMeetingContainerChat(boolean isMeetingContainerChat) {
            arguments.putBoolean("isMeetingContainerChat", isMeetingContainerChat);
        }

        public boolean getIsMeetingContainerChat() {
            // Bundle.getBoolean returns false when the flag was never set, so an unset flag reads
            // the same as false.
            return arguments.getBoolean("isMeetingContainerChat");
        }

        public void setSourceId(@NonNull String sourceId) {
            arguments.putString("sourceId", sourceId);
        }

        public String getSourceId() {
            return arguments.getString("sourceId");
        }

        public void setIsOpenKeyboard(boolean isOpenKeyboard) {
            arguments.putBoolean("isOpenKeyboard", isOpenKeyboard);
        }

        public boolean getIsOpenKeyboard() {
            // As with the other boolean getter, an unset keyboard flag reads as false.
            return arguments.getBoolean("isOpenKeyboard");
        }

        @Override
        public int getActionId() {
            return R.id.action_messageFragment_to_messageFragment_thread;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }

    /** Opens a contact card, saying whether it was opened from an in-meeting chat and from where. */
    public static class ActionMessageFragmentToContactCardFragment implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * The uuid is always set; fromIMC and sourceId are added only when their setters run.
         */
        private ActionMessageFragmentToContactCardFragment(@NonNull String uuid) {
            arguments.putString("uuid", uuid);
        }

        @NonNull
        public ActionMessageFragmentToContactCardFragment setFromIMC(boolean fromIMC) {
            // The receiving side gets false for an unset fromIMC, the same as when false is passed
            // here.
            arguments.putBoolean("fromIMC", fromIMC);
            return this;
        }

        @NonNull
        public ActionMessageFragmentToContactCardFragment setSourceId(@NonNull String sourceId) {
            arguments.putString("sourceId", sourceId);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_messageFragment_to_contactCardFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }

    /** Opens another conversation in a new conversation screen. */
    public static class ActionMessageFragmentSelf implements NavDirections {
        /**
         * Values are kept as plain Objects in a map and are turned into a Bundle only when
         * getArguments is called.
         */
        private final HashMap<String, Object> arguments = new HashMap<>();

        private ActionMessageFragmentSelf(@NonNull String conversationId) {
            arguments.put("conversationId", conversationId);
        }

        @NonNull
        public ActionMessageFragmentSelf setContainerId(@NonNull String containerId) {
            arguments.put("containerId", containerId);
            return this;
        }

        @NonNull
        public ActionMessageFragmentSelf setIsMeetingContainerChat(boolean isMeetingContainerChat) {
            // The boolean is autoboxed to Boolean, which getArguments maps back with putBoolean.
            arguments.put("isMeetingContainerChat", isMeetingContainerChat);
            return this;
        }

        @NonNull
        public ActionMessageFragmentSelf setIsImcClosed(boolean isImcClosed) {
            arguments.put("isImcClosed", isImcClosed);
            return this;
        }

        /** The message to forward into the opened conversation. */
        public void setForwardMessageItem(Parcelable forwardMessageItem) {
            // A null item is stored in the map, but getArguments then skips the key, because null
            // matches none of its instanceof checks.
            arguments.put("forwardMessageItem", forwardMessageItem);
        }

        /** The message to show in the opened conversation. */
        public void setActivityId(@NonNull String activityId) {
            arguments.put("activityId", activityId);
        }

        public String getActivityId() {
            // Returns null when setActivityId was never called, because HashMap.get gives null for
            // a missing key.
            return (String) arguments.get("activityId");
        }

        public Parcelable getForwardMessageItem() {
            return (Parcelable) arguments.get("forwardMessageItem");
        }

        @NonNull
        public String getConversationId() {
            // Never null here, because the constructor always puts a String under this key.
            return (String) arguments.get("conversationId");
        }

        @Override
        public int getActionId() {
            return R.id.action_messageFragment_self;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changing the returned Bundle never changes
            // this action.
            Bundle bundle = new Bundle();
            for (String key : arguments.keySet()) {
                Object value = arguments.get(key);
                // Every setter stores a String, a Boolean or a Parcelable, so only null values are
                // dropped. For example, conversationId "c1", isImcClosed true and a null
                // forwardMessageItem give a Bundle with just "c1" and true.
                if (value instanceof String) bundle.putString(key, (String) value);
                else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
                else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
            }
            // The Bundle holds only the keys whose values were not null when this call ran.
            return bundle;
        }
    }
}
