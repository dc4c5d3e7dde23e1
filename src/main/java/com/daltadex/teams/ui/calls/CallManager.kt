/*
 * Keeps the view model of each call, by call id (the screens of one call share the one
 * getCallViewModel makes the first time it is asked), the id of the call in progress, and the
 * conversation whose content the user asked to share into the call.
 */
package com.daltadex.teams.ui.calls

import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CallManager : KoinComponent {
    private val callViewModels = HashMap<String, CallingViewModel>()

    /** The call in progress, or empty. */
    var activeCallId: String = ""

    /** A conversation id to share into the active call (share-only mode). */
    val imOnlyShareData = MutableLiveData<String>()

    fun getCallViewModel(callId: String): CallingViewModel =
        callViewModels.getOrPut(callId) { CallingViewModel(callId, get()) }
}
