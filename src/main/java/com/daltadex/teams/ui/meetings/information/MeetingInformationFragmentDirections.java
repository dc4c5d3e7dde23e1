/*
 * The moves out of a meeting's details page, as the navigation compiler writes them: to the
 * conversation of the meeting's collaboration space.
 */
package com.daltadex.teams.ui.meetings.information;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

/**
 * Builds the only navigation action out of the details page through a static factory; the
 * NavDirections it returns pairs a fixed action id with a Bundle holding the conversation id,
 * which the navigation controller reads when the move is made.
 */
public class MeetingInformationFragmentDirections {
    /**
     * The private constructor keeps the class a holder of static factories that is never
     * instantiated.
     */
    private MeetingInformationFragmentDirections() {
    }

    @NonNull
    public static ActionMeetingInformationFragmentToMessageFragment actionMeetingInformationFragmentToMessageFragment(@NonNull String conversationId) {
        return new ActionMeetingInformationFragmentToMessageFragment(conversationId);
    }

    public static class ActionMeetingInformationFragmentToMessageFragment implements NavDirections {
        private final String conversationId;

        private ActionMeetingInformationFragmentToMessageFragment(@NonNull String conversationId) {
            // The @NonNull annotation is not enforced at runtime, so a null id passed from Java
            // fails here, when the action is built, rather than later at the destination.
            if (conversationId == null) {
                throw new IllegalArgumentException("Argument \"conversationId\" is marked as non-null but was passed a null value.");
            }
            this.conversationId = conversationId;
        }

        @Override
        public int getActionId() {
            return R.id.action_meetingInformationFragment_to_messageFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Each call builds a new Bundle from the stored id.
            Bundle bundle = new Bundle();
            bundle.putString("conversationId", conversationId);
            return bundle;
        }
    }
}
