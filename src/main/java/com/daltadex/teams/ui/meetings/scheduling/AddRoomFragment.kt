/*
 * Hosts the add-room screen, for the meeting form and a meeting's details: it starts from the rooms
 * already picked, adds each room the user picks from the search (once) and takes one off when the
 * user removes it, and asks the schedule view model whether the picked rooms are free over the
 * meeting's times. The check button hands the rooms back under the "addRoomFragmentKey" result and
 * leaves; cancel and back leave without them.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.meetings.AddRoomContextMenuItemType
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddRoomFragment : DialogableFragment() {

    private val searchViewModel: SearchViewModel by viewModel()
    private val meetingScheduleViewModel: MeetingScheduleViewModel by viewModel()
    private val rooms = mutableStateListOf<MeetingInvitee>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = AddRoomFragmentArgs.fromBundle(requireArguments())
        rooms.addAll(args.selectedRooms)
        meetingScheduleViewModel.updateMeetingTime(args.startTime, args.endTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    AddRoomScreen(
                        useSolidBackground = isShowAsDialog(),
                        searchViewModel = searchViewModel,
                        scheduleMeetingViewModel = meetingScheduleViewModel,
                        selectedRooms = rooms.toList(),
                        onRoomSelected = { picked ->
                            if (rooms.none { it.contactId == picked.contactId }) rooms.add(picked)
                        },
                        onRoomClickAction = { type, room ->
                            if (type == AddRoomContextMenuItemType.DeleteRoom) rooms.removeAll { it.contactId == room.contactId }
                        },
                        onRoomDeselected = { room -> rooms.removeAll { it.contactId == room.contactId } },
                        onNavigationClick = { handleNavigateUp() },
                        onCheckIconClicked = {
                            parentFragmentManager.setFragmentResult(
                                "addRoomFragmentKey",
                                bundleOf("roomsSelectedBundleKey" to ArrayList(rooms))
                            )
                            handleNavigateUp()
                        },
                        onBackClick = { handleNavigateUp() },
                        onCheckAvailabilityClick = {
                            meetingScheduleViewModel.checkRoomFreeBusyStatus(rooms.map { it.contactId })
                        },
                    )
                }
            }
        }

    companion object {
        fun newDialogInstance() = AddRoomFragment()
    }
}
