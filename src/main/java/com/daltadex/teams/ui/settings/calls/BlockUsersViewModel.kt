/*
 * Blocking callers, as the calling settings page offers it: whether the user may block callers,
 * read from the core's view model, and the same as LiveData for the page to watch.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.IBlockUsersViewModel

class BlockUsersViewModel(private val scfBlockUsersViewModel: IBlockUsersViewModel) : ViewModel() {

    val isCallBlockingEnabled: Boolean get() = scfBlockUsersViewModel.isCallBlockingEnabled

    val blockUserConfigValue: LiveData<Boolean> = MutableLiveData(isCallBlockingEnabled)
}
