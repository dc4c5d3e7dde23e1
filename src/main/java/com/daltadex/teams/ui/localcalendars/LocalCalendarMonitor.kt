/*
 * Tells the core that the device calendar may have changed, so that it reads the device calendar's
 * events again for the meetings lists.
 */
package com.daltadex.teams.ui.localcalendars

import com.daltadex.scf.commonhead.viewmodels.ICalendarPickerViewModel

class LocalCalendarMonitor(private val scfCalendarPickerViewModel: ICalendarPickerViewModel) {

    fun notifyCalendarChanged() {
        scfCalendarPickerViewModel.notifyLocalCalendarChanged()
    }
}
