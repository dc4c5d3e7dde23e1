/*
 * Supplies the call-history screen pieces that subclasses share: a "show more" footer composable,
 * spoken descriptions for each record's two lines, and a flow for deleting records. A long press
 * opens a bottom sheet. Its delete entry removes that one record, and its "select more" entry adds
 * the record to itemSelectedList and starts an ActionMode. While the mode runs, checkbox taps and
 * select-all change itemSelectedList, and each change rewrites the mode title through
 * updateActionModeTitle. When the mode is destroyed, the stored mode and the selection are both
 * cleared, so the next selection starts empty.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltadex.scf.commonhead.models.CallHistoryDirection
import com.daltadex.scf.commonhead.models.CallHistoryDisposition
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.bottomsheet.BottomActionSheetDialog
import com.daltadex.teams.ui.widget.webexColors

abstract class CallHistoryFragment : BaseFragment() {

    /**
     * Backed by Compose snapshots, so composables that read it recompose when records are added or
     * removed. It holds the records currently chosen for deletion.
     */
    private val itemSelectedList: SnapshotStateList<CallHistoryRecord> = mutableStateListOf()
    /**
     * Holds the running ActionMode, or null outside selection mode. While it is null,
     * updateActionModeTitle changes nothing.
     */
    private val actionModeState: MutableState<ActionMode?> = mutableStateOf(null)
    private var deleteContactDialog: BottomActionSheetDialog? = null

    @Composable
    fun FooterView(
        text: String = stringResource(R.string.show_more),
        textColor: Color = webexColors.buttonHyperlinkColors.buttonHyperlinkText,
        onClick: (() -> Unit)? = null
    ) {
        // The footer is clickable only when onClick is given, so without a handler it shows as
        // plain centred text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .testTag("show_more_item"),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.daltadex.teams.uitoolkit.R.font.roboto_regular, FontWeight.Normal)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }

    private fun getCallItemSecondLineContentDescription(
        callRecord: CallHistoryRecord, name: String, date: String
    ): String {
        // Only incoming calls that were not missed or declined get the "incoming" phrase. Every
        // other record gets an empty string here, and missed or declined calls are named in the
        // first-line description instead.
        val callDirection = if (callRecord.direction == CallHistoryDirection.Incoming &&
            callRecord.disposition != CallHistoryDisposition.Missed &&
            callRecord.disposition != CallHistoryDisposition.Declined
        ) {
            getString(R.string.call_recents_incoming_call_accessibility)
        } else {
            ""
        }

        var secondName = name
        // A phone number gets a space after each character, so "5551" becomes "5 5 5 1 ". This
        // makes a screen reader speak the digits one by one instead of as a single large number.
        if (Strings.isPhoneNumber(name)) {
            val s = StringBuilder()
            for (c in name) {
                s.append(c).append(" ")
            }
            secondName = s.toString()
        }

        return getString(
            R.string.call_recents_second_line_accessibility,
            callDirection,
            secondName,
            date
        )
    }

    private fun getFirstLineContentDescription(callRecord: CallHistoryRecord): String {
        // As an expression, this when lists every disposition with no else branch, so a new enum
        // value must be added here before the code compiles.
        val callRecordMessage = when (callRecord.disposition) {
            CallHistoryDisposition.Missed -> getString(R.string.call_recents_missed_call_accessibility)
            CallHistoryDisposition.Declined -> getString(R.string.call_recents_declined_call_accessibility)
            CallHistoryDisposition.AdminHandledBossCall,
            CallHistoryDisposition.Answered,
            CallHistoryDisposition.AnsweredElsewhere,
            CallHistoryDisposition.Canceled,
            CallHistoryDisposition.Initiated,
            CallHistoryDisposition.Unknown -> ""
        }
        // The count phrase appears only for grouped records: a value of 3 adds it, while 1 or 0
        // gives an empty string.
        val numberOfCalls = if (callRecord.numberOfConsecutiveCalls > 1) {
            getString(
                R.string.call_recents_number_of_calls_accessibility,
                callRecord.numberOfConsecutiveCalls
            )
        } else {
            ""
        }
        return getString(
            R.string.call_recents_first_line_accessibility,
            if (Strings.isPhoneNumber(callRecord.primaryDisplayString)) {
                val s = StringBuilder()
                for (c in callRecord.primaryDisplayString) {
                    s.append(c).append(" ")
                }
                s.toString()
            } else {
                callRecord.primaryDisplayString
            },
            numberOfCalls,
            callRecordMessage
        )
    }

    /**
     * Drives the multi-select delete mode and keeps actionModeState and itemSelectedList in step
     * with the mode's lifetime.
     */
    private inner class DeleteCallHistoryCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // The title is set as soon as the mode opens, so after "select more" it reads "1
            // selected" at once.
            getActionModeState().value = mode
            onSupportActionModeStarted()
            updateActionModeTitle()
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Returning false tells the framework the menu was not changed.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Any action item ends the mode, and ending it runs onDestroyActionMode with its
            // cleanup.
            mode?.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // The mode reference and the selection are reset together, so a later mode never
            // starts with old picks.
            getActionModeState().value = null
            getItemSelectedList().clear()
            onSupportActionModeFinished()
        }
    }

    private fun showLongClickAction(callHistoryRecord: CallHistoryRecord) {
        context?.run {
            val builder = BottomActionSheetDialog.Builder(this)
            // Only the delete entry is given a red colour.
            builder.addItem(R.string.delete, null, com.daltadex.teams.palette.R.color.red_70)
            builder.addItem(R.string.select_more)
            // The listener tells the entries apart by the string resource id each was added with.
            builder.setOnItemClickListener { _, itemId ->
                if (itemId == R.string.delete) {
                    removeCallHistoryRecords(mutableListOf(callHistoryRecord))
                } else if (itemId == R.string.select_more) {
                    // The long-pressed record is selected before the mode starts, so the first
                    // title already counts it.
                    itemSelectedList.add(callHistoryRecord)
                    requireActivity().startActionMode(DeleteCallHistoryCallback())
                }
            }
            deleteContactDialog = builder.show()
            // Swipe is turned off while the sheet is open. On dismiss it comes back only if no
            // action mode began and parentFragment is non-null.
            enableSwipe(false)
            deleteContactDialog?.setOnDismissListener {
                if (!isActionMode() && parentFragment != null) {
                    enableSwipe(true)
                }
            }
        }
    }

    private fun clickCheckbox(callHistoryRecord: CallHistoryRecord) {
        // A tap toggles the record in or out of the selection, and the title is refreshed either
        // way.
        if (itemSelectedList.contains(callHistoryRecord)) {
            itemSelectedList.remove(callHistoryRecord)
        } else {
            itemSelectedList.add(callHistoryRecord)
        }
        updateActionModeTitle()
    }

    private fun selectAll() {
        val callRecordList = getCallHistoryList().value ?: listOf()
        // Select-all works as a toggle that compares sizes. With 5 records and 5 selected it
        // clears them all; with 3 of 5 selected it selects all 5. A null list counts as empty.
        if (callRecordList.size == itemSelectedList.size) {
            itemSelectedList.clear()
        } else {
            itemSelectedList.clear()
            itemSelectedList.addAll(callRecordList)
        }
        updateActionModeTitle()
    }

    fun updateActionModeTitle() {
        // The title is the selected count followed by the localized "selected" word, for example
        // "2 selected".
        actionModeState.value?.title =
            "${itemSelectedList.size} ${context?.getString(R.string.selected)}"
    }
}
