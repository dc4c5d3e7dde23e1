/*
 * The caller-line shortcut's view model over the core's caller ID shortcut view model: it holds
 * the line the shortcut bar of a calling screen shows, read from the core when the model is made
 * and again on refresh (the core's front sends no change of its own).
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData
import com.daltadex.scf.commonhead.viewmodels.ICallerIdShortcutViewModel

class CallerIdShortcutViewModel(private val scfCallerIdShortcutViewModel: ICallerIdShortcutViewModel) : ViewModel() {
    private val data = MutableLiveData(scfCallerIdShortcutViewModel.callerLineInfoShortcutData)
    val callerLineInfoShortcutData: LiveData<CallerLineInfoShortcutData?> = data

    /** Reads the line again, e.g. when a screen shows the bar after the user picked another line. */
    fun refresh() {
        data.value = scfCallerIdShortcutViewModel.callerLineInfoShortcutData
    }
}
