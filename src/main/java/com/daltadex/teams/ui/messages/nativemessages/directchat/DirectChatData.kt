/*
 * What the in-meeting chat screen is opened with: whether it shows the chats' banner button, the
 * banner's heading, the call, and the person chatted with (the none id for the Everyone chat).
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class DirectChatData(
    val showDirectChatButton: Boolean,
    val directChatHeader: String,
    val callId: UUID,
    val selectedContactId: UUID,
) : Parcelable {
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
