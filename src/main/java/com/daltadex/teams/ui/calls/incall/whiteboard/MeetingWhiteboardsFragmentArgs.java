/*
 * The arguments of the meeting whiteboard picker: the meeting's call, its conversation and its
 * whiteboard session (each empty when not known).
 */
package com.daltadex.teams.ui.calls.incall.whiteboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class MeetingWhiteboardsFragmentArgs implements NavArgs {
    @NonNull
    private final String callId;
    @NonNull
    private final String conversationId;
    @NonNull
    private final String sessionId;

    private MeetingWhiteboardsFragmentArgs(@NonNull String callId, @NonNull String conversationId, @NonNull String sessionId) {
        this.callId = callId;
        this.conversationId = conversationId;
        this.sessionId = sessionId;
    }

    /** Reads the arguments; the call id must be there. */
    @NonNull
    public static MeetingWhiteboardsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(MeetingWhiteboardsFragmentArgs.class.getClassLoader());
        String callId = bundle.getString("callId");
        if (callId == null) {
            throw new IllegalArgumentException("Required argument \"callId\" is missing");
        }
        return new MeetingWhiteboardsFragmentArgs(callId, bundle.getString("conversationId", ""), bundle.getString("sessionId", ""));
    }

    @NonNull
    public String getCallId() {
        return callId;
    }

    @NonNull
    public String getConversationId() {
        return conversationId;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }
}
