/*
 * The AI assistant tab of the meeting options screen: the assistant's options for one meeting,
 * each a choice among its items. The meeting's assistant service is not part of the app; until a
 * meeting gives options, the list is empty and the screen shows no assistant tab.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.AIAssistantOption
import com.daltadex.scf.commonhead.models.MobileAiAssistantActionType
import java.util.UUID

class AiAssistantOptionsViewModel : ViewModel() {

    private var callId: UUID? = null

    var aiAssistantOptions: List<AIAssistantOption> = emptyList()
        private set
    private val _aiAssistantOptionLiveData = MutableLiveData<List<AIAssistantOption>>()
    val aiAssistantOptionLiveData: LiveData<List<AIAssistantOption>> = _aiAssistantOptionLiveData

    fun initialize(callId: UUID) {
        this.callId = callId
        _aiAssistantOptionLiveData.value = aiAssistantOptions
    }

    /** Selects the item of [type] within its option, and none other there. */
    fun selectAiAssistantOptionItem(type: MobileAiAssistantActionType) {
        aiAssistantOptions.filter { option -> option.optionItems.any { it.type == type } }
            .forEach { option -> option.optionItems.forEach { it.isSelected = it.type == type } }
        _aiAssistantOptionLiveData.value = aiAssistantOptions
    }

    /** The selections stay with the options shown; there is no assistant service to send them to. */
    fun saveAiAssistantOptions() {
        _aiAssistantOptionLiveData.value = aiAssistantOptions
    }
}
