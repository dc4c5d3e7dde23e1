/*
 * Java front of the core's native device connected view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.commonhead.models.DeviceConnectedSceneInfo;
import com.daltadex.scf.commonhead.models.DeviceVolumeControlBar;
import com.daltadex.scf.UcfViewModels;

public class IDeviceConnectedViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** What the paired-device screen shows now; null when no device is paired. */
    public DeviceConnectedSceneInfo getDeviceConnectedInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        return getDeviceConnectedInfoNative();
    }

    /** The paired device's volume. */
    public DeviceVolumeControlBar getDeviceVolumeControlBar()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        return getDeviceVolumeControlBarNative();
    }

    /** Sets the device's volume, 0 to 100. */
    public void setVolumeLevel(int level)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        setVolumeLevelNative(level);
    }

    /** Mutes or unmutes the device's microphone. */
    public void muteAudio()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        muteAudioNative();
    }

    /** Turns the device's camera off or on. */
    public void muteVideo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        muteVideoNative();
    }

    /** Starts sharing this phone's screen on the device. */
    public void toggleShare()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        toggleShareNative();
    }

    /** Stops sharing on the device. */
    public void stopWirelessShare()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        stopWirelessShareNative();
    }

    /** Unbinds the device's space; true when the device has none and one is to be picked. */
    public boolean toggleSpace()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        return toggleSpaceNative();
    }

    /** Binds the space roomId to the device. */
    public void bindSpace(String roomId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        bindSpaceNative(roomId);
    }

    /** The call the device can join now; empty when none. */
    public String getJoinableCallIdOnPairedDevice()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        return getJoinableCallIdOnPairedDeviceNative();
    }

    /** Joins the device's joinable call. */
    public void joinCall()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        joinCallNative();
    }

    /** Ends the pairing. */
    public void disconnectDevice()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        disconnectDeviceNative();
    }

    /** Signs out of the booked desk. */
    public void stopHotdesking()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        stopHotdeskingNative();
    }

    /** Whether the app pairs with the device by itself whenever it is near. */
    public void setAlwaysUltrasoundPair(boolean on)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDeviceConnectedViewModel is destroyed");
        setAlwaysUltrasoundPairNative(on);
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
    private native DeviceConnectedSceneInfo getDeviceConnectedInfoNative();
    private native DeviceVolumeControlBar getDeviceVolumeControlBarNative();
    private native void setVolumeLevelNative(int level);
    private native void muteAudioNative();
    private native void muteVideoNative();
    private native void toggleShareNative();
    private native void stopWirelessShareNative();
    private native boolean toggleSpaceNative();
    private native void bindSpaceNative(String roomId);
    private native String getJoinableCallIdOnPairedDeviceNative();
    private native void joinCallNative();
    private native void disconnectDeviceNative();
    private native void stopHotdeskingNative();
    private native void setAlwaysUltrasoundPairNative(boolean on);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
