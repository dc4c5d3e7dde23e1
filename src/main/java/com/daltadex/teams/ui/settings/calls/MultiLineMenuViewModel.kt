/*
 * Wraps the core's multi line menu view model for the caller line menu: it loads the menu (the
 * user's lines and the caller IDs under them, the one chosen for outgoing calls marked) and hands a
 * chosen line to the core. While the core sets the line a progress banner shows; when it answers,
 * success goes back to the screen that opened the menu and failure shows the error banner with the
 * menu reloaded. It registers itself as the core's callback and undoes that in onCleared.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MultilineMenuInfo
import com.daltadex.scf.commonhead.models.MultilineModel
import com.daltadex.scf.commonhead.viewmodels.IMultiLineMenuViewModel
import com.daltadex.scf.commonhead.viewmodels.IMultiLineMenuViewModelCallback

class MultiLineMenuViewModel(
    private val scfMultiLineMenuViewModel: IMultiLineMenuViewModel
) : ViewModel(), IMultiLineMenuViewModelCallback {

    private val multilineMenuInfoData = MutableLiveData<MultilineMenuInfo>()
    val multilineMenuInfo: LiveData<MultilineMenuInfo> get() = multilineMenuInfoData

    private val navigateBack = MutableLiveData(false)
    val navigateBackLiveData: LiveData<Boolean> get() = navigateBack

    val showErrorBanner = MutableLiveData(false)

    private val progressBanner = MutableLiveData(false)
    val showProgressBanner: LiveData<Boolean> get() = progressBanner

    init {
        scfMultiLineMenuViewModel.register(this)
    }

    fun getMultilineMenuInfo() {
        multilineMenuInfoData.value = scfMultiLineMenuViewModel.multilineMenuInfo
    }

    /** The line already chosen is kept as it is; another goes to the core. */
    fun setCallerLineInfo(model: MultilineModel) {
        if (model.isSelected || progressBanner.value == true) return
        showErrorBanner.value = false
        progressBanner.value = true
        scfMultiLineMenuViewModel.setCallerLineInfo(model)
    }

    override fun onCallerLineInfoSet(success: Boolean) {
        progressBanner.postValue(false)
        if (success) {
            navigateBack.postValue(true)
        } else {
            multilineMenuInfoData.postValue(scfMultiLineMenuViewModel.multilineMenuInfo)
            showErrorBanner.postValue(true)
        }
    }

    override fun onCleared() {
        scfMultiLineMenuViewModel.unregister()
        super.onCleared()
    }
}
