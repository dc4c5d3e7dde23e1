/*
 * Shows a call-history list, a loading spinner or an empty state, and passes list actions to the
 * view model returned by getCallHistoryViewModel(). ContentViewWithLoading watches the list from
 * getCallHistoryList() and picks one of three views. In action mode, the parent CallPagesFragment
 * and the TeamsActivity are told to start or stop it, and a bottom bar shows how many records are
 * selected.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.CallPagesFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.uitoolkit.components.WebexProgressBar

abstract class CallHistoryFragment : BaseFragment() {

    /**
     * May be null; it is passed unchanged to CallHistoryEmpty when the list is empty.
     */
    private var type: CallHistoryFilterType? = null

    /**
     * A snapshot state list, so ContentView recomposes when its size changes and the bottom bar
     * count stays current.
     */
    private val itemSelectedList: SnapshotStateList<CallHistoryRecord> = mutableStateListOf()

    fun removeCallHistoryRecords(records: List<CallHistoryRecord>) {
        getCallHistoryViewModel().removeCallHistoryRecords(records)
    }

    /**
     * Uses safe casts, so nothing happens if the parent or activity is of another type;
     * onSupportActionModeFinished reverses both steps.
     */
    fun onSupportActionModeStarted() {
        (parentFragment as? CallPagesFragment)?.startActionMode()
        (activity as? TeamsActivity)?.hideBottomNav()
    }

    fun onSupportActionModeFinished() {
        (parentFragment as? CallPagesFragment)?.finishActionMode()
        (activity as? TeamsActivity)?.showBottomNav()
    }

    fun isShowMore(): Boolean {
        return getCallHistoryViewModel().isShowMore
    }

    fun getShowMoreText(): String {
        return getCallHistoryViewModel().getShowMoreText
    }

    fun isShowMaxCountTip(): Boolean {
        return getCallHistoryViewModel().isShowMaxCountTip
    }

    fun getShowMaxCountTip(): String {
        return getCallHistoryViewModel().getMaxCountTipText
    }

    fun showMoreCallHistory() {
        getCallHistoryViewModel().showMoreCallHistory()
    }

    /**
     * Unlike the action-mode methods, this is a hard cast, so the parent must be a
     * CallPagesFragment.
     */
    private fun enableSwipe(isEnableSwipe : Boolean) {
        (parentFragment as CallPagesFragment).enableSwipe(isEnableSwipe)
    }

    @Composable
    fun ContentViewWithLoading() {
        // With neverEqualPolicy, every emission recomposes, even one equal to the last list.
        val callHistoryList = getCallHistoryList().observeAsState(
            getCallHistoryList().value,
            neverEqualPolicy()
        ).value
        // A null list means loading and an empty list means no records, so the two cases are kept
        // apart.
        if (callHistoryList == null) {
            LoadingView()
        } else if (callHistoryList.isEmpty()) {
            val context = LocalContext.current
            EmptyView(CallHistoryEmpty(context, type, getCallHistoryViewModel()))
        } else {
            ContentView(callHistoryList)
        }
    }

    @Composable
    fun LoadingView() {
        Box(modifier = Modifier.fillMaxSize()) {
            WebexProgressBar.WebexIndeterminateCircularProgressBar(modifier = Modifier.align(Alignment.Center))
        }
    }

    @Composable
    fun EmptyView(che : CallHistoryEmpty) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            EmptyViewContent(che)
        }
    }

    @Composable
    fun ContentView(
        historyRecordList: List<CallHistoryRecord>
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list the space left over, which keeps the action bar below it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .testTag("recent_calls_list")
            ) {
                items(historyRecordList) { item ->
                    ItemContent(item)
                }
                // Added after all records as the last row; ShowMoreItem decides itself what to
                // show.
                item {
                    ShowMoreItem()
                }
            }

            //if in action mode
            if (isActionMode()) {
                // For example, 12 records with 3 selected passes (12, 3).
                BottomActionModeBar(historyRecordList.size, itemSelectedList.size)
            }
        }
    }

    /**
     * Must be set before getTextAccentColor runs, or accessing the lateinit throws.
     */
    private lateinit var cobrandingColorsHelper : CobrandingColorsHelper

    private fun getTextAccentColor(): Color {
        return Color(cobrandingColorsHelper.getTextAccentColor())
    }
}
