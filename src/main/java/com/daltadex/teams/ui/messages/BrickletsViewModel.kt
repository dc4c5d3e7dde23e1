/*
 * The app side of the core's bricklets view model: the user's ongoing calls ("bricklets") and what
 * their join button does (join, open the interstitial, share, move the call here, or warn that the
 * user is already in a call), with the text the button shows and the move-call prompt's texts, and
 * the ids of the calls that end (closedCallIds), as the core reports them. It registers itself as
 * the core's callback and undoes that in onCleared.
 */
package com.daltadex.teams.ui.messages

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.scf.commonhead.models.CallButtonExport
import com.daltadex.scf.commonhead.models.CallPullAlertStrings
import com.daltadex.scf.commonhead.viewmodels.IBrickletsViewModel
import com.daltadex.scf.commonhead.viewmodels.IBrickletsViewModelCallback
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BrickletsViewModel(private val scfBrickletsViewModel: IBrickletsViewModel) : ViewModel(), IBrickletsViewModelCallback {

    private val closedCalls = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** The ids of the ongoing calls that end. */
    val closedCallIds: SharedFlow<String> get() = closedCalls

    init {
        scfBrickletsViewModel.register(this)
    }

    override fun onCallClosed(callId: String) {
        closedCalls.tryEmit(callId)
    }

    override fun onCleared() {
        scfBrickletsViewModel.unregister()
        super.onCleared()
    }

    fun shouldShowBricklets(): Boolean = scfBrickletsViewModel.shouldShowBricklets()

    /** The ongoing calls the user can join or return to. */
    val bricklets: List<Bricklet>
        get() = scfBrickletsViewModel.bricklets

    fun getBrickletCallText(callId: UUID): String = scfBrickletsViewModel.getBrickletCallText(callId)

    fun joinCallButtonExport(callId: UUID, conversationId: UUID): CallButtonExport =
        scfBrickletsViewModel.joinCallButtonExport(callId, conversationId)

    fun joinCall(callId: UUID) = scfBrickletsViewModel.joinCall(callId)

    val callPullAlertStrings: CallPullAlertStrings
        get() = scfBrickletsViewModel.callPullAlertStrings
}
