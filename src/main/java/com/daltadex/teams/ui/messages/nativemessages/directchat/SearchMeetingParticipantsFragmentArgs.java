/*
 * The arguments of the search for meeting participants to chat with: the call, its meeting
 * container and conversation, whether only restricted participants are listed, and which kind of
 * participant (attendee or panelist) is searched.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.UUID;

/**
 * Reads the participant search screen's arguments from a Bundle by key; fromBundle and toBundle
 * work on copies. The static put is where the three required ids are written, used both by Builder
 * and by the chat screen's navigation action, so both fill the same keys. The ids are stored as
 * Serializable values and cast back to UUID on reading.
 */
public class SearchMeetingParticipantsFragmentArgs implements NavArgs {
    private final Bundle arguments;

    private SearchMeetingParticipantsFragmentArgs(Bundle arguments) {
        this.arguments = arguments;
    }

    @NonNull
    public static SearchMeetingParticipantsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Copies the bundle, so later changes to the caller's bundle do not reach these arguments.
        return new SearchMeetingParticipantsFragmentArgs(new Bundle(bundle));
    }

    @NonNull
    public UUID getCallId() {
        // A bundle without callId gives null here, and a value of another type makes the cast
        // throw ClassCastException.
        return (UUID) arguments.getSerializable("callId");
    }

    @NonNull
    public UUID getContainerId() {
        return (UUID) arguments.getSerializable("containerId");
    }

    public boolean getIsRestrictedParticipant() {
        return arguments.getBoolean("isRestrictedParticipant", false);
    }

    @NonNull
    public String getParticipantType() {
        // An empty string when no participant type was set.
        return arguments.getString("participantType", "");
    }

    @NonNull
    public Bundle toBundle() {
        return new Bundle(arguments);
    }

    static void put(Bundle arguments, UUID callId, UUID containerId, UUID conversationId) {
        arguments.putSerializable("callId", callId);
        arguments.putSerializable("containerId", containerId);
        arguments.putSerializable("conversationId", conversationId);
    }

    public static class Builder {
        private final Bundle arguments = new Bundle();

        public Builder(@NonNull UUID callId, @NonNull UUID containerId, @NonNull UUID conversationId) {
            put(arguments, callId, containerId, conversationId);
        }

        @NonNull
        public Builder setIsRestrictedParticipant(boolean value) {
            arguments.putBoolean("isRestrictedParticipant", value);
            return this;
        }

        @NonNull
        public Builder setParticipantType(@NonNull String value) {
            arguments.putString("participantType", value);
            return this;
        }

        @NonNull
        public SearchMeetingParticipantsFragmentArgs build() {
            // Shares the builder's bundle without copying, so later setter calls still show in the
            // result.
            return new SearchMeetingParticipantsFragmentArgs(arguments);
        }
    }
}
