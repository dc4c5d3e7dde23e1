/*
 * What another app shared into a conversation (through the system's share sheet): its text and the
 * addresses of its files. It travels in the conversation screen's arguments until the screen has
 * put it in the compose bar.
 */
package com.daltadex.teams.ui.sharing

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SharedContent(val text: String? = null, val uris: List<Uri> = emptyList()) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeTypedList(uris)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SharedContent> {
        override fun createFromParcel(source: Parcel): SharedContent =
            SharedContent(source.readString(), source.createTypedArrayList(Uri.CREATOR).orEmpty())

        override fun newArray(size: Int): Array<SharedContent?> = arrayOfNulls(size)
    }
}
