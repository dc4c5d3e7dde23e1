/*
 * The caller-line shortcut's view model over the core's caller ID shortcut view model: it holds
 * the line the shortcut bar of a calling screen shows, read from the core when the model is made.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData
import com.daltadex.scf.commonhead.viewmodels.ICallerIdShortcutViewModel

class CallerIdShortcutViewModel(scfCallerIdShortcutViewModel: ICallerIdShortcutViewModel) : ViewModel() {
    val callerLineInfoShortcutData: LiveData<CallerLineInfoShortcutData?> =
        MutableLiveData(scfCallerIdShortcutViewModel.callerLineInfoShortcutData)
}
