/*
 * Wraps a native meeting-container view model for Java callers. Every public query follows the
 * same path: it checks that the object is still live (m_handle nonzero), logs the call, calls its
 * private native counterpart, logs the elapsed milliseconds with the result, and returns that
 * result unchanged. register and unregister attach and detach a callback object through native
 * code. destructor frees the native side once and removes this object from the shared
 * UcfViewModels registry. Once destroyed, every guarded method throws IllegalStateException, so
 * callers must finish their queries before ucfSignOut or unregisterAndDestructor runs.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AiUserFeedbackModel;
import com.daltadex.scf.commonhead.models.EditedMeetingActionItems;
import com.daltadex.scf.commonhead.models.EditedMeetingNotes;
import com.daltadex.scf.commonhead.models.MeetingContainerDetails;
import com.daltadex.scf.commonhead.models.MeetingSummaryActionType;
import com.daltadex.scf.commonhead.models.MeetingSummaryType;
import com.daltadex.scf.commonhead.models.MeetingTranscript;

/**
 * Holds no Java-side model data of its own; all state lives behind m_handle, and the only Java
 * state change is zeroing that handle in destructor.
 */
public class IMeetingContainerDetailsViewModel extends UcfViewModelBase {

    /**
     * These three natives are reached through register, unregister and destructor, which skip the
     * m_handle guard that the public query methods apply.
     */
    private native void registerNative(IMeetingContainerDetailsViewModelCallback cb);
    private native void unregisterNative();
    private native void destructorNative();

    /**
     * Each native below is paired one-to-one with a public wrapper of the same name minus the
     * Native suffix, taking the same arguments in the same order.
     */
    private final native MeetingContainerDetails getMeetingContainerDetailsNative(String meetingContainerId);

    private final native MeetingTranscript getMeetingTranscriptNative(String meetingContainerId);

    private final native boolean isValidMeetingContainerNative(String meetingContainerId);

    private final native void registerContentManagerCallbackNative();

    private final native void unregisterContentManagerCallbackNative();

    private final native boolean isMeetingSummaryAvailableNative(String meetingContainerId);

    private final native boolean updateMeetingSummaryNotesNative(EditedMeetingNotes notesModel);

    private final native boolean updateMeetingSummaryActionItemsNative(EditedMeetingActionItems actionItemsModel);

    private final native boolean revertMeetingSummaryNotesNative(String meetingContainerId, String meetingSummaryId);

    private final native boolean revertMeetingSummaryActionItemsNative(String meetingContainerId, String meetingSummaryId);

    /**
     * Returns a boolean, not summary content, so the public wrapper gives the caller only this
     * flag and no summary object.
     */
    private final native boolean getMeetingContainerMeetingSummaryNative(String meetingContainerId);

    private final native boolean getFeedbackNative(String meetingContainerId, String summaryId, MeetingSummaryType type, String feedbackId);

    private final native boolean reportFeedbackNative(String meetingContainerId, String summaryId, MeetingSummaryType type, String summaryTimestamp, String comment, AiUserFeedbackModel aiUserFeedbackModel);

    private final native boolean deleteFeedbackNative(String meetingContainerId, String summaryId, String feedbackId);

    private final native boolean translateMeetingSummaryNative(String meetingContainerId, String summaryId, MeetingSummaryType type);

    private final native boolean translateMeetingSummaryOnSettingChangedNative();

    private final native void undoMeetingSummaryTranslationNative(String meetingContainerId, String summaryId, MeetingSummaryType type);

    private final native void sendMetricsNative(String meetingContainerId, String summaryId, MeetingSummaryActionType actionType);

    private final native void sendCopyRecordingLinkActionMetricsNative();

    private final native boolean getMeetingContainerRecordingsNative(String meetingContainerId);

    private final native String getMeetingInfoCopiedStringNative(String containerId);

    private final native String getInMeetingChatIdNative(String containerId);

    /**
     * Zero marks the view model as destroyed: every public query throws when it reads zero, and
     * this class only ever writes zero to it.
     */
    protected long m_handle;
    protected long m_callbackHandle;

    @Override
    protected void finalize() {
        // Lets garbage collection release the native side if no caller destroyed the object
        // earlier; after an explicit destructor call, this pass only repeats the registry removal.
        destructor();
    }

