/*
 * Compose views for calendar on/off toggles. CalendarSwitchView keeps its own checked state,
 * starting from calendar.isEnabled, and on each toggle writes the new value back onto the same
 * Calendar object before passing it to the callback. SwitchView holds no state: the caller
 * supplies isChecked and must update it when onCheckedChange fires. The preview only sets up a
 * theme.
 */
package com.daltadex.teams.ui.localcalendars.views

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.Calendar
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.WebexSwitch
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.util.ResUtils

/**
 * Compose UI composable function for calendar switch view.
 *
 * @param calendar: @see [Calendar]
 * @param titleTextId The title text id that needs to be shown in the view (default: R.string.app_name)
 * @param subTitleTextId The subtitle text that needs to be shown
 * @param onCheckedChangeListener The listener for when the selection changes
 */
@Composable
fun CalendarSwitchView(
        @StringRes titleTextId: Int = R.string.app_name,
        subTitleTextId: String,
        calendar: Calendar,
        onCheckedChangeListener: (Calendar) -> Unit
) {
    // Because remember has no key, this state is created once, when the view first appears. Later
    // changes to calendar.isEnabled made elsewhere are not re-read, so the switch shows this state
    // rather than the calendar's current field.
    val isChecked = remember { mutableStateOf(calendar.isEnabled) }
    // The debug log runs before the assignment, so it records the old value. For example, turning
    // the switch on logs "false", then sets the state and calendar.isEnabled to true, and passes
    // that same mutated calendar to onCheckedChangeListener.
    WebexListItem.SwitchListItem(
            title = ResUtils.getString(titleTextId),
            subTitle = subTitleTextId,
            isSelected = isChecked.value,
            onSwitchItemCheckedChange = {
                TeamsLogger.debug("Calendar", "${isChecked.value}")
                isChecked.value = it
                calendar.isEnabled = isChecked.value
                onCheckedChangeListener(calendar)
            }
    )
}

/**
 * This switch only moves if the caller feeds the new value back in through isChecked.
 */
@Composable
fun SwitchView(
        @StringRes titleTextId: Int = R.string.app_name,
        subTitleTextId: String,
        isChecked: Boolean,
        onCheckedChange: (Boolean) -> Unit
) {
    Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // weight(1f) gives the text box all the row width the switch leaves free, so long text
        // wraps instead of pushing the switch off-screen.
        val subTitleTextModifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 16.dp)
                .weight(1f, fill = true)
        Box(contentAlignment = Alignment.TopStart, modifier = subTitleTextModifier) {
            Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                WebexText.PrimaryText(
                        text = stringResource(titleTextId),
                        textSize = FontSize.LARGE,
                        overflow = TextOverflow.Visible,
                )
                WebexText.SecondaryText(
                        text = subTitleTextId,
                        textSize = FontSize.MEDIUM,
                        overflow = TextOverflow.Visible,
                )
            }
        }

        val modifier = Modifier.padding(end = 16.dp)
        // Logs the requested value, then forwards it unchanged to the caller.
        WebexSwitch.PrimarySwitch(
                checked = isChecked,
                onCheckedChange = {
                    TeamsLogger.debug("Calendar", "$it")
                    onCheckedChange(it)
                },
                modifier = modifier
        )
    }
}

/**
 * For painting Composable. For illustration purposes only
 */
@Preview
@Composable
fun CalendarSwitchViewPreview(themeType: ThemeType = ThemeType.DARK) {
    // The theme wrapper gets empty content, so this preview draws no switch views.
    WebexTheme(themeType = themeType) {}
}
