/*
 * The message the list should come back to after a jump (to a quoted message, a reply's thread):
 * the space and message it left from, the row's offset, and why it jumped. get() gives the held
 * reference; a reference is confirmed when the list reaches the message it names.
 */
package com.daltadex.teams.ui.messages.nativemessages.model

import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.messages.nativemessages.ScrollingActionTelemetry
import java.util.UUID

class MessageReferenceHolder {
    /** One held reference. */
    data class MessageReference(
        val spaceId: UUID = NULL_UUID,
        val newReferenceId: UUID = NULL_UUID,
        val scrollOffset: Int = 0,
        val scrollingActionTelemetry: ScrollingActionTelemetry = ScrollingActionTelemetry.GO_TO_GOD_KNOWS_WHERE,
    ) {
        @get:JvmName("valid")
        val isValid: Boolean get() = newReferenceId.isValidUuid()

        fun isValid(): Boolean = isValid

        fun isReferenceChangeConfirmed(messageId: UUID): Boolean = isValid && newReferenceId == messageId
    }

    private var reference = MessageReference()

    fun get(): MessageReference = reference

    /** Holds a jump from the space [pointerId] to the message [newReferenceId]. */
    fun init(pointerId: UUID, newReferenceId: UUID, scrollOffset: Int = 0, scrollingActionTelemetry: ScrollingActionTelemetry) {
        reference = MessageReference(pointerId, newReferenceId, scrollOffset, scrollingActionTelemetry)
    }

    fun reset() {
        reference = MessageReference()
    }
}
