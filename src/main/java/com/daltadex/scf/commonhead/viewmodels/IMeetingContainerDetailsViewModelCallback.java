/*
 * Relays meeting-container events to a listener: container details, summary content, summary
 * action results, feedback, the translation dialog alert, translation results, recordings and
 * transcripts. Each event has a pair of default methods. The Native variant logs the call with its
 * argument, times it, forwards to the plain variant, and logs the return with the elapsed
 * milliseconds. The plain variant does nothing by default, so an implementer overrides only the
 * events it handles. Calling a plain variant directly skips the logging, and overriding a Native
 * variant replaces it.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.MeetingContainerDetails;
import com.daltadex.scf.commonhead.models.MeetingContainerDetailsRecording;
import com.daltadex.scf.commonhead.models.MeetingSummaryActionResultInfo;
import com.daltadex.scf.commonhead.models.MeetingSummaryContent;
import com.daltadex.scf.commonhead.models.MeetingSummaryFeedbackInfo;
import com.daltadex.scf.commonhead.models.MeetingSummaryTranslationInfo;
import com.daltadex.scf.commonhead.models.MeetingTranscript;
import com.daltadex.scf.commonhead.models.MessageAlert;

import java.util.List;

/**
 * Every wrapper logs under the tag IMeetingContainerDetailsViewModel and the plain method's name.
 * It uses neither this interface's name nor the Native suffix, so both entry points show up under
 * one name in the log.
 */
