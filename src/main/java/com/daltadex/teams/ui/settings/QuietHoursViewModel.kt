/*
 * The app side of the core's quiet hours view model: the user's quiet hours notification settings
 * as the core has them now, and a LiveData that gets the new settings after each change (daily or
 * custom quiet hours turned on or off, their hours saved, a day picked or dropped).
 */
package com.daltadex.teams.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.DayType
import com.daltadex.scf.commonhead.models.MobileQuietHoursInfo
import com.daltadex.scf.commonhead.models.QuietHoursTime
import com.daltadex.scf.commonhead.models.SavedQuietHoursRange
import com.daltadex.scf.commonhead.viewmodels.IQuietHoursViewModel

class QuietHoursViewModel(private val scfQuietHoursViewModel: IQuietHoursViewModel) : ViewModel() {

    val mobileQuietHoursInfo: MobileQuietHoursInfo
        get() = scfQuietHoursViewModel.quietHoursInfo ?: MobileQuietHoursInfo()

    val mobileQuietHoursNotificationInfoMutableLiveData = MutableLiveData<MobileQuietHoursInfo>()

    fun setDailyEnabled(enabled: Boolean) = change { scfQuietHoursViewModel.setDailyEnabled(enabled) }

    fun saveDaily(daily: SavedQuietHoursRange) = change { scfQuietHoursViewModel.saveDaily(daily) }

    fun setCustomEnabled(enabled: Boolean) = change { scfQuietHoursViewModel.setCustomEnabled(enabled) }

    fun saveCustom(ranges: List<SavedQuietHoursRange>) = change { scfQuietHoursViewModel.saveCustom(ArrayList(ranges)) }

    /** Adds [day] to the custom quiet hours (with the daily hours to start from), or drops it. */
    fun setCustomDay(day: DayType, selected: Boolean) {
        val info = mobileQuietHoursInfo
        val ranges = info.customRanges.filter { it.day != day }.toMutableList()
        if (selected) {
            ranges.add(SavedQuietHoursRange().apply {
                this.day = day
                start = QuietHoursTime().apply { hour = info.dailyState.start.hour; minute = info.dailyState.start.minute }
                end = QuietHoursTime().apply { hour = info.dailyState.end.hour; minute = info.dailyState.end.minute }
            })
        }
        saveCustom(ranges.sortedBy { it.day })
    }

    private fun change(change: () -> Unit) {
        change()
        mobileQuietHoursNotificationInfoMutableLiveData.value = mobileQuietHoursInfo
    }
}
