/*
 * Java front of the core's native assistant view model. AndroidViewModelFactory gives it the handle
 * of its native side. Each public operation rejects use after teardown by checking m_handle, logs
 * the call and its duration through LogHelper, and delegates to a private native method. An
 * IAssistantViewModelCallback is attached with register and removed with unregister. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AssistantContext;
import com.daltadex.scf.commonhead.models.AssistantCustomDatePickerModel;
import com.daltadex.scf.commonhead.models.AssistantFeedback;
import com.daltadex.scf.commonhead.models.MeetingAssistantControlsModel;
import com.daltadex.scf.commonhead.models.MeetingAssistantOptionType;
import com.daltadex.scf.commonhead.models.SummaryRangeType;
import java.util.List;
import java.util.UUID;

/**
 * Holds one native assistant view model through m_handle; besides ucfSignOut and finalize,
 * unregisterAndDestructor offers the same ordered teardown as a single public call.
 */
public class IAssistantViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(IAssistantViewModelCallback handler)
    {
        registerNative(handler);
    }

    /**
     * Unguarded like register, which lets unregisterAndDestructor and ucfSignOut call it first,
     * before destructor zeroes the handle.
     */
    public void unregister()
    {
        unregisterNative();
    }

    /**
     * The callback registration is removed while the native view model is still alive, and only
     * then is the native side destroyed.
     */
    public void unregisterAndDestructor()
    {
        unregister();
        // destructor is final and checks the handle, so calling this method a second time only
        // repeats the unregister and the registry removal.
        destructor();
    }

    @Override
    public void ucfSignOut()
    {
        // The same two steps in the same order as unregisterAndDestructor.
        unregister();
        destructor();
    }

    public void clear()
    {
        // The guard runs before the clock starts and before anything is logged, so a call rejected
        // after teardown leaves no log entry.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        // The duration includes the entry log itself: a start at 5000 ms and a native return at
        // 5120 ms give a logged 120 ms.
        long _startTime = System.currentTimeMillis();
        // Every method in this class logs empty name and value arrays, so questions, attachments,
        // ids, ranges and feedback stay out of the log; only the getters' return values are
        // logged.
        LogHelper.logFunctionCall("IAssistantViewModel", "clear", new String[0], new Object[0]);

        // If the native call throws, the exception passes through and no return entry is logged,
        // since there is no try/finally as in IAnnotationPresenterViewModelCallback.
        clearNative();
        LogHelper.logFunctionReturn("IAssistantViewModel", "clear", System.currentTimeMillis() - _startTime, "void");
    }

    public void setContext(AssistantContext context)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "setContext", new String[0], new Object[0]);

        // context goes to native code as given; Java does no null or content check.
        setContextNative(context);
        LogHelper.logFunctionReturn("IAssistantViewModel", "setContext", System.currentTimeMillis() - _startTime, "void");
    }

    public void populateInitialState()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "populateInitialState", new String[0], new Object[0]);

        populateInitialStateNative();
        LogHelper.logFunctionReturn("IAssistantViewModel", "populateInitialState", System.currentTimeMillis() - _startTime, "void");
    }

    public void fetchThreadSummary(UUID rootMessageId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "fetchThreadSummary", new String[0], new Object[0]);

        fetchThreadSummaryNative(rootMessageId);
        LogHelper.logFunctionReturn("IAssistantViewModel", "fetchThreadSummary", System.currentTimeMillis() - _startTime, "void");
    }

    /**
     * Asks for a preset range named by SummaryRangeType; the overload below takes explicit start
     * and end times instead.
     */
    public void fetchSummary(SummaryRangeType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Both overloads log under the one name fetchSummary with no arguments, so the log does
        // not show which range form was used.
        LogHelper.logFunctionCall("IAssistantViewModel", "fetchSummary", new String[0], new Object[0]);

        fetchSummaryNative(type);
        LogHelper.logFunctionReturn("IAssistantViewModel", "fetchSummary", System.currentTimeMillis() - _startTime, "void");
    }

    /** A summary of the messages between two times (epoch milliseconds), a range the user picked. */
    public void fetchSummary(long startTime, long endTime)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "fetchSummary", new String[0], new Object[0]);

        // Resolves to the native overload taking two longs, since the two native methods share a
        // name and differ only in parameters; the times are not compared here, so 2000 and 1000
        // pass on unchanged.
        fetchSummaryNative(startTime, endTime);
        LogHelper.logFunctionReturn("IAssistantViewModel", "fetchSummary", System.currentTimeMillis() - _startTime, "void");
    }

    public void fetchMeetingSummaryWhenBackFromStepAway()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "fetchMeetingSummaryWhenBackFromStepAway", new String[0], new Object[0]);

        fetchMeetingSummaryWhenBackFromStepAwayNative();
        LogHelper.logFunctionReturn("IAssistantViewModel", "fetchMeetingSummaryWhenBackFromStepAway", System.currentTimeMillis() - _startTime, "void");
    }

    public void tryAgain(UUID entityId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "tryAgain", new String[0], new Object[0]);

        // entityId reaches native code as given, as it does in reportFeedback; Java does not check
        // it.
        tryAgainNative(entityId);
        LogHelper.logFunctionReturn("IAssistantViewModel", "tryAgain", System.currentTimeMillis() - _startTime, "void");
    }

    public void triggerMeetingOption(MeetingAssistantOptionType optionType)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "triggerMeetingOption", new String[0], new Object[0]);

        triggerMeetingOptionNative(optionType);
        LogHelper.logFunctionReturn("IAssistantViewModel", "triggerMeetingOption", System.currentTimeMillis() - _startTime, "void");
    }

    public void askConversationalQuestion(String question, List<String> attachments)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "askConversationalQuestion", new String[0], new Object[0]);

        // attachments is handed to native code as the caller's own List object; the wrapper makes
        // no copy first.
        askConversationalQuestionNative(question, attachments);
        LogHelper.logFunctionReturn("IAssistantViewModel", "askConversationalQuestion", System.currentTimeMillis() - _startTime, "void");
    }

    public void stopStreaming()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "stopStreaming", new String[0], new Object[0]);

        stopStreamingNative();
        LogHelper.logFunctionReturn("IAssistantViewModel", "stopStreaming", System.currentTimeMillis() - _startTime, "void");
    }

    public void reportFeedback(UUID entityId, AssistantFeedback feedback)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "reportFeedback", new String[0], new Object[0]);

        reportFeedbackNative(entityId, feedback);
        LogHelper.logFunctionReturn("IAssistantViewModel", "reportFeedback", System.currentTimeMillis() - _startTime, "void");
    }

    public MeetingAssistantControlsModel getMeetingAssistantControlsModel()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "getMeetingAssistantControlsModel", new String[0], new Object[0]);

        // Each call returns what native code gives at that moment, logged as the result before it
        // is returned; nothing is cached in Java.
        MeetingAssistantControlsModel _result = getMeetingAssistantControlsModelNative();
        LogHelper.logFunctionReturn("IAssistantViewModel", "getMeetingAssistantControlsModel", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public AssistantCustomDatePickerModel getAssistantCustomDatePickerModel()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAssistantViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAssistantViewModel", "getAssistantCustomDatePickerModel", new String[0], new Object[0]);

        // Same pattern as the controls model getter: a fresh native call each time, logged, then
        // returned.
        AssistantCustomDatePickerModel _result = getAssistantCustomDatePickerModelNative();
        LogHelper.logFunctionReturn("IAssistantViewModel", "getAssistantCustomDatePickerModel", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Reached only when the collector reclaims the object; this path calls destructor but not
        // unregister, unlike ucfSignOut and unregisterAndDestructor.
        destructor();
    }

    public final void destructor()
    {
        // At most one destructorNative per instance, since the second and later calls find
        // m_handle at 0.
        if (m_handle != 0)
        {
            destructorNative();
            // Set only after destructorNative returns; if that call throws, m_handle keeps its
            // value and the registry removal below is skipped.
            m_handle = 0;
        }

        // Unconditional: even a repeated call asks UcfViewModels.INSTANCE to drop this instance
        // again.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(IAssistantViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    /**
     * The data natives are all private final, so outside code reaches them only through the
     * guarded, logged public wrappers above.
     */
    private final native void clearNative();

    private final native void setContextNative(AssistantContext context);

    private final native void populateInitialStateNative();

    private final native void fetchThreadSummaryNative(UUID rootMessageId);

    private final native void fetchSummaryNative(SummaryRangeType type);

    /**
     * Shares its name with the SummaryRangeType overload; Java picks between the two by parameter
     * types.
     */
    private final native void fetchSummaryNative(long startTime, long endTime);

    private final native void fetchMeetingSummaryWhenBackFromStepAwayNative();

    private final native void tryAgainNative(UUID entityId);

    private final native void triggerMeetingOptionNative(MeetingAssistantOptionType optionType);

    private final native void askConversationalQuestionNative(String question, List<String> attachments);

    private final native void stopStreamingNative();

    private final native void reportFeedbackNative(UUID entityId, AssistantFeedback feedback);

    private final native MeetingAssistantControlsModel getMeetingAssistantControlsModelNative();

    private final native AssistantCustomDatePickerModel getAssistantCustomDatePickerModelNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
