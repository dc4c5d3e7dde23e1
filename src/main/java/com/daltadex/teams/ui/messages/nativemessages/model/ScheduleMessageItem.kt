/*
 * The message being scheduled in a conversation: when to send it (and that moment as the
 * reschedule dialog shows it, none until the user picks one), and whether it edits a scheduled
 * message already kept as a draft (the draft's id).
 */
package com.daltadex.teams.ui.messages.nativemessages.model

import com.daltadex.teams.appshared.utils.DateUtils
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.time.ZonedDateTime
import java.util.UUID

class ScheduleMessageItem {
    var zonedDateTime: ZonedDateTime? = null
    var formattedDateAndTime: DateUtils.FormattedDateAndTime? = null
    private var editScheduledMessage = false
    private var draftId: UUID = NULL_UUID

    fun setEditScheduledMessage(edit: Boolean) {
        editScheduledMessage = edit
    }

    fun isEditScheduledMessage(): Boolean = editScheduledMessage

    fun setDraftId(id: UUID) {
        draftId = id
    }

    fun getDraftId(): UUID = draftId

    /** Forgets the picked moment and the draft: the next message is a new one. */
    fun reset() {
        zonedDateTime = null
        formattedDateAndTime = null
        editScheduledMessage = false
        draftId = NULL_UUID
    }
}
