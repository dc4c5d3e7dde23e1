/*
 * The calling hub's call history for the call screens: one call history item at a time, looked up
 * in the core by the session id of its call or by its own id.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.viewmodels.ICallingHubCallHistoryViewModel

open class CallingHubCallHistoryViewModel(
    private val scfCallingHubCallHistoryViewModel: ICallingHubCallHistoryViewModel
) : ViewModel() {

    fun getItemBySessionId(sessionId: String): CallHistoryItem =
        scfCallingHubCallHistoryViewModel.getItemBySessionId(sessionId)

    fun getItemByUUID(id: String): CallHistoryItem = scfCallingHubCallHistoryViewModel.getItemByUUID(id)
}
