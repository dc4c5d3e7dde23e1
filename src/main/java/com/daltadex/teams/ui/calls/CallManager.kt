/*
 * Keeps the view model of each call the user is in, by call id: the in-call screens of one call
 * (the call screen, hold, AI notes) share the CallingViewModel that getCallViewModel makes the
 * first time it is asked for that call. A held call can be resumed only while the phone's own dialer
 * has no call in progress. The calls in progress (active or on hold) are those whose info still
 * offers to end them; the screens ask before doing what would end a call (signing out). It also
 * keeps the id of the call in progress and the conversation whose content the user asked to share
 * into the call.
 */
package com.daltadex.teams.ui.calls

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallViewModel
import com.daltadex.scf.commonhead.viewmodels.IMobileCallControlViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CallManager : KoinComponent {
    private val audioManager: AudioManager by lazy { get<Context>().getSystemService(AudioManager::class.java) }

    private val callViewModels = LinkedHashMap<String, CallingViewModel>()

    /** The call in progress, or empty. */
    var activeCallId: String = ""

    /** A conversation id to share into the active call (share-only mode). */
    val imOnlyShareData = MutableLiveData<String>()

    fun getCallViewModel(callId: String): CallingViewModel =
        callViewModels.getOrPut(callId) {
            CallingViewModel(callId, get<ICallViewModel>(), CallControlViewModel(get<IMobileCallControlViewModel>())).also { vm ->
                callIds.addSource(vm.callInfo) { callIds.value = callIdList }
            }
        }

    private val callIds = MediatorLiveData<List<String>>()

    /** The ids of the calls in progress, told again each time a call's info changes. */
    val callIdsLiveData: LiveData<List<String>> = callIds

    /** A held call can be resumed unless a call of the phone's own dialer is in progress. */
    fun canResumeCall(): Boolean = audioManager.mode != AudioManager.MODE_IN_CALL

    /** The ids of the calls in progress, in the order they started. */
    val callIdList: MutableList<String>
        get() = callViewModels.filterValues { vm ->
            vm.callInfo.value?.audioControlButtons.orEmpty().any { it.buttonControlType == ButtonControlType.EndCall }
        }.keys.toMutableList()

    fun hasActiveOrHoldCall(): Boolean = callIdList.isNotEmpty()
}