public interface IMeetingContainerDetailsViewModelCallback {
    /**
     * Wrapper for a container details update; the argument is logged and passed through unchanged,
     * null included, because nothing here checks it.
     */
    default void onContainerDetailsUpdatedNative(MeetingContainerDetails containerDetails) {
        // Names and values go in parallel arrays, so the name at each index must describe the
        // value at the same index.
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "onContainerDetailsUpdated", new String[] {"containerDetails"}, new Object[] {containerDetails});
        // Wall-clock start in milliseconds; a handler that returns within the same millisecond
        // logs an elapsed time of 0.
        long time = System.currentTimeMillis();
        try {
            onContainerDetailsUpdated(containerDetails);
        } finally {
            // Inside finally, so the return is logged even when the handler throws. The exception
            // still reaches the caller afterwards, and null is logged as the result because the
            // method is void.
            LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "onContainerDetailsUpdated", System.currentTimeMillis() - time, null);
        }
    }
    /**
     * Container details updated.
     *
     * @param containerDetails the container details
     */
    default void onContainerDetailsUpdated(MeetingContainerDetails containerDetails) {}

    /**
     * Same log, time and forward sequence, carrying new meeting summary content.
     */
    default void onContainerMeetingSummaryUpdatedNative(MeetingSummaryContent meetingSummary) {
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryUpdated", new String[] {"meetingSummary"}, new Object[] {meetingSummary});
        long time = System.currentTimeMillis();
        try {
            onContainerMeetingSummaryUpdated(meetingSummary);
        } finally {
            LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryUpdated", System.currentTimeMillis() - time, null);
        }
    }

    /**
     *  Container meeting summary updated.
     *
     * @param meetingSummary   meeting summary
     */
    default void onContainerMeetingSummaryUpdated(MeetingSummaryContent meetingSummary) {}

    /**
     * Reports the outcome of an action on the summary. The handler runs on the caller's thread,
     * and anything it throws reaches the caller after the return is logged.
     */
    default void onContainerMeetingSummaryActionResultNative(MeetingSummaryActionResultInfo result) {
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryActionResult", new String[] {"result"}, new Object[] {result});
        long time = System.currentTimeMillis();
        try {
            onContainerMeetingSummaryActionResult(result);
        } finally {
            LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryActionResult", System.currentTimeMillis() - time, null);
        }
    }

    /**
     *  Container meeting summary action result.
     *
     * @param result   action's result
     */
    default void onContainerMeetingSummaryActionResult(MeetingSummaryActionResultInfo result) {}

    /**
     * Forwards summary feedback info.
     */
    default void onContainerMeetingSummaryFeedbackUpdatedNative(MeetingSummaryFeedbackInfo feedbackInfo) {
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryFeedbackUpdated", new String[] {"feedbackInfo"}, new Object[] {feedbackInfo});
        long time = System.currentTimeMillis();
        try {
            onContainerMeetingSummaryFeedbackUpdated(feedbackInfo);
        } finally {
            LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryFeedbackUpdated", System.currentTimeMillis() - time, null);
        }
    }

    /**
     *  On meeting summary feedback updated.
     *
     * @param feedbackInfo meeting summary feedback result info
     */
    default void onContainerMeetingSummaryFeedbackUpdated(MeetingSummaryFeedbackInfo feedbackInfo) {}

    /**
     * Forwards the alert for the translation setting dialog; this wrapper only logs and passes it
     * on, so any display is up to the handler.
     */
    default void onContainerMeetingSummaryShowTranslationSettingDialogNative(MessageAlert alert) {
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryShowTranslationSettingDialog", new String[] {"alert"}, new Object[] {alert});
        long time = System.currentTimeMillis();
        try {
            onContainerMeetingSummaryShowTranslationSettingDialog(alert);
        } finally {
            LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryShowTranslationSettingDialog", System.currentTimeMillis() - time, null);
        }

    }

    /**
     * On meeting summary translation setting dialog showed.
     *
     * @param alert meeting summary translation dialog alert
     */
    default void onContainerMeetingSummaryShowTranslationSettingDialog(MessageAlert alert) {}

    /**
     * Forwards a summary translation result.
     */
    default void onContainerMeetingSummaryTranslationUpdatedNative(MeetingSummaryTranslationInfo translationInfo) {
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryTranslationUpdated", new String[] {"translationInfo"}, new Object[] {translationInfo});
        long time = System.currentTimeMillis();
        try {
            onContainerMeetingSummaryTranslationUpdated(translationInfo);
        } finally {
            LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "onContainerMeetingSummaryTranslationUpdated", System.currentTimeMillis() - time, null);
        }

    }

    /**
     * On meeting summary translation result arrived.
     *
     * @param translationInfo meeting summary translation result
     */
    default void onContainerMeetingSummaryTranslationUpdated(MeetingSummaryTranslationInfo translationInfo) {}

    /**
     * Container recordings updated.
     *
     * @param containerRecordings  the container recordings
     */

    default void onContainerRecordingsUpdatedNative(List<MeetingContainerDetailsRecording> containerRecordings) {
        // The list is forwarded as the same reference, so a handler that edits it changes the list
        // the caller holds.
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "onContainerRecordingsUpdated", new String[] {"containerRecordings"}, new Object[] {containerRecordings});
        long time = System.currentTimeMillis();
        try {
            onContainerRecordingsUpdated(containerRecordings);
        } finally {
            LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "onContainerRecordingsUpdated", System.currentTimeMillis() - time, null);
        }
    }
    /**
     * No-op default for recording updates; override it to receive the list forwarded by the
     * wrapper above.
     */
    default void onContainerRecordingsUpdated(List<MeetingContainerDetailsRecording> containerRecordings) {}

    /**
     * Forwards an arrived transcript.
     */
    default void onContainerMeetingTranscriptedArrivedNative(MeetingTranscript meetingTranscript) {
        LogHelper.logFunctionCall("IMeetingContainerDetailsViewModel", "onContainerMeetingTranscriptedArrived", new String[] {"meetingTranscript"}, new Object[] {meetingTranscript});
        long time = System.currentTimeMillis();
        try {
            onContainerMeetingTranscriptedArrived(meetingTranscript);
        } finally {
            LogHelper.logFunctionReturn("IMeetingContainerDetailsViewModel", "onContainerMeetingTranscriptedArrived", System.currentTimeMillis() - time, null);
        }
    }
    /**
     * On container meeting transcripted arrived.
     *
     * @param meetingTranscript the meeting transcript
     */
    default void onContainerMeetingTranscriptedArrived(MeetingTranscript meetingTranscript) {}
}
