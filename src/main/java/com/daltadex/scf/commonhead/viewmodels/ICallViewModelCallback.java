/*
 * Events that the core's native call view model sends to the app. Each event has a pair of default
 * methods: the Native variant, which the core calls, logs the call with its arguments, times it,
 * forwards to the plain variant and logs the return; the plain variant does nothing by default, so
 * an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.AppExtension;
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

    default void onEmbeddedAppSharedNative(String initiatorName, String appInstanceId, String resourceUrl, AppExtension appExtension) {
        LogHelper.logFunctionCall("ICallViewModel", "onEmbeddedAppShared", new String[] {"initiatorName", "appInstanceId"}, new Object[] {initiatorName, appInstanceId});
        onEmbeddedAppShared(initiatorName, appInstanceId, resourceUrl, appExtension);
    }

    /** Someone in the meeting shared the app instance [appInstanceId] with everyone. */
    default void onEmbeddedAppShared(String initiatorName, String appInstanceId, String resourceUrl, AppExtension appExtension) {}

    default void onEmbeddedAppShareStoppedNative(String appInstanceId) {
        LogHelper.logFunctionCall("ICallViewModel", "onEmbeddedAppShareStopped", new String[] {"appInstanceId"}, new Object[] {appInstanceId});
        onEmbeddedAppShareStopped(appInstanceId);
    }

    /** The sharing of the app instance [appInstanceId] stopped. */
    default void onEmbeddedAppShareStopped(String appInstanceId) {}

    default void onCallInfoChangedNative() {
        LogHelper.logFunctionCall("ICallViewModel", "onCallInfoChanged", new String[] {}, new Object[] {});
        onCallInfoChanged();
    }

    /** The call's state or health changed in the core (the network lost or back): its info is read again. */
    default void onCallInfoChanged() {}
}
