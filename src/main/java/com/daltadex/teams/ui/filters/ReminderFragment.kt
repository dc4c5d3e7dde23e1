/*
 * Sets when to be reminded of a message: a few fixed choices (in 20 minutes, in 1 hour, in 3 hours,
 * tomorrow at 9:00), each showing the time it stands for. A tap hands the time to the core's
 * reminders list (which the reminders list and the message's Edit and Delete reminder entries read)
 * and goes back to the conversation. The title is the action that opened it (the message action's
 * title, or Edit reminder).
 */
package com.daltadex.teams.ui.filters

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.viewmodels.IRemindersListViewModel
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.UUID

class ReminderFragment : BaseFragment() {
    private val scfRemindersListViewModel: IRemindersListViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    ReminderChoices()
                }
            }
        }

    /** The choices, each with the time it stands for (ms since the epoch), counted from [now]. */
    private fun choices(now: Long): List<Pair<Int, Long>> {
        val tomorrow = Calendar.getInstance().apply {
            timeInMillis = now
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return listOf(
            R.string.reminder_in_20_minutes to now + 20 * DateUtils.MINUTE_IN_MILLIS,
            R.string.reminder_in_1_hour to now + DateUtils.HOUR_IN_MILLIS,
            R.string.reminder_in_3_hours to now + 3 * DateUtils.HOUR_IN_MILLIS,
            R.string.reminder_tomorrow to tomorrow.timeInMillis
        )
    }

    private fun setReminder(reminderTime: Long) {
        val args = requireArguments()
        scfRemindersListViewModel.setReminder(
            args.getSerializable("spaceId") as UUID,
            args.getSerializable("messageId") as UUID,
            reminderTime
        )
        handleNavigateUp()
    }

    @Composable
    private fun ReminderChoices() {
        Column(modifier = Modifier.fillMaxSize()) {
            Toolbar(title = requireArguments().getString("description").orEmpty(), onNavigateUp = { handleNavigateUp() })
            choices(System.currentTimeMillis()).forEach { (label, time) ->
                WebexText.PrimaryTitleWithSubTitle(
                    title = stringResource(label),
                    subTitle = DateUtils.formatDateTime(
                        requireContext(), time,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { setReminder(time) }
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                )
            }
        }
    }
}
