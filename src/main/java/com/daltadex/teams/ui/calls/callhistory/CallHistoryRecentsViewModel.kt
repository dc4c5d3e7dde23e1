/*
 * Connects the calling hub view model to the call history UI. It registers itself as the hub's
 * callback and fills the filter lists from the info that initialize returns. Every later
 * CallingHubInfo change is published again. Filter tabs and multiline filters are exposed as
 * LiveData, while the selected tab and line sit in a StateFlow that selectTab overwrites. When
 * this view model is cleared, it unregisters from the hub view model it was given and tears that
 * view model down.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CallingHubInfo
import com.daltadex.scf.commonhead.models.CallingHubTabItem
import com.daltadex.scf.commonhead.models.CallingHubTabType
import com.daltadex.scf.commonhead.models.MultilineFilterModel
import com.daltadex.scf.commonhead.viewmodels.ICallingHubViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallingHubViewModelCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class CallHistoryRecentsViewModel(
    private val scfCallingHubViewModel: ICallingHubViewModel
) : ViewModel(),
    ICallingHubViewModelCallback {

    /**
     * Supported filters.
     *
     * Only tab items of the Missed and Recordings types are kept from the calling hub info.
     */
    private val supportedFilters = listOf(CallingHubTabType.Missed,CallingHubTabType.Recordings)
    private val _callingFiltersLiveData = MutableLiveData<List<CallingHubTabItem>>(emptyList())
    private val _multilineFilterLiveData =
        MutableLiveData<List<MultilineFilterModel>>(emptyList())

    /**
     * Starts on the All tab with line -1 and an empty name until selectTab is called.
     */
    private  val _selectedTab = MutableStateFlow<SelectedTab>(SelectedTab(CallingHubTabType.All,
        SelectedLine(-1, "")))
    val selectedTab = _selectedTab.asStateFlow()

    /**
     * Return LiveData with list of filters.
     */
    val callingFilters: LiveData<List<CallingHubTabItem>>
        get() = _callingFiltersLiveData

    val multilineFilter: LiveData<List<MultilineFilterModel>>
        get() = _multilineFilterLiveData

    init {
        // Registration comes before initialize, so the callback is in place before the first info
        // is read.
        scfCallingHubViewModel.register(this@CallHistoryRecentsViewModel)
        val info = scfCallingHubViewModel.initialize()
        updateFiltersInfo(info)
    }

    override fun onCleared() {
        super.onCleared()
        // This ends the hub view model passed in, so it must not be needed after this owner is
        // cleared.
        scfCallingHubViewModel.unregisterAndDestructor()
    }

    override fun onCallingHubInfoChanged(info: CallingHubInfo) {
        updateFiltersInfo(info)
    }
    /**
     * Called when a tab is clicked
     * @param selectedTab -> selectedTab clicked. One of the values from [CallingHubTabType]
     */
    fun selectTab(selectedTab: CallingHubTabType,selectedLine: SelectedLine) {
        // Tab and line are replaced together as one new SelectedTab value.
        _selectedTab.value = SelectedTab(selectedTab, selectedLine)
    }

    private fun updateFiltersInfo(info: CallingHubInfo) {
        // postValue allows calls from any thread; values posted in quick succession can merge, and
        // observers then see only the latest.
        _callingFiltersLiveData.postValue(info.tabInfo.items.filter {
            // For example, hub tabs All, Missed and Recordings give a list of just Missed and
            // Recordings.
            it.itemType in supportedFilters
        })
        _multilineFilterLiveData.postValue(info.multilineFilterInfo)
    }

}
