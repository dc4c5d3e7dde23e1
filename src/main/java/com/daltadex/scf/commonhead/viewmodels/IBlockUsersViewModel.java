/*
 * Java front of the core's native block users view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.CallBlockAction;
import java.util.ArrayList;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IBlockUsersViewModel extends UcfViewModelBase
{

    /** Whether the user may block callers. */
    public boolean isCallBlockingEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IBlockUsersViewModel", "isCallBlockingEnabled", new String[0], new Object[0]);

        boolean _result = isCallBlockingEnabledNative();
        LogHelper.logFunctionReturn("IBlockUsersViewModel", "isCallBlockingEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The numbers the user blocked, in the order they were blocked. */
    public ArrayList<String> getBlockedNumbers()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IBlockUsersViewModel", "getBlockedNumbers", new String[0], new Object[0]);

        ArrayList<String> _result = getBlockedNumbersNative();
        LogHelper.logFunctionReturn("IBlockUsersViewModel", "getBlockedNumbers", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Blocks calls from number; answers the service's reason when it refuses, else an empty string. */
    public String blockNumber(String number)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IBlockUsersViewModel", "blockNumber", new String[]{"number"}, new Object[]{number});

        String _result = blockNumberNative(number);
        LogHelper.logFunctionReturn("IBlockUsersViewModel", "blockNumber", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Unblocks calls from numbers; answers the service's reason when it refuses, else an empty string. */
    public String unblockNumbers(ArrayList<String> numbers)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IBlockUsersViewModel", "unblockNumbers", new String[]{"numbers"}, new Object[]{numbers});

        String _result = unblockNumbersNative(numbers);
        LogHelper.logFunctionReturn("IBlockUsersViewModel", "unblockNumbers", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** How many numbers the user may block. */
    public int getMaxBlockedNumbers()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IBlockUsersViewModel", "getMaxBlockedNumbers", new String[0], new Object[0]);

        int _result = getMaxBlockedNumbersNative();
        LogHelper.logFunctionReturn("IBlockUsersViewModel", "getMaxBlockedNumbers", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** What failed, in words, when action failed. */
    public String getCallBlockActionDescription(CallBlockAction action)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IBlockUsersViewModel", "getCallBlockActionDescription", new String[]{"action"}, new Object[]{action});

        String _result = getCallBlockActionDescriptionNative(action);
        LogHelper.logFunctionReturn("IBlockUsersViewModel", "getCallBlockActionDescription", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The people the user keeps from seeing their presence, in the order blocked. */
    public ArrayList<BuddyContact> getPresenceBlockedContacts()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IBlockUsersViewModel", "getPresenceBlockedContacts", new String[0], new Object[0]);

        ArrayList<BuddyContact> _result = getPresenceBlockedContactsNative();
        LogHelper.logFunctionReturn("IBlockUsersViewModel", "getPresenceBlockedContacts", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Keeps contact from seeing the user's presence; answers the service's reason when it refuses, else an empty string. */
    public String blockPresence(BuddyContact contact)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IBlockUsersViewModel", "blockPresence", new String[]{"contact"}, new Object[]{contact});

        String _result = blockPresenceNative(contact);
        LogHelper.logFunctionReturn("IBlockUsersViewModel", "blockPresence", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Lets the contact of contactId see the user's presence again. */
    public void unblockPresence(String contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        LogHelper.logFunctionCall("IBlockUsersViewModel", "unblockPresence", new String[]{"contactId"}, new Object[]{contactId});
        unblockPresenceNative(contactId);
    }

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
    private native ArrayList<String> getBlockedNumbersNative();
    private native String blockNumberNative(String number);
    private native String unblockNumbersNative(ArrayList<String> numbers);
    private native int getMaxBlockedNumbersNative();
    private native String getCallBlockActionDescriptionNative(CallBlockAction action);
    private native boolean isCallBlockingEnabledNative();
    private native ArrayList<BuddyContact> getPresenceBlockedContactsNative();
    private native String blockPresenceNative(BuddyContact contact);
    private native void unblockPresenceNative(String contactId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
