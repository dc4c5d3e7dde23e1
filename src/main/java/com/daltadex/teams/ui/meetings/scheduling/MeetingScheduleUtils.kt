/*
 * What the meeting form and its pickers hand each other through fragment results: the kind of
 * link a meeting gets (a one-time link, or the user's personal room), a meeting's new start and end
 * (ScheduleMeetingData), and a recurrence picked for it (RecurrencePatternResult: the rule and the
 * words the form shows for it). Each is Parcelable, as a result bundle carries them.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Parcel
import android.os.Parcelable

object MeetingScheduleUtils {

    enum class MeetingScheduleLinkType : Parcelable {
        ONE_TIME_LINK,
        PMR;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MeetingScheduleLinkType> {
                override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<MeetingScheduleLinkType>(size)
            }
        }
    }

    class ScheduleMeetingData(val startTime: Long, val endTime: Long) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(startTime)
            dest.writeLong(endTime)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScheduleMeetingData> {
                override fun createFromParcel(source: Parcel) = ScheduleMeetingData(source.readLong(), source.readLong())
                override fun newArray(size: Int) = arrayOfNulls<ScheduleMeetingData>(size)
            }
        }
    }
}

class RecurrencePatternResult(val rRule: String, val description: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rRule)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecurrencePatternResult> {
            override fun createFromParcel(source: Parcel) =
                RecurrencePatternResult(source.readString().orEmpty(), source.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<RecurrencePatternResult>(size)
        }
    }
}