    /**
     * Can be called more than once, because the zeroed handle makes later calls skip the native
     * release.
     */
    public final void destructor() {
        if (0 != m_handle) {
            destructorNative();
            // Zeroing right after the native release keeps destructorNative from running twice.
            // For example, unregisterAndDestructor followed later by finalize sees m_handle == 0
            // the second time and only reaches the registry removal.
            m_handle = 0;
        }
        // Runs on every call, even when the handle was already zero, so the registry is cleared
        // regardless of native state.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    /**
     * Not guarded by the m_handle check, so it forwards to native code even after destructor has
     * run.
     */
    public void register(IMeetingContainerDetailsViewModelCallback cb) {
        registerNative(cb);
    }

    public void unregister() {
        unregisterNative();
    }

    /**
     * Unregisters before destroying, so the callback is detached while the native object still
     * exists; reversing the order would call unregisterNative after the native release.
     */
    public void unregisterAndDestructor() {
        unregister();
        destructor();
    }

    @Override
    public void ucfSignOut() {
        // Uses the same unregister-then-destroy order as unregisterAndDestructor, run here through
        // the base class sign-out hook.
        unregister();
        destructor();
    }

    public MeetingContainerDetails getMeetingContainerDetails(String meetingContainerId) {
        // Guards use of a destroyed view model; the same check opens every public query below, so
        // calling any of them after destructor throws rather than reaching native code.
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        // Start time for the duration that is logged on return: a start of 1000 ms and a return at
        // 1012 ms logs 12.
        final long t_begin = System.currentTimeMillis();
        // The parameter-name and value arrays are empty, so meetingContainerId is never written to
        // the log; only the method name is.
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "getMeetingContainerDetails", new String[]{}, new Object[]{});
        MeetingContainerDetails ret = getMeetingContainerDetailsNative(meetingContainerId);
        // Logs the returned object itself, unlike the string-returning methods further down, which
        // log only a length.
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "getMeetingContainerDetails", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    public MeetingTranscript getMeetingTranscript(String meetingContainerId) {
        // Same guard, timing and logging pattern as getMeetingContainerDetails, with a
        // MeetingTranscript as the result.
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "getMeetingTranscript", new String[]{}, new Object[]{});
        MeetingTranscript ret = getMeetingTranscriptNative(meetingContainerId);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "getMeetingTranscript", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Returns the native verdict as is; no Java-side check of meetingContainerId is made before
     * the call.
     */
    public boolean isValidMeetingContainer(String meetingContainerId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "isValidMeetingContainer", new String[]{}, new Object[]{});
        boolean ret = isValidMeetingContainerNative(meetingContainerId);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "isValidMeetingContainer", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Takes no container id; the native side decides which content manager callback to attach.
     */
    public void registerContentManagerCallback() {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "registerContentManagerCallback", new String[]{}, new Object[]{});
        registerContentManagerCallbackNative();
        // Void natives have no result to log, so the literal string "void" is passed in its place.
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "registerContentManagerCallback", System.currentTimeMillis() - t_begin, "void");
    }

    /**
     * Counterpart to registerContentManagerCallback, guarded the same way, so it must be called
     * before destructor to reach native code.
     */
    public void unregisterContentManagerCallback() {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "unregisterContentManagerCallback", new String[]{}, new Object[]{});
        unregisterContentManagerCallbackNative();
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "unregisterContentManagerCallback", System.currentTimeMillis() - t_begin, "void");
    }

    /**
     * The boolean comes straight from the native call; no caching happens here, so each call
     * crosses into native code.
     */
    public boolean isMeetingSummaryAvailable(String meetingContainerId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "isMeetingSummaryAvailable", new String[]{}, new Object[]{});
        boolean ret = isMeetingSummaryAvailableNative(meetingContainerId);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "isMeetingSummaryAvailable", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * The edited notes model is handed to native code as a single object; its fields are not
     * logged because the logged argument arrays are empty.
     */
    public boolean updateMeetingSummaryNotes(EditedMeetingNotes notesModel) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "updateMeetingSummaryNotes", new String[]{}, new Object[]{});
        boolean ret = updateMeetingSummaryNotesNative(notesModel);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "updateMeetingSummaryNotes", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Mirrors updateMeetingSummaryNotes for action items, returning the native success flag.
     */
    public boolean updateMeetingSummaryActionItems(EditedMeetingActionItems actionItemsModel) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "updateMeetingSummaryActionItems", new String[]{}, new Object[]{});
        boolean ret = updateMeetingSummaryActionItemsNative(actionItemsModel);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "updateMeetingSummaryActionItems", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Identifies the notes to revert by both container id and summary id, passed in that order to
     * the native call.
     */
    public boolean revertMeetingSummaryNotes(String meetingContainerId, String meetingSummaryId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "revertMeetingSummaryNotes", new String[]{}, new Object[]{});
        boolean ret = revertMeetingSummaryNotesNative(meetingContainerId, meetingSummaryId);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "revertMeetingSummaryNotes", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Same container-then-summary argument order as revertMeetingSummaryNotes, for action items.
     */
    public boolean revertMeetingSummaryActionItems(String meetingContainerId, String meetingSummaryId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "revertMeetingSummaryActionItems", new String[]{}, new Object[]{});
        boolean ret = revertMeetingSummaryActionItemsNative(meetingContainerId, meetingSummaryId);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "revertMeetingSummaryActionItems", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Returns only the native boolean; the caller receives no summary content from this method.
     */
    public boolean getMeetingContainerMeetingSummary(String meetingContainerId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "getMeetingContainerMeetingSummary", new String[]{}, new Object[]{});
        boolean ret = getMeetingContainerMeetingSummaryNative(meetingContainerId);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "getMeetingContainerMeetingSummary", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Forwards all four arguments unchanged; type selects which MeetingSummaryType the feedback
     * lookup refers to.
     */
    public boolean getFeedback(String meetingContainerId, String summaryId, MeetingSummaryType type, String feedbackId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "getFeedback", new String[]{}, new Object[]{});
        boolean ret = getFeedbackNative(meetingContainerId, summaryId, type, feedbackId);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "getFeedback", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Six arguments pass through in the declared order; none of them, including comment, reaches
     * the log, since the argument arrays are empty.
     */
    public boolean reportFeedback(String meetingContainerId, String summaryId, MeetingSummaryType type, String summaryTimestamp, String comment, AiUserFeedbackModel aiUserFeedbackModel) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "reportFeedback", new String[]{}, new Object[]{});
        boolean ret = reportFeedbackNative(meetingContainerId, summaryId, type, summaryTimestamp, comment, aiUserFeedbackModel);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "reportFeedback", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Unlike getFeedback, takes no MeetingSummaryType, only the container, summary and feedback
     * ids.
     */
    public boolean deleteFeedback(String meetingContainerId, String summaryId, String feedbackId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "deleteFeedback", new String[]{}, new Object[]{});
        boolean ret = deleteFeedbackNative(meetingContainerId, summaryId, feedbackId);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "deleteFeedback", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Passes the summary type along with both ids, matching the argument shape of
     * undoMeetingSummaryTranslation.
     */
    public boolean translateMeetingSummary(String meetingContainerId, String meetingSummaryId, MeetingSummaryType meetingSummaryType) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "translateMeetingSummary", new String[]{}, new Object[]{});
        boolean ret = translateMeetingSummaryNative(meetingContainerId, meetingSummaryId, meetingSummaryType);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "translateMeetingSummary", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Takes no arguments, so the native side chooses what to translate when it is told a setting
     * changed.
     */
    public boolean translateMeetingSummaryOnSettingChanged() {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "translateMeetingSummaryOnSettingChanged", new String[]{}, new Object[]{});
        boolean ret = translateMeetingSummaryOnSettingChangedNative();
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "translateMeetingSummaryOnSettingChanged", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    /**
     * Returns nothing, so the caller gets no success flag, unlike translateMeetingSummary.
     */
    public void undoMeetingSummaryTranslation(String meetingContainerId, String meetingSummaryId, MeetingSummaryType meetingSummaryType) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "undoMeetingSummaryTranslation", new String[]{}, new Object[]{});
        undoMeetingSummaryTranslationNative(meetingContainerId, meetingSummaryId, meetingSummaryType);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "undoMeetingSummaryTranslation", System.currentTimeMillis() - t_begin, "void");
    }

    /**
     * Void call whose logged result is the literal "void"; the action type and ids are not logged.
     */
    public void sendMetrics(String meetingContainerId, String meetingSummaryId, MeetingSummaryActionType actionType) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "sendMetrics", new String[]{}, new Object[]{});
        sendMetricsNative(meetingContainerId, meetingSummaryId, actionType);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "sendMetrics", System.currentTimeMillis() - t_begin, "void");
    }

    /**
     * Takes no arguments and, like the other metrics call, returns nothing to the caller.
     */
    public void sendCopyRecordingLinkActionMetrics() {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "sendCopyRecordingLinkActionMetrics", new String[]{}, new Object[]{});
        sendCopyRecordingLinkActionMetricsNative();
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "sendCopyRecordingLinkActionMetrics", System.currentTimeMillis() - t_begin, "void");
    }

    /**
     * Returns only the native boolean; no recording data is returned by this method.
     */
    public boolean getMeetingContainerRecordings(String meetingContainerId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "getMeetingContainerRecordings", new String[]{}, new Object[]{});
        boolean ret = getMeetingContainerRecordingsNative(meetingContainerId);
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "getMeetingContainerRecordings", System.currentTimeMillis() - t_begin, ret);
        return ret;    
    }

    public String getMeetingInfoCopiedString(String containerId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "getMeetingInfoCopiedString", new String[]{}, new Object[]{});
        String ret = getMeetingInfoCopiedStringNative(containerId);
        // Logs the string's length instead of its text, so a 240-character result logs "returned
        // string length: 240" and the copied content stays out of the log.
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "getMeetingInfoCopiedString", System.currentTimeMillis() - t_begin, "returned string length: " + ret.length());
        return ret;    
    }

    public String getInMeetingChatId(String containerId) {
        if (m_handle == 0) throw new IllegalStateException("The viewmodel IMeetingContainerDetailsViewModel is destroyed");
        final long t_begin = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "getInMeetingChatId", new String[]{}, new Object[]{});
        String ret = getInMeetingChatIdNative(containerId);
        // Same length-only logging as getMeetingInfoCopiedString, keeping the chat id text itself
        // out of the log.
        LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "getInMeetingChatId", System.currentTimeMillis() - t_begin, "returned string length: " + ret.length());
        return ret;    
    }

}
