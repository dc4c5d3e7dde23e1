/*
 * The user's call-center (call queue) agent state, which the core's call-center service keeps: the
 * agent's availability (ACD state) with its text, the unavailable codes the agent may give, and
 * whether the newer agent sign-in is on. Until the core reports a state the agent has none, and
 * the drawer's call-queue row shows no subtitle.
 */
package com.daltadex.teams.ui.calls.callqueues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallCenterAgentACDState
import com.daltadex.scf.commonhead.viewmodels.INativeCallQueueViewModel
import com.daltadex.teams.logging.TeamsLogger

class NativeCallQueueViewModel(private val scfNativeCallQueueViewModel: INativeCallQueueViewModel) : ViewModel() {

    data class AgentACDState(val acdState: CallCenterAgentACDState?, val acdText: String)

    data class UnavailableCode(val code: String)

    private val status = MutableLiveData<AgentACDState>()

    /** Emits each time the agent's state changes. */
    val callCenterStatus: LiveData<AgentACDState>
        get() = status

    val callCenterAgentACDState: AgentACDState
        get() = status.value ?: AgentACDState(null, "")

    var isCxEssentialsSigninEnhancementEnabled = false
        private set

    var isAgentUnavailableCodesEnabled = false
        private set

    var selectedUnavailableCode = UnavailableCode("")
        private set

    var defaultUnavailableCode = UnavailableCode("")
        private set

    fun sendCallQueueTelemetry() {
        TeamsLogger.info("BWC-CALL-CENTER:", "call queues opened, state ${callCenterAgentACDState.acdState}")
    }
}
