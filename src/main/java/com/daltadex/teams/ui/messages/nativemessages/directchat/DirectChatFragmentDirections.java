/*
 * The moves out of the in-meeting chat screen: to the search for a participant to chat with, to
 * the GIF search, and to forwarding a message (marked as coming from a meeting's chat).
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.daltadex.teams.R;
import com.daltadex.teams.ui.sharing.ForwardMessageItem;
import java.util.UUID;

/**
 * Builds the NavDirections the chat screen navigates with: each static factory returns an action
 * object that carries a destination action id and a Bundle of arguments. The participant search
 * action fills its bundle through SearchMeetingParticipantsFragmentArgs.put, so the keys it writes
 * are the ones that args class reads, and its setters chain to add the optional
 * restricted-participant flag and participant type. The GIF action carries no arguments; the
 * forward action carries the message and an optional flag marking it as forwarded from a meeting's
 * chat.
 */
public class DirectChatFragmentDirections {
    private DirectChatFragmentDirections() {
    }

    @NonNull
    public static ActionDirectChatFragmentToSearchMeetingParticipantsFragment actionDirectChatFragmentToSearchMeetingParticipantsFragment(
            @NonNull UUID callId, @NonNull UUID containerId, @NonNull UUID conversationId) {
        return new ActionDirectChatFragmentToSearchMeetingParticipantsFragment(callId, containerId, conversationId);
    }

    @NonNull
    public static NavDirections actionMessageFragmentToGiphyFragment() {
        // ActionOnlyNavDirections gives just the action id, with an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.action_messageFragment_to_giphyFragment);
    }

    @NonNull
    public static ActionMessageFragmentToForwardMessageFragment actionMessageFragmentToForwardMessageFragment(
            @NonNull ForwardMessageItem forwardMessageItem) {
        return new ActionMessageFragmentToForwardMessageFragment(forwardMessageItem);
    }

    public static class ActionDirectChatFragmentToSearchMeetingParticipantsFragment implements NavDirections {
        private final Bundle arguments = new Bundle();

        ActionDirectChatFragmentToSearchMeetingParticipantsFragment(UUID callId, UUID containerId, UUID conversationId) {
            // Writing through the args class keeps callId, containerId and conversationId under
            // the same keys the search screen reads back with getCallId and getContainerId.
            SearchMeetingParticipantsFragmentArgs.put(arguments, callId, containerId, conversationId);
        }

        @NonNull
        public ActionDirectChatFragmentToSearchMeetingParticipantsFragment setIsRestrictedParticipant(boolean value) {
            arguments.putBoolean("isRestrictedParticipant", value);
            return this;
        }

        @NonNull
        public ActionDirectChatFragmentToSearchMeetingParticipantsFragment setParticipantType(@NonNull String value) {
            arguments.putString("participantType", value);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_directChatFragment_to_searchMeetingParticipantsFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // The live bundle, not a copy: setters called after getArguments still change what it
            // holds.
            return arguments;
        }
    }

    public static class ActionMessageFragmentToForwardMessageFragment implements NavDirections {
        private final Bundle arguments = new Bundle();

        ActionMessageFragmentToForwardMessageFragment(ForwardMessageItem forwardMessageItem) {
            // The message to forward goes in as a Parcelable under forwardMessageItem, the only
            // required argument of this action.
            arguments.putParcelable("forwardMessageItem", forwardMessageItem);
        }

        @NonNull
        public ActionMessageFragmentToForwardMessageFragment setIsForwardMessageFromIMC(boolean value) {
            arguments.putBoolean("isForwardMessageFromIMC", value);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_messageFragment_to_forwardMessageFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
