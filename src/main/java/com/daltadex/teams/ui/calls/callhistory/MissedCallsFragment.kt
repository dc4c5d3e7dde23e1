/*
 * Specialises the older CallHistoryFragment to the missed filter, feeding it the missed-records
 * LiveData from callHistoryViewModel. It also offers a Compose preview of a call item.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.teams.uitoolkit.theme.ThemeType

class MissedCallsFragment: CallHistoryFragment(CallHistoryFilterType.Missed) {
    override fun getCallHistoryList(): LiveData<List<CallHistoryRecord>> {
        return callHistoryViewModel.callHistoryMissedRecords
    }

    /**
     * Renders CallItemViewPreview in the light theme only, for the tooling preview.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Preview
    @Composable
    fun MissedCallItemViewPreview() {
        CallItemViewPreview(requiredTheme = ThemeType.LIGHT)
    }
}
