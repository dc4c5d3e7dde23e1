/*
 * Java front of the core's native profile view model. AndroidViewModelFactory gives it the handle
 * of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.AwayAddNumberDialog;
import com.daltadex.scf.commonhead.models.AwayStatusDialog;
import com.daltadex.scf.commonhead.models.AwayStatusSelectedOptions;
import com.daltadex.scf.commonhead.models.AwayTransferItem;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.CustomStatusDurationPreset;
import com.daltadex.scf.commonhead.models.DndOption;
import com.daltadex.scf.commonhead.models.Profile;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

/**
 * All the public methods here throw IllegalStateException once m_handle is 0; the profile and
 * status methods are timed and logged, while the away status methods further down call native code
 * directly.
 */
public class IProfileViewModel extends UcfViewModelBase
{

    public Profile getProfile()
    {
        // A handle of 0 means destructor has already released the native side, so the call stops
        // here rather than crossing into native code.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");

        // The elapsed time logged on return is the end time minus this start, for example 1200 −
        // 1180 = 20 ms.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IProfileViewModel", "getProfile", new String[0], new Object[0]);

        // The profile is logged and then returned exactly as native code built it.
        Profile _result = getProfileNative();
        LogHelper.logFunctionReturn("IProfileViewModel", "getProfile", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void setDndStatus(DndOption option, long period)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IProfileViewModel", "setDndStatus", new String[0], new Object[0]);

        // The option and period are passed on unchanged; the return log records the literal text
        // "void" because there is no result to log.
        setDndStatusNative(option, period);
        LogHelper.logFunctionReturn("IProfileViewModel", "setDndStatus", System.currentTimeMillis() - _startTime, "void");
    }

    public void setBusyStatus(DndOption option, long period)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IProfileViewModel", "setBusyStatus", new String[0], new Object[0]);

        // This takes the same kind of option and period as setDndStatus but goes to a separate
        // native call.
        setBusyStatusNative(option, period);
        LogHelper.logFunctionReturn("IProfileViewModel", "setBusyStatus", System.currentTimeMillis() - _startTime, "void");
    }

    public void setSelfDisplayName(String displayName)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The new name is logged by argument name before the native call is made.
        LogHelper.logFunctionCall("IProfileViewModel", "setSelfDisplayName", new String[]{"displayName"}, new Object[]{displayName});

        setSelfDisplayNameNative(displayName);
        LogHelper.logFunctionReturn("IProfileViewModel", "setSelfDisplayName", System.currentTimeMillis() - _startTime, "void");
    }

    public void setSelfAvatar(String filePath)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IProfileViewModel", "setSelfAvatar", new String[]{"filePath"}, new Object[]{filePath});

        // The file path is passed on as a plain string, and the return log records "void".
        setSelfAvatarNative(filePath);
        LogHelper.logFunctionReturn("IProfileViewModel", "setSelfAvatar", System.currentTimeMillis() - _startTime, "void");
    }

    public void setCustomStatus(String text, CustomStatusDurationPreset preset, long expiryTime)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // All three arguments, text, preset and expiryTime, are logged; Java boxes expiryTime as a
        // Long so it fits the Object array.
        LogHelper.logFunctionCall("IProfileViewModel", "setCustomStatus", new String[]{"text", "preset", "expiryTime"}, new Object[]{text, preset, expiryTime});

        setCustomStatusNative(text, preset, expiryTime);
        LogHelper.logFunctionReturn("IProfileViewModel", "setCustomStatus", System.currentTimeMillis() - _startTime, "void");
    }

    public void clearCustomStatus()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IProfileViewModel", "clearCustomStatus", new String[0], new Object[0]);

        // This takes no arguments, so the call log carries empty name and value arrays.
        clearCustomStatusNative();
        LogHelper.logFunctionReturn("IProfileViewModel", "clearCustomStatus", System.currentTimeMillis() - _startTime, "void");
    }

    @Override
    public void ucfSignOut()
    {
        // Sign-out runs destructor, after which every method in this class throws.
        destructor();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Finalize goes through the same destructor, and because it does nothing native when
        // m_handle is already 0, an instance that signed out is not released twice.
        destructor();
    }

    /** The away status choices the core offers (greetings, durations, notifications, rings). */
    public AwayStatusDialog getAwayStatusDialog()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");
        // This method, and the other away status methods below, go straight to native code after
        // the handle check, with no call, return or timing logs.
        return getAwayStatusDialogNative();
    }

    /** The away status choices the user made. */
    public AwayStatusSelectedOptions getAwayStatusSelectedOptions()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");
        return getAwayStatusSelectedOptionsNative();
    }

    /** Takes the user's away status choices; [save] keeps them on the service. */
    public void setAwayStatusSelectedOptions(AwayStatusSelectedOptions options, boolean save)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");
        // The save flag is passed on unchanged, so whether anything is kept depends entirely on
        // the native side.
        setAwayStatusSelectedOptionsNative(options, save);
    }

    /** The texts of the dialog that adds a number to send calls to, and the routing options so far. */
    public AwayAddNumberDialog getAddNumberDialog()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");
        return getAddNumberDialogNative();
    }

    /** Adds [item] to the numbers calls may be sent to while away. */
    public void appendAndSaveTransferNumber(AwayTransferItem item)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");
        // The item is handed to native code as given, and nothing is returned.
        appendAndSaveTransferNumberNative(item);
    }

    /** Whether [text] is a phone number or an extension calls can be sent to. */
    public boolean isValidPhoneNumberOrExtension(String text)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IProfileViewModel is destroyed");
        // The native boolean is returned directly without being logged.
        return isValidPhoneNumberOrExtensionNative(text);
    }

    /**
     * Each call asks UcfViewModels.INSTANCE to remove this instance, but only a call that finds a
     * nonzero handle releases the native side, so calling it again is harmless.
     */
    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            // With the handle at 0, every guarded method throws from now on.
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * All of these natives are private, so they are reached only through public methods that check
     * m_handle first.
     */
    private native Profile getProfileNative();
    private native void setDndStatusNative(DndOption option, long period);
    private native void setSelfDisplayNameNative(String displayName);
    private native void setSelfAvatarNative(String filePath);
    private native void setBusyStatusNative(DndOption option, long period);
    private native void setCustomStatusNative(String text, CustomStatusDurationPreset preset, long expiryTime);
    private native void clearCustomStatusNative();
    private native AwayStatusDialog getAwayStatusDialogNative();
    private native AwayStatusSelectedOptions getAwayStatusSelectedOptionsNative();
    private native void setAwayStatusSelectedOptionsNative(AwayStatusSelectedOptions options, boolean save);
    private native AwayAddNumberDialog getAddNumberDialogNative();
    private native void appendAndSaveTransferNumberNative(AwayTransferItem item);
    private native boolean isValidPhoneNumberOrExtensionNative(String text);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
