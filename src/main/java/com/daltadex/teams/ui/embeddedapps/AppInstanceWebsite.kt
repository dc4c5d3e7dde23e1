/*
 * A website that a screen asks to add to a space as an app: its title and address, handed to the
 * conversation in its arguments.
 */
package com.daltadex.teams.ui.embeddedapps

import android.os.Parcel
import android.os.Parcelable

data class AppInstanceWebsite(val title: String, val url: String) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString().orEmpty())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppInstanceWebsite> {
        override fun createFromParcel(parcel: Parcel) = AppInstanceWebsite(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AppInstanceWebsite>(size)
    }
}
