/*
 * The screens of the quiet hours settings that NotificationQuietHoursSettingsContent puts together.
 * The landing screen turns the daily quiet hours on or off and sets their start and end, and turns
 * the custom ones on or off; its custom row opens the custom screen, where the user picks the days
 * and sets each picked day's hours. As a dialog the same rows sit in the toolbar dialog, and a
 * picked day's hours open in a second dialog. A time row opens the time picker.
 */
package com.daltadex.teams.ui.settings

import android.app.TimePickerDialog
import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.daltadex.scf.commonhead.models.DayType
import com.daltadex.scf.commonhead.models.MobileQuietHoursInfo
import com.daltadex.scf.commonhead.models.QuietHoursTime
import com.daltadex.scf.commonhead.models.SavedQuietHoursRange
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.util.QuietHoursUtil

/**
 * Each entry carries the route string the navigation controller moves by. The landing screen's
 * custom row goes to CustomScreen's route.
 */
internal enum class QuietHoursSettingsScreen(val route: String) {
    LandingScreen("quietHoursLanding"),
    CustomScreen("quietHoursCustom")
}

/** Draws one of the option pieces (a composable compiled to a function of the composer). */
@Composable
private fun Piece(piece: (Composer, Int) -> Unit) = piece(currentComposer, 0)

/**
 * Non-dialog landing screen. The back arrow leaves the whole fragment through
 * handleBackNavigation, not just this screen.
 */
@Composable
internal fun QuietHoursLandingContent(
    fragment: NotificationQuietHoursSettingsFragment,
    state: State<MobileQuietHoursInfo>,
    onDailyTimeChange: (QuietHoursUtil.TimeType, Int, Int) -> Unit,
    navController: NavController,
    dayRange: MutableState<SavedQuietHoursRange>
) {
    // The title is read from state.value, so it follows the heading of whatever quiet hours info
    // the state holds now.
    BaseSettingsScaffold(
        title = state.value.heading,
        fragment = "NotificationQuietHoursSettingsFragment",
        navigationAction = { fragment.handleBackNavigation() }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Only here does the custom row get a click handler, so only the landing screen's
            // custom row moves on to the custom screen.
            QuietHoursOptions(fragment, state, onDailyTimeChange) {
                // A fresh range replaces any day picked on an earlier visit, so the custom screen
                // does not reopen on an old day's hours.
                dayRange.value = SavedQuietHoursRange()
                navController.navigate(QuietHoursSettingsScreen.CustomScreen.route)
            }
        }
    }
}

/**
 * Dialog form: no scaffold, and the custom days are listed inline under the options instead of on
 * a screen of their own. The flag openDialog lets the holder of that state show the picked day's
 * hours.
 */
@Composable
internal fun QuietHoursDialogContent(
    fragment: NotificationQuietHoursSettingsFragment,
    onDailyTimeChange: (QuietHoursUtil.TimeType, Int, Int) -> Unit,
    openDialog: MutableState<Boolean>,
    dayRange: MutableState<SavedQuietHoursRange>,
    state: State<MobileQuietHoursInfo>
) {
    Column {
        // The custom row gets no click handler here because its days are already listed below it.
        QuietHoursOptions(fragment, state, onDailyTimeChange, onCustomClick = null)
        // The days appear only while custom quiet hours are on. Because state.value is read here,
        // turning the switch re-draws the list.
        if (state.value.customEnabled) {
            LazyColumn {
                // A tap on a picked day stores its range and then raises the flag, so the range is
                // in place by the time the second dialog reads it.
                customDays(fragment, state.value) { range ->
                    dayRange.value = range
                    openDialog.value = true
                }
            }
        }
    }
}

