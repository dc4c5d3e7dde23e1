/*
 * A meeting's recordings to share into a conversation: the meeting container, the title to show
 * (e.g. the recording's title and length), and where the share started (the message stream, the
 * calendar). It travels in navigation arguments to the forward screen.
 */
package com.daltadex.teams.ui.sharing

import android.os.Parcel
import android.os.Parcelable
import com.daltadex.scf.commonhead.models.CreatorOrigin
import java.util.UUID

data class ForwardRecordingContainerItem(
    val containerId: UUID,
    val title: String,
    val creatorOrigin: CreatorOrigin,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(containerId.toString())
        dest.writeString(title)
        dest.writeString(creatorOrigin.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ForwardRecordingContainerItem> {
        override fun createFromParcel(source: Parcel): ForwardRecordingContainerItem = ForwardRecordingContainerItem(
            UUID.fromString(source.readString()),
            source.readString().orEmpty(),
            CreatorOrigin.valueOf(source.readString()!!),
        )

        override fun newArray(size: Int): Array<ForwardRecordingContainerItem?> = arrayOfNulls(size)
    }
}
