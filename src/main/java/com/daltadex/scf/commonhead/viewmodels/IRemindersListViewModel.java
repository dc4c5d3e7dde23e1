/*
 * Java front of the core's native reminders list view model: the rows of the user's reminders on
 * messages, as the core lays them out under their headers. AndroidViewModelFactory gives it the
 * handle of its native side. setReminder sets (or, with a time of 0, removes) the reminder on a
 * message. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ReminderRow;
import java.util.List;
import java.util.UUID;

public class IRemindersListViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public List<ReminderRow> getReminderRows()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IRemindersListViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IRemindersListViewModel", "getReminderRows", new String[0], new Object[0]);

        List<ReminderRow> _result = getReminderRowsNative();
        LogHelper.logFunctionReturn("IRemindersListViewModel", "getReminderRows", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void setReminder(UUID conversationId, UUID messageId, long reminderTime)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IRemindersListViewModel is destroyed");

        LogHelper.logFunctionCall("IRemindersListViewModel", "setReminder", new String[] {"conversationId", "messageId", "reminderTime"}, new Object[] {conversationId, messageId, reminderTime});
        setReminderNative(conversationId, messageId, reminderTime);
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
    private native List<ReminderRow> getReminderRowsNative();
    private native void setReminderNative(UUID conversationId, UUID messageId, long reminderTime);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
