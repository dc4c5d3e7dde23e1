/*
 * Java front of the core's native avatar view model. AndroidViewModelFactory gives it the handle of
 * its native side. Each public operation rejects use after teardown by checking m_handle, logs the
 * call and its duration through LogHelper, and delegates to a private native method. An
 * IAvatarViewModelCallback is attached with register and removed with unregister. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.Avatar;
import com.daltadex.scf.commonhead.models.ImageSize;
import java.util.UUID;

public class IAvatarViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(IAvatarViewModelCallback handler)
    {
        // The core keeps the handler and calls it back through IAvatarViewModelCallback's Native
        // methods.
        registerNative(handler);
    }

    /**
     * Like register, this has no m_handle check.
     */
    public void unregister()
    {
        unregisterNative();
    }

    @Override
    public void ucfSignOut()
    {
        // The callback is removed before the native view model is released, so no avatar event
        // reaches the handler during or after teardown.
        unregister();
        // destructor also drops this instance from UcfViewModels.INSTANCE.
        destructor();
    }

    public UUID getSelfId()
    {
        // The check turns use after destructor into a Java exception instead of a native call on a
        // zeroed handle.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAvatarViewModel is destroyed");

        // Unlike the callback side, the clock starts before the call is logged, so the reported
        // duration includes that logging.
        long _startTime = System.currentTimeMillis();
        // Empty name and value arrays are passed, so no arguments are logged for any call in this
        // class, even those that take some.
        LogHelper.logFunctionCall("IAvatarViewModel", "getSelfId", new String[0], new Object[0]);

        UUID _result = getSelfIdNative();
        // The returned value is handed to the logger, so the id appears in the return entry.
        LogHelper.logFunctionReturn("IAvatarViewModel", "getSelfId", System.currentTimeMillis() - _startTime, _result);
        // There is no finally block, so if the native call throws, no return entry is logged and
        // the exception goes to the caller.
        return _result;
    }

    public Avatar getAvatarWithDisplayName(String displayName)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAvatarViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAvatarViewModel", "getAvatarWithDisplayName", new String[0], new Object[0]);

        // displayName goes to native code as given; nothing here checks it for null or empty.
        Avatar _result = getAvatarWithDisplayNameNative(displayName);
        LogHelper.logFunctionReturn("IAvatarViewModel", "getAvatarWithDisplayName", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public Avatar getContactAvatar(UUID id, ImageSize size, UUID callId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAvatarViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAvatarViewModel", "getContactAvatar", new String[0], new Object[0]);

        // callId is only forwarded; size chooses which image size is asked for.
        Avatar _result = getContactAvatarNative(id, size, callId);
        LogHelper.logFunctionReturn("IAvatarViewModel", "getContactAvatar", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public Avatar getConversationAvatar(UUID id, ImageSize size)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAvatarViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAvatarViewModel", "getConversationAvatar", new String[0], new Object[0]);

        Avatar _result = getConversationAvatarNative(id, size);
        LogHelper.logFunctionReturn("IAvatarViewModel", "getConversationAvatar", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * This overload calls a separate native method that takes only the id, but it logs under the
     * same name as the two-argument form, so the log does not tell them apart.
     */
    public Avatar getConversationAvatar(UUID id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAvatarViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAvatarViewModel", "getConversationAvatar", new String[0], new Object[0]);

        Avatar _result = getConversationAvatarNative(id);
        LogHelper.logFunctionReturn("IAvatarViewModel", "getConversationAvatar", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public Avatar getMeetingAvatar(UUID id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAvatarViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAvatarViewModel", "getMeetingAvatar", new String[0], new Object[0]);

        Avatar _result = getMeetingAvatarNative(id);
        LogHelper.logFunctionReturn("IAvatarViewModel", "getMeetingAvatar", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public Avatar getDeviceAvatar(UUID id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAvatarViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAvatarViewModel", "getDeviceAvatar", new String[0], new Object[0]);

        Avatar _result = getDeviceAvatarNative(id);
        LogHelper.logFunctionReturn("IAvatarViewModel", "getDeviceAvatar", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public Avatar getSmsChatAvatar(UUID id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAvatarViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAvatarViewModel", "getSmsChatAvatar", new String[0], new Object[0]);

        Avatar _result = getSmsChatAvatarNative(id);
        LogHelper.logFunctionReturn("IAvatarViewModel", "getSmsChatAvatar", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // The garbage collector calls this on its own thread; since destructor is idempotent,
        // running it after an explicit destructor only repeats the registry removal.
        destructor();
    }

    /**
     * Being final, subclasses cannot change the order of release, zeroing and removal.
     */
    public final void destructor()
    {
        // Once m_handle is 0, later calls skip the native release, so the native side is released
        // at most once by this path.
        if (m_handle != 0)
        {
            destructorNative();
            // The handle is zeroed only after destructorNative returns; if that call throws,
            // m_handle stays nonzero and the guarded methods still accept calls.
            m_handle = 0;
        }

        // This runs on every call, including when the handle was already 0.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(IAvatarViewModelCallback handler);

    /**
     * These are bound through JNI, so calling one before its native library is loaded throws
     * UnsatisfiedLinkError.
     */
    private native void unregisterNative();

    private native void destructorNative();

    private final native UUID getSelfIdNative();

    private final native Avatar getAvatarWithDisplayNameNative(String displayName);

    private final native Avatar getContactAvatarNative(UUID id, ImageSize size, UUID callId);

    private final native Avatar getConversationAvatarNative(UUID id, ImageSize size);

    /**
     * Java overloading picks this method or the two-argument one by signature, and each binds to
     * its own native function.
     */
    private final native Avatar getConversationAvatarNative(UUID id);

    private final native Avatar getMeetingAvatarNative(UUID id);

    private final native Avatar getDeviceAvatarNative(UUID id);

    private final native Avatar getSmsChatAvatarNative(UUID id);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
