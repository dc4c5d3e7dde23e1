/*
 * The arguments of the AI assistant panel: what it is opened for, the conversation and the thread
 * it summarises (or the call of a meeting's AI note), when the user last read it, and whether the summary starts at once.
 */
package com.daltadex.teams.ui.aiassistant;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.UUID;

/**
 * Every getter reads the wrapped Bundle by a string key, and that key must match the one the
 * Builder writes. A renamed key on one side only makes the getter return its empty default.
 */
public class AiAssistantFragmentArgs implements androidx.navigation.NavArgs {
    private final Bundle arguments;

    private AiAssistantFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static AiAssistantFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader must be set before the getSerializable calls can resolve the app's own
        // AiAssistantActionType from the bundle.
        bundle.setClassLoader(AiAssistantFragmentArgs.class.getClassLoader());
        // actionType is the only argument checked here. Every other key may be absent, and its
        // getter then returns null, 0 or false.
        if (!bundle.containsKey("actionType")) {
            throw new IllegalArgumentException("Required argument \"actionType\" is missing");
        }
        // The arguments keep a copy of the bundle's mappings, so later puts into the caller's
        // bundle do not change them.
        return new AiAssistantFragmentArgs(new Bundle(bundle));
    }

    @NonNull
    public AiAssistantActionType getActionType() {
        return (AiAssistantActionType) arguments.getSerializable("actionType");
    }

    @Nullable
    public UUID getConversationId() {
        // This returns null when absent. The fragment then falls back to NULL_UUID for the
        // conversation.
        return (UUID) arguments.getSerializable("conversationId");
    }

    @Nullable
    public UUID getCallId() {
        // A non-null callId sends the fragment down the meeting path, and the conversation
        // arguments are then not read.
        return (UUID) arguments.getSerializable("callId");
    }

    public long getLastSeenTimestamp() {
        // Bundle.getLong returns 0 when the key was never put.
        return arguments.getLong("lastSeenTimestamp");
    }

    @Nullable
    public UUID getParentMessageId() {
        return (UUID) arguments.getSerializable("parentMessageId");
    }

    public boolean getShouldStartSummaryAutomatically() {
        return arguments.getBoolean("shouldStartSummaryAutomatically");
    }

    public boolean getIsFromThread() {
        return arguments.getBoolean("isFromThread");
    }

    /**
     * Callers get a copy of the arguments, so changing the returned bundle leaves this object
     * unchanged.
     */
    @NonNull
    public Bundle toBundle() {
        return new Bundle(arguments);
    }

    public static class Builder {
        private final Bundle arguments = new Bundle();

        /**
         * The constructor requires actionType, so every built bundle passes the check in
         * fromBundle.
         */
        public Builder(@NonNull AiAssistantActionType actionType) {
            arguments.putSerializable("actionType", actionType);
        }

        @NonNull
        public Builder setConversationId(@NonNull UUID conversationId) {
            arguments.putSerializable("conversationId", conversationId);
            return this;
        }

        @NonNull
        public Builder setLastSeenTimestamp(long lastSeenTimestamp) {
            arguments.putLong("lastSeenTimestamp", lastSeenTimestamp);
            return this;
        }

        @NonNull
        public Builder setParentMessageId(@Nullable UUID parentMessageId) {
            // A null parentMessageId is stored as a key holding null, and getParentMessageId
            // returns null for it just as for a missing key.
            arguments.putSerializable("parentMessageId", parentMessageId);
            return this;
        }

        @NonNull
        public Builder setShouldStartSummaryAutomatically(boolean value) {
            arguments.putBoolean("shouldStartSummaryAutomatically", value);
            return this;
        }

        @NonNull
        public Builder setIsFromThread(boolean value) {
            arguments.putBoolean("isFromThread", value);
            return this;
        }

        @NonNull
        public AiAssistantFragmentArgs build() {
            // build hands over the Builder's own bundle without copying it. A setter called on the
            // same Builder after build therefore changes the arguments already built.
            return new AiAssistantFragmentArgs(arguments);
        }
    }
}
