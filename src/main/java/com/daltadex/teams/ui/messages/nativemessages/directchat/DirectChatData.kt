/*
 * What the in-meeting chat screen is opened with: whether it shows the chats' banner button, the
 * banner's heading, the call (the none id outside a call, as in a meeting's recap), and the person
 * chatted with (the none id for the Everyone chat).
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import android.os.Parcel
import android.os.Parcelable
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

data class DirectChatData(
    val showDirectChatButton: Boolean,
    val directChatHeader: String,
    val callId: UUID,
    val selectedContactId: UUID,
) : Parcelable {
    /**
     * The shape the meeting recap's chat tab builds, outside any call: [userId] is the person
     * chatted with (the none id for Everyone); the conversation itself goes in the screen's
     * arguments, so [conversationId] here only says that no other conversation is meant.
     */
    constructor(showDirectChatButton: Boolean, userId: UUID, conversationId: UUID) :
        this(showDirectChatButton, "", NULL_UUID, userId)

    /** The person chatted with, as the chat screen names it. */
    val recipientId: UUID get() = selectedContactId

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showDirectChatButton) 1 else 0)
        dest.writeString(directChatHeader)
        dest.writeSerializable(callId)
        dest.writeSerializable(selectedContactId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DirectChatData> {
        override fun createFromParcel(source: Parcel): DirectChatData = DirectChatData(
            source.readInt() == 1, source.readString().orEmpty(),
            source.readSerializable() as UUID, source.readSerializable() as UUID,
        )

        override fun newArray(size: Int): Array<DirectChatData?> = arrayOfNulls(size)
    }
}
