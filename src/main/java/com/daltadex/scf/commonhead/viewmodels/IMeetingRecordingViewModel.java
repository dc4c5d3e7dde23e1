/*
 * Java front of the core's native meeting recording view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE. The meetings' recordings lists ask it for the meeting containers
 * (of a space, or all the user's with a null space) and for the actions a container's menu offers.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.MeetingContainerInfo;
import com.daltadex.scf.commonhead.models.RecordingActivity;
import com.daltadex.scf.commonhead.models.RecordingActivityType;

import java.util.ArrayList;
import java.util.UUID;

public class IMeetingRecordingViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** The first [count] meeting containers of the space (all the user's for the empty id), newest first. */
    public ArrayList<MeetingContainerInfo> getMeetingContainers(UUID spaceId, int count)
    {
        return getMeetingContainersNative(spaceId, count);
    }

    /** The menu entries of a container for the given kinds of action. */
    public ArrayList<RecordingActivity> getRecordingActivities(ArrayList<RecordingActivityType> types)
    {
        return getRecordingActivitiesNative(types);
    }

    public void markAllMeetingContainersRead()
    {
        markAllMeetingContainersReadNative();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        destructor();
    }

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native ArrayList<MeetingContainerInfo> getMeetingContainersNative(UUID spaceId, int count);
    private native ArrayList<RecordingActivity> getRecordingActivitiesNative(ArrayList<RecordingActivityType> types);
    private native void markAllMeetingContainersReadNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
