/*
 * The meeting form's availability screen: each person invited, with whether they are free or busy
 * over the meeting's times, as the core tells it through the schedule view model. Close leaves.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.FreeBusyStatus
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen listing each invitee with their free/busy status; it starts the lookup in onCreate and
 * redraws whenever the view model's result LiveData changes.
 */
class ScheduleAssistantFragment : DialogableFragment() {

    /**
     * Koin supplies the view model scoped to this fragment, so its results outlive a rebuilt view
     * but are not shared with the form that opened this screen.
     */
    private val meetingScheduleViewModel: MeetingScheduleViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup is started here rather than in onCreateView, so a view rebuilt on the same
        // fragment does not start it again.
        val args = ScheduleAssistantFragmentArgs.fromBundle(requireArguments())
        // The window is passed first and then the ids to look up, in that order.
        meetingScheduleViewModel.updateMeetingTime(args.startTime, args.endTime)
        // Only each invitee's contact id is passed; an empty invitee array gives an empty list.
        meetingScheduleViewModel.checkRoomFreeBusyStatus(args.invitees.map { it.contactId })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    // The state starts as an empty list until the LiveData has a value, so the
                    // column is empty until the first result arrives.
                    val people = meetingScheduleViewModel.meetingRoomsFreeBusyStatusSearchResult.observeAsState(emptyList())
                    Scaffold(topBar = {
                        CloseableToolbar(
                            title = stringResource(R.string.meeting_scheduler_check_availability),
                            onNavigationClick = { handleNavigateUp() },
                        )
                    }) { padding ->
                        Column(Modifier.padding(padding).padding(vertical = 8.dp)) {
                            // A null status is shown as FreeBusyStatus.Unknown, so every row still
                            // has text after the name and colon.
                            people.value.forEach {
                                WebexText.PrimaryText(
                                    text = "${it.displayName}: ${it.freeBusyStatus ?: FreeBusyStatus.Unknown}",
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                )
                            }
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Created with no arguments; onCreate reads them with requireArguments, so they must be
         * set before the fragment is created.
         */
        fun newDialogInstance() = ScheduleAssistantFragment()
    }
}
