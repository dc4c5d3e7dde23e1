/*
 * The arguments of the people roster of a conversation: the conversation, and the call whose
 * participants it shows when there is one.
 */
package com.daltadex.teams.ui.roster;

import android.os.Bundle;
import androidx.annotation.NonNull;

public class PeopleRosterFragmentArgs {
    private final Bundle arguments;

    private PeopleRosterFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public Bundle toBundle() {
        return new Bundle(arguments);
    }

    public static class Builder {
        private final Bundle arguments = new Bundle();

        public Builder(@NonNull String conversationId, @NonNull String callId) {
            arguments.putString("conversationId", conversationId);
            arguments.putString("callId", callId);
        }

        @NonNull
        public PeopleRosterFragmentArgs build() {
            return new PeopleRosterFragmentArgs(arguments);
        }
    }
}
