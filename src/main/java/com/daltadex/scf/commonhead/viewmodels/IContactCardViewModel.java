/*
 * Java front of the core's native contact card view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.ContactCardModel;
import java.util.UUID;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IContactCardViewModel extends UcfViewModelBase
{

    /**
     * Sign-out tears the view model down through destructor, so any later guarded call on this
     * instance throws IllegalStateException.
     */
    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // The collector may run this after ucfSignOut or an explicit destructor; m_handle is then
        // 0, so only the registry removal runs again and the native side is not released a second
        // time.
        destructor();
    }

    /**
     * Each guarded method below follows the same steps in order: check the handle, take a start
     * time, log the call, run the native method, then log the return with the elapsed
     * milliseconds.
     */
    public ContactCardModel initialize(UUID contactId, boolean fromIMC, UUID sourceId)
    {
        // A handle of 0 means destructor has run, or that no native handle was ever stored, since
        // a long field starts at 0; the check keeps the native method from running without a live
        // native view model.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactCardViewModel is destroyed");

        // The start time is taken before logFunctionCall, so the logged duration includes that
        // logging; for example a start of 1000 and an end of 1042 logs 42.
        long _startTime = System.currentTimeMillis();
        // Names and values are paired by position, so the first name goes with the first value,
        // and both arrays must stay the same length and order as the parameters.
        LogHelper.logFunctionCall("IContactCardViewModel", "initialize", new String[]{"contactId", "fromIMC", "sourceId"}, new Object[]{contactId, fromIMC, sourceId});

        // If the native call throws, the exception passes straight out and logFunctionReturn is
        // never reached, so no return line is logged for that call.
        ContactCardModel _result = initializeNative(contactId, fromIMC, sourceId);
        LogHelper.logFunctionReturn("IContactCardViewModel", "initialize", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isUCCopyMyNumberEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactCardViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // With no arguments, empty name and value arrays are passed, so the call line carries only
        // the class and method names.
        LogHelper.logFunctionCall("IContactCardViewModel", "isUCCopyMyNumberEnabled", new String[0], new Object[0]);

        boolean _result = isUCCopyMyNumberEnabledNative();
        LogHelper.logFunctionReturn("IContactCardViewModel", "isUCCopyMyNumberEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isSmsContact()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactCardViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactCardViewModel", "isSmsContact", new String[0], new Object[0]);

        boolean _result = isSmsContactNative();
        LogHelper.logFunctionReturn("IContactCardViewModel", "isSmsContact", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The SMS chat with phoneNumber (made if there is none yet); its id, or null when the core could not. */
    public String getOrCreateSmsChat(UUID contactId, String phoneNumber, String origin)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactCardViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactCardViewModel", "getOrCreateSmsChat", new String[]{"contactId", "phoneNumber", "origin"}, new Object[]{contactId, phoneNumber, origin});

        String _result = getOrCreateSmsChatNative(contactId, phoneNumber, origin);
        LogHelper.logFunctionReturn("IContactCardViewModel", "getOrCreateSmsChat", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void saveContact(UUID contactId, String phoneNumber, String newPhoneNumber, String origin)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactCardViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactCardViewModel", "saveContact", new String[]{"contactId", "phoneNumber", "newPhoneNumber", "origin"}, new Object[]{contactId, phoneNumber, newPhoneNumber, origin});

        saveContactNative(contactId, phoneNumber, newPhoneNumber, origin);
        // Void methods log the string "void" as their result rather than null.
        LogHelper.logFunctionReturn("IContactCardViewModel", "saveContact", System.currentTimeMillis() - _startTime, "void");
    }

    public void removeFromContactList()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactCardViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactCardViewModel", "removeFromContactList", new String[0], new Object[0]);

        removeFromContactListNative();
        LogHelper.logFunctionReturn("IContactCardViewModel", "removeFromContactList", System.currentTimeMillis() - _startTime, "void");
    }

    public String joinPersonalMeetingRoom()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactCardViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactCardViewModel", "joinPersonalMeetingRoom", new String[0], new Object[0]);

        String _result = joinPersonalMeetingRoomNative();
        LogHelper.logFunctionReturn("IContactCardViewModel", "joinPersonalMeetingRoom", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }
    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            // Zeroing the handle after destructorNative makes any repeat call skip the native
            // release and makes every guarded method throw from now on.
            m_handle = 0;
        }

        // This runs on every call, even when the handle was already 0, so the removal from the
        // registry is attempted each time destructor is called.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * Each native method is private and is reached only through its public method above, which
     * does the handle check and, for all but destructor, the logging.
     */
    private native ContactCardModel initializeNative(UUID contactId, boolean fromIMC, UUID sourceId);
    private native boolean isUCCopyMyNumberEnabledNative();
    private native boolean isSmsContactNative();
    private native String getOrCreateSmsChatNative(UUID contactId, String phoneNumber, String origin);
    private native void saveContactNative(UUID contactId, String phoneNumber, String newPhoneNumber, String origin);
    private native void removeFromContactListNative();
    private native String joinPersonalMeetingRoomNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
