/*
 * The moves out of the AI note screen, as the navigation compiler writes them: to the AI assistant
 * panel, for what it is opened for and the call it is about.
 */
package com.daltadex.teams.ui.calls.ainotes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.aiassistant.AiAssistantActionType;

import java.util.UUID;

/**
 * Builds the navigation action that leads from the AI note screen to the AI assistant screen. The
 * static factory takes the required action type and returns the action object. An optional call id
 * can then be set with setCallId, which returns the same object so calls chain. Navigation reads
 * the destination from getActionId and the arguments from getArguments.
 */
public class AINoteFragmentDirections {
    private AINoteFragmentDirections() {
    }

    @NonNull
    public static ActionAiNoteFragmentToAiAssistantFragment actionAiNoteFragmentToAiAssistantFragment(@NonNull AiAssistantActionType actionType) {
        return new ActionAiNoteFragmentToAiAssistantFragment(actionType);
    }

    public static class ActionAiNoteFragmentToAiAssistantFragment implements NavDirections {
        private final AiAssistantActionType actionType;
        @Nullable
        private UUID callId;

        private ActionAiNoteFragmentToAiAssistantFragment(@NonNull AiAssistantActionType actionType) {
            this.actionType = actionType;
        }

        @NonNull
        public ActionAiNoteFragmentToAiAssistantFragment setCallId(@Nullable UUID callId) {
            this.callId = callId;
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_aiNoteFragment_to_aiAssistantFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("actionType", actionType);
            // The call id is written even when it was never set, so the bundle always holds the
            // "callId" key, possibly mapped to null.
            bundle.putSerializable("callId", callId);
            return bundle;
        }
    }
}
