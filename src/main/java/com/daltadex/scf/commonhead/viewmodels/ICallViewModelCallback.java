/*
 * Events that the core's native call view model sends to the app. Each event has a pair of default
 * methods: the Native variant, which the core calls, logs the call with its arguments, times it,
 * forwards to the plain variant and logs the return; the plain variant does nothing by default, so
 * an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.MeetingReactionInfo;

public interface ICallViewModelCallback {
    default void onMeetingReactionReceivedNative(MeetingReactionInfo meetingReactionInfo) {
        LogHelper.logFunctionCall("ICallViewModel", "onMeetingReactionReceived", new String[] {"meetingReactionInfo"}, new Object[] {meetingReactionInfo});
        long time = System.currentTimeMillis();
        try {
            onMeetingReactionReceived(meetingReactionInfo);
        } finally {
            LogHelper.logFunctionReturn("ICallViewModel", "onMeetingReactionReceived", System.currentTimeMillis() - time, null);
        }
    }

    default void onMeetingReactionReceived(MeetingReactionInfo meetingReactionInfo) {}
}
