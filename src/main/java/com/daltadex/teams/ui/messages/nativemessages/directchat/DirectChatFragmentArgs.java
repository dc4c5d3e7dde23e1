/*
 * The arguments of the in-meeting chat screen: the conversation shown, what the screen is opened
 * with (DirectChatData), whether the meeting's chat is closed, and the meeting container it
 * belongs to.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Wraps the Bundle the chat screen is opened with and reads its values by key: fromBundle keeps a
 * copy of a received bundle, Builder fills a new one from the required conversation id and
 * DirectChatData plus optional flags, and toBundle hands back a copy. A missing conversationId
 * reads as an empty string and a missing isImcClosed as false.
 */
public class DirectChatFragmentArgs implements NavArgs {
    private final Bundle arguments;

    private DirectChatFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static DirectChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Sets this class's class loader on the incoming bundle before copying, so that
        // getParcelable can rebuild the DirectChatData from a parcelled bundle.
        bundle.setClassLoader(DirectChatFragmentArgs.class.getClassLoader());
        // Copies the bundle, so later changes to the caller's bundle do not reach these arguments.
        return new DirectChatFragmentArgs(new Bundle(bundle));
    }

    @NonNull
    public String getConversationId() {
        return arguments.getString("conversationId", "");
    }

    @NonNull
    public DirectChatData getDirectChatData() {
        return arguments.getParcelable("directChatData");
    }

    public boolean getIsImcClosed() {
        return arguments.getBoolean("isImcClosed", false);
    }

    @NonNull
    public Bundle toBundle() {
        // A copy, so changes to the returned bundle leave these arguments as they are.
        return new Bundle(arguments);
    }

    public static class Builder {
        private final Bundle arguments = new Bundle();

        public Builder(@NonNull String conversationId, @NonNull DirectChatData directChatData) {
            arguments.putString("conversationId", conversationId);
            arguments.putParcelable("directChatData", directChatData);
        }

        @NonNull
        public Builder setIsMeetingContainerChat(boolean value) {
            arguments.putBoolean("isMeetingContainerChat", value);
            return this;
        }

        @NonNull
        public Builder setContainerId(@NonNull String value) {
            arguments.putString("containerId", value);
            return this;
        }

        @NonNull
        public Builder setIsImcClosed(boolean value) {
            arguments.putBoolean("isImcClosed", value);
            return this;
        }

        @NonNull
        public DirectChatFragmentArgs build() {
            // No copy is made: setters called on this Builder after build still change the
            // returned arguments.
            return new DirectChatFragmentArgs(arguments);
        }
    }
}