@Composable
internal fun QuietHoursCustomContent(
    fragment: NotificationQuietHoursSettingsFragment,
    navController: NavController,
    dayRange: MutableState<SavedQuietHoursRange>,
    onCustomTimeChange: (QuietHoursUtil.TimeType, Int, Int) -> Unit
) {
    // The LiveData is only set after a change goes through the view model. The current info is the
    // starting value, so the list has data on the first frame instead of null.
    val info by fragment.quietHoursViewModel.mobileQuietHoursNotificationInfoMutableLiveData
        .observeAsState(fragment.quietHoursViewModel.mobileQuietHoursInfo)
    // Back pops only this screen off the navigation stack, returning to the landing screen.
    BaseSettingsScaffold(
        title = stringResource(R.string.quiet_hours_custom),
        fragment = "NotificationQuietHoursCustomSettings",
        navigationAction = { navController.popBackStack() }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Here a tap only picks the range; the day's hours then show as the last item of this
            // same list, not in a dialog.
            customDays(fragment, info) { range -> dayRange.value = range }
            // Nothing is shown until a day has been picked, so the hours item stays hidden after
            // the landing screen resets the range.
            if (dayRange.value.day != null) {
                item { QuietHoursDayContent(fragment, onCustomTimeChange, dayRange) }
            }
        }
    }
}

/** The start and end of the day in [dayRange]; a change is saved and shown at once. */
@Composable
internal fun QuietHoursDayContent(
    fragment: NotificationQuietHoursSettingsFragment,
    onCustomTimeChange: (QuietHoursUtil.TimeType, Int, Int) -> Unit,
    dayRange: MutableState<SavedQuietHoursRange>
) {
    // The handler is rebuilt only when one of its three keys changes.
    val onChange = remember(fragment, dayRange, onCustomTimeChange) {
        { type: QuietHoursUtil.TimeType, hour: Int, minute: Int ->
            onCustomTimeChange(type, hour, minute)
            // The saved range for the same day is read back after the callback returns, so the
            // rows show what the view model holds then. If no saved range has that day, the range
            // on screen stays as it was.
            dayRange.value = fragment.quietHoursViewModel.mobileQuietHoursInfo.customRanges
                .firstOrNull { it.day == dayRange.value.day } ?: dayRange.value
        }
    }
    Column {
        // The header is left out when no day name comes back.
        QuietHoursUtil.getLongDayString(dayRange.value.day)?.let { WebexListItem.HeaderListItem(title = it) }
        TimeRow(stringResource(R.string.quiet_hours_start), dayRange.value.start, QuietHoursUtil.TimeType.START, onChange)
        TimeRow(stringResource(R.string.quiet_hours_end), dayRange.value.end, QuietHoursUtil.TimeType.END, onChange)
    }
}

/** The daily row with its switch and hours, and the custom row with its switch. */
@Composable
private fun QuietHoursOptions(
    fragment: NotificationQuietHoursSettingsFragment,
    state: State<MobileQuietHoursInfo>,
    onDailyTimeChange: (QuietHoursUtil.TimeType, Int, Int) -> Unit,
    onCustomClick: (() -> Unit)?
) {
    val context = LocalContext.current
    val info = state.value
    val viewModel = fragment.quietHoursViewModel
    val daily = stringResource(R.string.quiet_hours_daily)
    // Keying on the stored flag gives a new state each time the view model's value changes. The
    // switch therefore snaps to the saved value after every change.
    val dailyOn = remember(info.dailyEnabled) { mutableStateOf(info.dailyEnabled) }
    // The subtitle is not remembered, so it is rebuilt each time and picks up new daily start and
    // end times.
    OptionRow(
        name = remember(daily) { NotificationQuietHoursOptionName(daily) },
        subtitle = NotificationQuietHoursOptionSubtitle(context, info.dailyState.start, info.dailyState.end),
        switch = remember(dailyOn) { NotificationQuietHoursOptionSwitch(daily, dailyOn) { viewModel.setDailyEnabled(it) } }
    )
    // The start and end rows exist only while daily quiet hours are on. Their choices go to
    // onDailyTimeChange, not straight to the view model.
    if (info.dailyEnabled) {
        TimeRow(stringResource(R.string.quiet_hours_start), info.dailyState.start, QuietHoursUtil.TimeType.START, onDailyTimeChange)
        TimeRow(stringResource(R.string.quiet_hours_end), info.dailyState.end, QuietHoursUtil.TimeType.END, onDailyTimeChange)
    }
    val custom = stringResource(R.string.quiet_hours_custom)
    // This works the same way as the daily switch's state, keyed on the stored custom flag.
    val customOn = remember(info.customEnabled) { mutableStateOf(info.customEnabled) }
    // The row is clickable only when a handler is passed. In the dialog it is a plain row, and
    // only its switch responds.
    OptionRow(
        modifier = if (onCustomClick != null) Modifier.clickable { onCustomClick() } else Modifier,
        name = remember(custom) { NotificationQuietHoursOptionName(custom) },
        subtitle = null,
        switch = remember(customOn) { NotificationQuietHoursOptionSwitch(custom, customOn) { viewModel.setCustomEnabled(it) } }
    )
}

