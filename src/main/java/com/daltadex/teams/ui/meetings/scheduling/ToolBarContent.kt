/*
 * Supplies the toolbar's schedule button with the fragment's label, enabled only while the subject
 * text is neither empty nor blank. A click schedules the meeting with the invitee selection read
 * at that moment, then leaves the screen. toolBarActions hands it to the form's toolbar as its actions.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.input.TextFieldValue

import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.appshared.utils.isValidUuid

/** The form's toolbar actions: the schedule button, over the subject and the people picked now. */
internal fun toolBarActions(
    fragment: MeetingSchedulerFragment,
    subjectText: TextFieldValue,
    selectedInvitees: List<MeetingInvitee>,
): @Composable RowScope.() -> Unit = {
    ToolBarContent(fragment, subjectText, rememberUpdatedState(selectedInvitees))(this)
}

internal class ToolBarContent(
    private val fragment: MeetingSchedulerFragment,
    private val subjectText: TextFieldValue,
    private val selInvitees: State<List<MeetingInvitee>>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        ScheduleButton(
            buttonText = fragment.meetingSchedulerData.scheduleButtonText,
            enabled = isNotEmptyOrBlank(subjectText.text),
            onClick = {
                onScheduleClick()
            })
    }

    /**
     * Dialogs are dismissed; otherwise a valid-UUID conversation or a meeting update just
     * navigates up, and any other case first closes the pane when the activity is a TeamsActivity,
     * then navigates up.
     */
    private fun onScheduleClick() {
        fragment.scheduleMeeting(selInvitees.value)
        if (fragment.isShowAsDialog()) {
            fragment.dismiss()
        } else {
            if (isValidUuid(fragment.args.conversationId) || fragment.meetingSchedulerData.isMeetingUpdate) {
                fragment.handleNavigateUp()
            } else {
                (fragment.activity as? TeamsActivity)?.closePane()
                fragment.handleNavigateUp()

            }

        }
    }
}
