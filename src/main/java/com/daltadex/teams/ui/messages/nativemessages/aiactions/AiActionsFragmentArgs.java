/*
 * The arguments of the AI actions sheet of a conversation: the conversation, when the user last
 * read it, the thread it acts on, and whether the summary starts at once.
 */
package com.daltadex.teams.ui.messages.nativemessages.aiactions;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.UUID;

public class AiActionsFragmentArgs {
    private final Bundle arguments;

    private AiActionsFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public Bundle toBundle() {
        return new Bundle(arguments);
    }

    public static class Builder {
        private final Bundle arguments = new Bundle();

        public Builder(@NonNull UUID conversationId, long lastSeenTimestamp) {
            arguments.putSerializable("conversationId", conversationId);
            arguments.putLong("lastSeenTimestamp", lastSeenTimestamp);
        }

        @NonNull
        public Builder setParentMessageId(@Nullable UUID parentMessageId) {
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
        public AiActionsFragmentArgs build() {
            return new AiActionsFragmentArgs(arguments);
        }
    }
}
