/*
 * The meeting form's recurrence picker: the meeting happens once, or every day, every week on its
 * start's weekday, or every month on its start's day. The pattern picked goes back to the form
 * under the "recurrencePatternResultRequestKey" result as a rule and the words the form shows for
 * it, and the screen leaves; close leaves with the recurrence unchanged.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import java.time.Instant
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale

/**
 * Dialog-capable screen whose arguments carry the current rule under "rrule" and the meeting start
 * in epoch milliseconds under "startTime"; it draws one radio button per pattern, and a click
 * posts the chosen pattern to the parent fragment manager and then navigates up.
 */
class RecurrenceFragment : DialogableFragment() {

    /** The patterns offered for a meeting starting at [start]. */
    private fun patterns(start: Long): List<RecurrencePatternResult> {
        // The start is converted to the device's zone, so the weekday and day of month are the
        // ones the user sees; for example, a start at 23:30 UTC on a Monday falls at 01:30 on
        // Tuesday in a zone two hours ahead, which gives a weekly rule for Tuesday.
        val day = Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault())
        // weekday.name.take(2) cuts the enum name to the two-letter day code the rule uses, so
        // WEDNESDAY becomes WE and the weekly rule reads "FREQ=WEEKLY;BYDAY=WE".
        val weekday = day.dayOfWeek
        // The list order is the order of the radio buttons: none, daily, weekly, monthly. The none
        // entry has an empty rule, which is exactly what a missing "rrule" argument reads as.
        return listOf(
            RecurrencePatternResult("", getString(R.string.meeting_scheduler_recurrence_none)),
            RecurrencePatternResult("FREQ=DAILY", getString(R.string.meeting_scheduler_recurrence_daily)),
            RecurrencePatternResult(
                "FREQ=WEEKLY;BYDAY=" + weekday.name.take(2),
                getString(R.string.meeting_scheduler_recurrence_weekly, weekday.getDisplayName(TextStyle.FULL, Locale.getDefault()))
            ),
            RecurrencePatternResult(
                "FREQ=MONTHLY;BYMONTHDAY=${day.dayOfMonth}",
                getString(R.string.meeting_scheduler_recurrence_monthly, day.dayOfMonth)
            ),
        )
    }

    /**
     * The arguments are read once, when the view is built, and not on each recomposition, so the
     * selection and the pattern texts stay fixed while the screen is shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposing the composition when the view tree's lifecycle is destroyed ties it to the
            // fragment's view, which matters when the screen is shown as a dialog.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val args = requireArguments()
            // orEmpty turns a missing rule into the empty string, so a meeting with no recurrence
            // shows the none option as selected.
            val current = args.getString("rrule").orEmpty()
            // getLong returns 0 when "startTime" is absent, and the weekly and monthly choices are
            // then built for the epoch instant as seen in the device zone.
            val patterns = patterns(args.getLong("startTime"))
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    Scaffold(topBar = {
                        CloseableToolbar(
                            title = stringResource(R.string.meeting_scheduler_recurrence),
                            onNavigationClick = { handleNavigateUp() },
                        )
                    }) { padding ->
                        Column(Modifier.padding(padding)) {
                            // A button is selected only when its rule string equals the current
                            // one exactly, so a rule for another weekday or month day selects no
                            // button. Clicking any button, even the selected one, posts the result
                            // and leaves.
                            patterns.forEach { pattern ->
                                WebexRadio.PrimaryRadioButtonWithLabel(
                                    label = pattern.description,
                                    selected = pattern.rRule == current,
                                    onClick = {
                                        parentFragmentManager.setFragmentResult(
                                            "recurrencePatternResultRequestKey",
                                            bundleOf("recurrencePatternResultBundleKey" to pattern)
                                        )
                                        handleNavigateUp()
                                    },
                                    modifier = Modifier.padding(16.dp),
                                )
                            }
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * The instance is created with no arguments; requireArguments in onCreateView throws
         * unless the caller sets them before the view is created.
         */
        fun newDialogInstance() = RecurrenceFragment()
    }
}
