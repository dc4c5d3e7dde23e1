/*
 * Java front of the core's native meeting details view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method.
 * destructor releases the native side once and removes the instance from UcfViewModels.INSTANCE,
 * after which guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.MeetingDetails;
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus;
import java.util.List;

/**
 * Unlike fronts that log their arguments, every operation here passes empty name and value arrays,
 * so the log records only which method ran, how long it took and, for getMeetingDetails, its
 * result.
 */
public class IMeetingDetailsViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /**
     * All five identifiers are passed to the native side as given; the Java side makes no null or
     * empty check on any of them.
     */
    public void initialize(String meetingId, List<String> eventIds, String seriesId, String occurrenceId, String callId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingDetailsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The empty arrays keep the meeting, event, series, occurrence and call ids out of the
        // log.
        LogHelper.logFunctionCall("IMeetingDetailsViewModel", "initialize", new String[0], new Object[0]);

        initializeNative(meetingId, eventIds, seriesId, occurrenceId, callId);
        // Operations that return nothing log the string "void" in the result position.
        LogHelper.logFunctionReturn("IMeetingDetailsViewModel", "initialize", System.currentTimeMillis() - _startTime, "void");
    }

    public MeetingDetails getMeetingDetails()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingDetailsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingDetailsViewModel", "getMeetingDetails", new String[0], new Object[0]);

        // The native side builds the MeetingDetails, and this method returns it as received after
        // logging it.
        MeetingDetails _result = getMeetingDetailsNative();
        LogHelper.logFunctionReturn("IMeetingDetailsViewModel", "getMeetingDetails", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * The isSeries flag goes to the native side alongside the meeting and event ids, and the
     * status value is not logged.
     */
    public void setRSVPStatus(String meetingId, String eventId, MeetingRSVPStatus status, boolean isSeries)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingDetailsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingDetailsViewModel", "setRSVPStatus", new String[0], new Object[0]);

        setRSVPStatusNative(meetingId, eventId, status, isSeries);
        LogHelper.logFunctionReturn("IMeetingDetailsViewModel", "setRSVPStatus", System.currentTimeMillis() - _startTime, "void");
    }

    public void deleteMeeting(String meetingId, String eventId, boolean isSeries)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingDetailsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingDetailsViewModel", "deleteMeeting", new String[0], new Object[0]);

        // Deletion runs only on the native side; no Java state changes, so the handle stays valid
        // after this call.
        deleteMeetingNative(meetingId, eventId, isSeries);
        LogHelper.logFunctionReturn("IMeetingDetailsViewModel", "deleteMeeting", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Finalization reaches the same destructor, so an instance dropped without sign-out still
        // releases its native side when it is finalized.
        destructor();
    }

    public final void destructor()
    {
        // The non-zero test plus the reset makes the release happen at most once across sign-out
        // and finalization.
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        // Removal from the registry runs even when the native side was already released.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();

    /**
     * These natives are reached only from the public methods, and only after the handle check
     * passes.
     */
    private final native void setRSVPStatusNative(String meetingId, String eventId, MeetingRSVPStatus status, boolean isSeries);

    private final native void initializeNative(String meetingId, List<String> eventIds, String seriesId, String occurrenceId, String callId);

    private final native MeetingDetails getMeetingDetailsNative();

    private final native void deleteMeetingNative(String meetingId, String eventId, boolean isSeries);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
