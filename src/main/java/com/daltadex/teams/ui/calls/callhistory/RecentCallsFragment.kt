/*
 * The calls tab's recents page: every call of the history (the All filter), newest first.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.scf.commonhead.models.CallHistoryRecord

class RecentCallsFragment : CallHistoryFragment(CallHistoryFilterType.All) {
    override fun getCallHistoryList(): LiveData<List<CallHistoryRecord>> = callHistoryViewModel.callHistoryAllRecords
}
