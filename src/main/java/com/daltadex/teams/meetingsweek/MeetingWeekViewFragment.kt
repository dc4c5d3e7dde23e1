/*
 * The meetings tab's week view, in its plainest form: the meetings of one week, day by day, each
 * with its time. The month calendar's week button opens it and keeps that choice, so the tab opens
 * on it again; Previous week and Next week move the week, Month view goes back to the month calendar
 * and keeps that choice. A meeting's tap opens its details; the list follows the core's changes.
 */
package com.daltadex.teams.meetingsweek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.databinding.FragmentMeetingWeekViewBinding
import com.daltadex.teams.model.Result
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.meetings.MeetingsViewModel
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.text.BodyDefaultRegular
import com.daltadex.teams.uitoolkit.components.text.BodySecondaryRegular
import com.daltadex.teams.uitoolkit.components.text.ListHeaderMedium
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.displayMasterDetailLayout
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The shown week lives in Compose state on the fragment itself. Changing it recomposes the list,
 * and it is carried across recreation through onSaveInstanceState and onCreate.
 */
class MeetingWeekViewFragment : BaseFragment() {

    /**
     * Supplies both the meetings LiveData that triggers recomposition and the per-day lists that
     * are read for each of the seven days.
     */
    private val meetingViewModel: MeetingsViewModel by viewModel()
    /**
     * Written only when leaving for the month view, so the tab knows which view to open next time.
     */
    private val settings: Settings by inject()

    /** The first day of the week shown. */
    private var weekStart by mutableStateOf(firstDayOfWeek(LocalDate.now()))

    /**
     * Enabled from the start, so while registered it takes every back press. It hands the press to
     * the activity's Meet tab handling instead of popping this fragment.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as TeamsActivity).handleTabBackPresses(NavigationTabType.Meet)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the property initializer has set the current week. getLong returns a non-null
        // Long, so a saved bundle always overrides it with the stored epoch day.
        savedInstanceState?.getLong(WEEK_START)?.let { weekStart = LocalDate.ofEpochDay(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMeetingWeekViewBinding.inflate(inflater, container, false)
        binding.meetingWeekCompose.apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed,
            // instead of disposing it when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { WebexTheme { WeekContent() } }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the back callback is registered only while the
        // fragment is resumed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        onBackPressedCallback.remove()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as an epoch-day Long, which is the form onCreate reads back.
        outState.putLong(WEEK_START, weekStart.toEpochDay())
    }

    @Composable
    private fun WeekContent() {
        // The day list's live data is told each change of the core's meetings: the week is read again then.
        observeAsState(meetingViewModel.getMeetings(Date()), Result.Loading(), neverEqualPolicy()).value
        // Seven consecutive dates from weekStart. With Monday as the first day, this gives Monday
        // through Sunday.
        val days = (0L until 7L).map { weekStart.plusDays(it) }
        // A fixed pattern in the default locale: the full weekday name, the full month name and
        // the day number without a leading zero.
        val dayFormat = DateTimeFormatter.ofPattern("EEEE, MMMM d")
        val timeFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                ListHeaderMedium(
                    text = stringResource(R.string.meetings_week_of, weekStart.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))),
                    modifier = Modifier.weight(1f)
                )
                // minusWeeks and plusWeeks keep the weekday, so weekStart stays on the first day
                // of the week. Setting the state recomposes with the new days.
                IconButton(onClick = { weekStart = weekStart.minusWeeks(1) }) {
                    Icon(painterResource(R.drawable.ic_arrow_left_regular), stringResource(R.string.meetings_previous_week))
                }
                IconButton(onClick = { weekStart = weekStart.plusWeeks(1) }) {
                    Icon(painterResource(R.drawable.ic_arrow_right_regular), stringResource(R.string.meetings_next_week))
                }
                IconButton(onClick = ::openMonthView) {
                    Icon(painterResource(R.drawable.ic_calendar_day_bold), stringResource(R.string.meetings_month_view))
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                days.forEach { day ->
                    val meetings = meetingViewModel.meetingsOf(day)
                    // Keyed by epoch day, which is unique for each of the seven days and stable
                    // across weeks, so items keep their identity when the week moves.
                    item(day.toEpochDay()) {
                        ListHeaderMedium(text = day.format(dayFormat), modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 4.dp))
                        // The day header is always shown; an empty day only adds this placeholder
                        // line beneath it.
                        if (meetings.isEmpty()) {
                            BodySecondaryRegular(
                                text = stringResource(R.string.meetings_week_no_meetings),
                                textColor = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                                modifier = Modifier.padding(start = 16.dp, bottom = 4.dp)
                            )
                        }
                        meetings.forEach { meeting ->
                            val zone = ZoneId.systemDefault()
                            // Start and end are epoch milliseconds, shown in the device's current
                            // zone in the short localized time style.
                            val start = Instant.ofEpochMilli(meeting.meetingStartTime).atZone(zone).format(timeFormat)
                            val end = Instant.ofEpochMilli(meeting.meetingEndTime).atZone(zone).format(timeFormat)
                            Column(
                                Modifier.fillMaxWidth().clickable { openDetails(meeting) }.padding(horizontal = 16.dp, vertical = 6.dp)
                            ) {
                                BodyDefaultRegular(text = meeting.subject, textColor = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal)
                                BodySecondaryRegular(text = "$start – $end", textColor = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openDetails(meeting: com.daltadex.scf.commonhead.models.Meeting) {
        // Opens the meeting information destination of the meetings graph through the
        // master-detail helper. It passes the meeting's identifiers under these keys and asks for
        // the navigation icon to be hidden in dual-pane layouts.
        activity?.displayMasterDetailLayout(
            R.id.meetingInformationFragment,
            bundleOf(
                "meetingId" to meeting.meetingId,
                "eventId" to meeting.eventId,
                "callId" to meeting.callId,
                "conversationId" to meeting.conversationId,
                "conversationName" to meeting.conversationName,
                "subTitle" to meeting.subtitle,
                "hideNavigationIconInDualPane" to true
            ),
            navGraphResId = R.navigation.nav_meetings
        )
    }

    /** Back to the month calendar, which the tab then opens on. */
    private fun openMonthView() {
        // Saved before popping, so the month choice is already stored when the month calendar
        // comes back.
        settings.isWeekView = false
        // Returns to the previous destination on the back stack, the month calendar that opened
        // this view.
        findNavController().popBackStack()
    }

    private companion object {
        const val WEEK_START = "weekStart"

        fun firstDayOfWeek(day: LocalDate): LocalDate {
            // Depends on the default locale, for example Sunday for a US locale and Monday for
            // many European ones.
            val first: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            // A date already on the first day returns itself. With Monday as the first day, a
            // Thursday returns the Monday three days earlier.
            return day.with(TemporalAdjusters.previousOrSame(first))
        }
    }
}
