/*
 * The reminders list's view model over the core's reminders list view model: the rows the core lays
 * out (a header over the overdue reminders, one over the pending ones, and each reminder on a
 * message), read again each time the list is shown.
 */
package com.daltadex.teams.ui.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ReminderRow
import com.daltadex.scf.commonhead.viewmodels.IRemindersListViewModel

class RemindersListViewModel(private val scfRemindersListViewModel: IRemindersListViewModel) : ViewModel() {
    private val _reminderRows = MutableLiveData<List<ReminderRow>>(emptyList())
    val reminderRows: LiveData<List<ReminderRow>> = _reminderRows

    fun refresh() {
        _reminderRows.value = scfRemindersListViewModel.reminderRows.orEmpty()
    }
}
