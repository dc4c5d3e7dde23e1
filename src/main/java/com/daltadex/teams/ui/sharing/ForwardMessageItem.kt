/*
 * A message to forward: the conversation it is in and its id. It travels in navigation arguments
 * (to the forward screen, and on to the conversation it is forwarded into).
 */
package com.daltadex.teams.ui.sharing

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class ForwardMessageItem(val conversationId: UUID, val messageId: UUID) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conversationId.toString())
        dest.writeString(messageId.toString())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ForwardMessageItem> {
        override fun createFromParcel(source: Parcel): ForwardMessageItem =
            ForwardMessageItem(UUID.fromString(source.readString()), UUID.fromString(source.readString()))

        override fun newArray(size: Int): Array<ForwardMessageItem?> = arrayOfNulls(size)
    }
}
