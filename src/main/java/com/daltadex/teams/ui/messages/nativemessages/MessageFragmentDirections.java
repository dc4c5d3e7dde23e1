/*
 * The navigation actions that lead away from the conversation screen (MessageFragment), in the form
 * the navigation tools generate: each static method returns the NavDirections of one action of the
 * messageFragment destination, which the caller hands to a NavController. The action back to the
 * screen itself opens another conversation, with the arguments the screen reads.
 */
package com.daltadex.teams.ui.messages.nativemessages;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

import java.util.HashMap;

public class MessageFragmentDirections {
    private MessageFragmentDirections() {
    }

    @NonNull
    public static ActionMessageFragmentSelf actionMessageFragmentSelf(@NonNull String conversationId) {
        return new ActionMessageFragmentSelf(conversationId);
    }

    @NonNull
    public static NavDirections actionMessageFragmentToGiphyFragment() {
        return new ActionOnlyNavDirections(R.id.action_messageFragment_to_giphyFragment);
    }

    @NonNull
    public static NavDirections actionMessageFragmentToBitmojiFragment() {
        return new ActionOnlyNavDirections(R.id.action_messageFragment_to_bitmojiFragment);
    }

    /** Opens another conversation in a new conversation screen. */
    public static class ActionMessageFragmentSelf implements NavDirections {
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
            arguments.put("isMeetingContainerChat", isMeetingContainerChat);
            return this;
        }

        @NonNull
        public ActionMessageFragmentSelf setIsImcClosed(boolean isImcClosed) {
            arguments.put("isImcClosed", isImcClosed);
            return this;
        }

        /** The message to forward into the opened conversation. */
        @NonNull
        public ActionMessageFragmentSelf setForwardMessageItem(Parcelable forwardMessageItem) {
            arguments.put("forwardMessageItem", forwardMessageItem);
            return this;
        }

        public Parcelable getForwardMessageItem() {
            return (Parcelable) arguments.get("forwardMessageItem");
        }

        @NonNull
        public String getConversationId() {
            return (String) arguments.get("conversationId");
        }

        @Override
        public int getActionId() {
            return R.id.action_messageFragment_self;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            for (String key : arguments.keySet()) {
                Object value = arguments.get(key);
                if (value instanceof String) bundle.putString(key, (String) value);
                else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
                else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
            }
            return bundle;
        }
    }
}
