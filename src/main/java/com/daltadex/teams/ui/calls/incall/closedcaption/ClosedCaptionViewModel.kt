/*
 * The captions of a call, over the core's closed caption view model: initialize sets it on the
 * call, turnOnTranscription asks the core to transcribe the call, and captionsList gives what was
 * said so far (speaker, words, time into the call), again each time the core says it changed.
 */
package com.daltadex.teams.ui.calls.incall.closedcaption

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CaptionItem
import com.daltadex.scf.commonhead.viewmodels.IClosedCaptionViewModel
import com.daltadex.scf.commonhead.viewmodels.IClosedCaptionViewModelCallback
import com.daltadex.teams.appshared.utils.toUuid

class ClosedCaptionViewModel(private val scfClosedCaptionViewModel: IClosedCaptionViewModel) : ViewModel(),
    IClosedCaptionViewModelCallback {

    private val _captionsList = MutableLiveData<List<CaptionItem>>()
    val captionsList: LiveData<List<CaptionItem>> = _captionsList

    var captionsType: CaptionsType = CaptionsType.Captions
        private set

    fun initialize(callId: String, type: CaptionsType) {
        captionsType = type
        scfClosedCaptionViewModel.setCallId(callId.toUuid())
        scfClosedCaptionViewModel.register(this)
        onCaptionsChanged()
    }

    fun turnOnTranscription() {
        scfClosedCaptionViewModel.turnOnTranscription()
    }

    override fun onCaptionsChanged() {
        _captionsList.postValue(scfClosedCaptionViewModel.captions.orEmpty())
    }
}