/**
 * The name, and the subtitle when there is one, stack in a column that takes the width left over.
 * The switch sits at the row's end.
 */
@Composable
private fun OptionRow(
    modifier: Modifier = Modifier,
    name: (Composer, Int) -> Unit,
    subtitle: ((Composer, Int) -> Unit)?,
    switch: (Composer, Int) -> Unit
) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Piece(name)
            subtitle?.let { Piece(it) }
        }
        Piece(switch)
    }
}

/** The days to pick (a check box each), then a row for each picked day that opens its hours. */
private fun LazyListScope.customDays(
    fragment: NotificationQuietHoursSettingsFragment,
    info: MobileQuietHoursInfo,
    onDayClick: (SavedQuietHoursRange) -> Unit
) {
    // This adds list items rather than drawing anything itself. It adds one check box item per
    // DayType entry, then one row per saved custom range. Ranges with a null day are not counted
    // as picked.
    val days = DayType.entries
    val selected = info.customRanges.mapNotNull { it.day }
    // When the key function gives null, the item's index is used as its key instead.
    val keyOf = NotificationQuietHoursDayItemKey({ it.toString() }, days)
    // Ticking or clearing a box goes straight to setCustomDay, which adds or drops that day's
    // range and posts the new info.
    val dayItem = NotificationQuietHoursDayItemContent(days, selected) { day, checked -> fragment.quietHoursViewModel.setCustomDay(day, checked) }
    items(
        count = days.size,
        key = { index -> keyOf(index) ?: index },
        contentType = NotificationQuietHoursDayItemContentType(NotificationQuietHoursDayItemNullContentType, days)
    ) { index -> dayItem(this, index, currentComposer, 0) }
    // Rows follow the order of customRanges. setCustomDay saves them sorted by day, so picking
    // Monday after Friday still lists Monday first.
    for (range in info.customRanges) {
        item {
            val context = LocalContext.current
            Column(Modifier.fillMaxWidth().clickable { onDayClick(range) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // When no day name comes back, the row shows an empty name.
                Piece(NotificationQuietHoursOptionName(QuietHoursUtil.getLongDayString(range.day) ?: ""))
                Piece(NotificationQuietHoursOptionSubtitle(context, range.start, range.end))
            }
        }
    }
}

/** A row with [label] and the time; a tap opens the time picker, whose choice goes to [onTimeChange]. */
@Composable
private fun TimeRow(
    label: String,
    time: QuietHoursTime,
    type: QuietHoursUtil.TimeType,
    onTimeChange: (QuietHoursUtil.TimeType, Int, Int) -> Unit
) {
    // The picker opens at the row's current time and uses the device's 12- or 24-hour setting.
    val context = LocalContext.current
    WebexListItem.StandardListItem(
        modifier = Modifier.fillMaxWidth().clickable {
            // The picker hands back a 0–23 hour whatever the display format, so choosing 9:30 PM
            // calls onTimeChange(type, 21, 30). Cancelling the picker calls nothing.
            TimePickerDialog(context, { _, hour, minute -> onTimeChange(type, hour, minute) },
                time.hour, time.minute, DateFormat.is24HourFormat(context)).show()
        },
        title = label,
        subTitle = QuietHoursUtil.getTimeString(context, time)
    )
}
