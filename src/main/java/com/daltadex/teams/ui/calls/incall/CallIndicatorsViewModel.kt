/*
 * Connects the shared ICallIndicatorsViewModel to Android LiveData for the in-call indicator UI.
 * The instance registers itself as the shared model's callback when constructed and unregisters in
 * onCleared, so the two lifetimes are bound together. Each indicator callback updates the AI
 * assistant icon visibility or item, then republishes the full icon list read back from the shared
 * model. All updates use postValue, which may be called from any thread; observers receive the
 * latest value on the main thread, and rapid posts can merge into one delivery.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallIndicatorType
import com.daltadex.scf.commonhead.models.CallIndicatorsConfig
import com.daltadex.scf.commonhead.models.CallIndicatorsIconItem
import com.daltadex.scf.commonhead.models.CallIndicatorsListItem
import com.daltadex.scf.commonhead.viewmodels.ICallIndicatorsViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallIndicatorsViewModelCallback
import java.util.UUID

class CallIndicatorsViewModel(private val scfCallIndicatorsVM: ICallIndicatorsViewModel) : ViewModel(), ICallIndicatorsViewModelCallback {
    private var _aiAssistantIndicatorIconLiveData = MutableLiveData<Boolean>()
    private var _aiAssistantIndicatorItemLiveData = MutableLiveData<CallIndicatorsListItem>()
    /**
     * Always refilled from the shared model's indicatorIconList rather than from callback
     * arguments.
     */
    val aiNoteIndicatorsData: MutableLiveData<List<CallIndicatorsIconItem>> = MutableLiveData()

    val aiAssistantIndicatorItemLiveData: LiveData<CallIndicatorsListItem> =
        _aiAssistantIndicatorItemLiveData
    val aiAssistantIndicatorIconLiveData: LiveData<Boolean> = _aiAssistantIndicatorIconLiveData

    init {
        scfCallIndicatorsVM.register(this)
    }

    override fun onCleared() {
        scfCallIndicatorsVM.unregisterAndDestructor()
    }

    /**
     * Wraps the supported types in a fresh config and passes it to the shared model together with
     * the call id.
     */
    fun initialize(callId: UUID, supportedIndicators: List<CallIndicatorType>) {
        val config = CallIndicatorsConfig().also {
            it.supportedIndicators = supportedIndicators
        }
        scfCallIndicatorsVM.initialize(callId, config)
    }

    fun getCallIndicatorsIconItems(): List<CallIndicatorsIconItem> {
        return scfCallIndicatorsVM.indicatorIconList
    }

    /**
     * Only AiAssistant changes the boolean; other types just refresh the icon list.
     */
    override fun onCallIndicatorsIconAdded(indicatorType: CallIndicatorType) {
        if (indicatorType == CallIndicatorType.AiAssistant) {
            _aiAssistantIndicatorIconLiveData.postValue(true)
        }
        aiNoteIndicatorsData.postValue(getCallIndicatorsIconItems())
    }

    override fun onCallIndicatorsIconRemoved(indicatorType: CallIndicatorType) {
        if (indicatorType == CallIndicatorType.AiAssistant) {
            _aiAssistantIndicatorIconLiveData.postValue(false)
        }
        aiNoteIndicatorsData.postValue(getCallIndicatorsIconItems())
    }

    override fun onCallIndicatorsIconsUpdate(callIndicatorsIconItems: List<CallIndicatorsIconItem>) {
        // The boolean follows showIcon of the first AiAssistant entry; if the list has no such
        // entry, false is posted.
        callIndicatorsIconItems.firstOrNull { it.indicatorType == CallIndicatorType.AiAssistant }
            ?.let {
                _aiAssistantIndicatorIconLiveData.postValue(it.showIcon)
            } ?: _aiAssistantIndicatorIconLiveData.postValue(false)
        aiNoteIndicatorsData.postValue(getCallIndicatorsIconItems())
    }

    override fun onCallIndicatorsItemsUpdate(callIndicatorsListItems: List<CallIndicatorsListItem>) {
        // When no AiAssistant entry exists, the icon flag is set to false and the item LiveData
        // keeps its last value.
        callIndicatorsListItems.firstOrNull { it.indicatorType == CallIndicatorType.AiAssistant }
            ?.let {
                _aiAssistantIndicatorItemLiveData.postValue(it)
            } ?: _aiAssistantIndicatorIconLiveData.postValue(false)
        aiNoteIndicatorsData.postValue(getCallIndicatorsIconItems())
    }
}
