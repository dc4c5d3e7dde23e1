/*
 * Why a session ended when the app did not end it itself (the service signed the user out): handed
 * to the sign-out screen inside the sign-out intent, so it travels as a Parcelable.
 */
package com.daltadex.teams

import android.os.Parcel
import android.os.Parcelable

data class Deathrattle(val reason: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
    }

    companion object CREATOR : Parcelable.Creator<Deathrattle> {
        override fun createFromParcel(source: Parcel): Deathrattle = Deathrattle(source.readString().orEmpty())
        override fun newArray(size: Int): Array<Deathrattle?> = arrayOfNulls(size)
    }
}
