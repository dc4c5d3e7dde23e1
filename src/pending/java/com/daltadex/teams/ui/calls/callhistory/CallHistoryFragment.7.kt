/*
 * Abstract base for call-history screens: each subclass supplies its records as LiveData through
 * getCallHistoryList. A composable preview builds sample records and renders item rows, a footer,
 * an empty state and two bottom action bars inside a theme. A private helper reduces a record's
 * secondary text to one localized number label. An inner ActionMode callback keeps the active mode
 * in actionModeState, and on teardown clears that state and the selection list.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.CallHistoryDirection
import com.daltadex.scf.commonhead.models.CallHistoryDisposition
import com.daltadex.scf.commonhead.models.CallHistoryFilterType
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType

abstract class CallHistoryFragment : BaseFragment() {
    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: CallHistoryFilterType
    
    /**
     * Each subclass decides which records to expose; callers observe the returned LiveData rather
     * than receiving a one-time list.
     */
    abstract fun getCallHistoryList(): LiveData<List<CallHistoryRecord>>

    
    @Composable
    fun CallItemViewPreview(themeType: ThemeType) {
        val avatar = Avatar()
        avatar.presence = PresenceState.Active
        // MutableLiveData built with a value already holds it, so an observer gets the avatar on
        // its first read.
        val liveAvatar: LiveData<Avatar> = MutableLiveData(avatar)

        val record = CallHistoryRecord()
        record.primaryDisplayString = "Age of Ultron"
        record.secondaryListDisplayString = "on Webex call"
        record.direction = CallHistoryDirection.Outgoing
        record.disposition = CallHistoryDisposition.Answered
        record.numberOfConsecutiveCalls = 3

        val recordLong = CallHistoryRecord()
        recordLong.primaryDisplayString = "Age of Ultron, but longer to show"
        recordLong.secondaryListDisplayString = "on Webex call"
        recordLong.direction = CallHistoryDirection.Incoming
        recordLong.disposition = CallHistoryDisposition.Missed
        recordLong.numberOfConsecutiveCalls = 2

        // Only `record` is in the selection list, so the first and third rows share a selected
        // record while the recordLong row is not selected.
        val itemSelectedList = mutableListOf(record)

        WebexTheme(themeType) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // weight(1f) gives this column the height left after the bottom bars are measured,
                // which keeps the bars at the bottom.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    CallItemView(true, liveAvatar, record, itemSelectedList)
                    CallItemView(true, liveAvatar, recordLong, itemSelectedList)
                    CallItemView(false, liveAvatar, record, itemSelectedList)
                    FooterView()
                    CallHistoryEmpty(context = LocalContext.current, getType(), callHistoryViewModel).also {
                        EmptyView(it)
                    }
                }
                // The bar is drawn twice with a different second argument so both variants appear
                // in one preview.
                BottomActionModeBar(3, 2)
                BottomActionModeBar(3, 0)
            }
        }
    }

    /**
     * Labels are checked in the fixed order Work, Mobile, Home, Other, and the first contained one
     * wins, so "Work, Mobile" yields Work. The match is case-sensitive, and with no match the
     * input is returned unchanged.
     */
    private fun getNumberLabel(context: Context, secondaryListString: String): String {
        return if (secondaryListString.contains(context.getString(com.daltadex.teams.wrapper.R.string.LS_Work))) {
            context.getString(com.daltadex.teams.wrapper.R.string.LS_Work)
        } else if (secondaryListString.contains(context.getString(com.daltadex.teams.wrapper.R.string.LS_Mobile))) {
            context.getString(com.daltadex.teams.wrapper.R.string.LS_Mobile)
        } else if (secondaryListString.contains(context.getString(com.daltadex.teams.wrapper.R.string.LS_Home))) {
            context.getString(com.daltadex.teams.wrapper.R.string.LS_Home)
        } else if (secondaryListString.contains(context.getString(com.daltadex.teams.wrapper.R.string.LS_Other))) {
            context.getString(com.daltadex.teams.wrapper.R.string.LS_Other)
        } else {
            secondaryListString
        }
    }

    /**
     * Declared inner so the callbacks can reach the fragment's actionModeState, selection list and
     * action-mode hooks.
     */
    private inner class DeleteCallHistoryCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            actionModeState.value = mode
            onSupportActionModeStarted()
            updateActionModeTitle()
            // Returning true lets the action mode start; false would cancel it.
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // False tells the framework the menu was not changed.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Any item click ends the mode, which then runs onDestroyActionMode.
            mode?.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Clearing the mode reference and the selection here resets both however the mode
            // ends, whether from an item click or another dismissal.
            actionModeState.value = null
            itemSelectedList.clear()
            onSupportActionModeFinished()
        }
    }
}
