/*
 * The rooms of a meeting, opened from its details page when it has more than one: each room with
 * its answer to the invitation, under a bar that leads back. The rooms come in the arguments
 * ("meetingRooms"); a tap on a room reaches whoever listens through OnItemClickCallback.
 */
package com.daltadex.teams.ui.meetings.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import com.daltadex.scf.commonhead.models.MeetingDetailsContact
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.MeetingRoomInfo
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.meetings.information.views.AddedRoomsScreen
import com.daltadex.teams.ui.meetings.information.views.RoomsScreenToolbar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

class RoomsListFragment : BaseFragment() {

    /** Told which room the user tapped. */
    fun interface OnItemClickCallback {
        fun onItemClick(room: MeetingDetailsContact)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rooms = BundleCompat.getParcelableArray(requireArguments(), "meetingRooms", MeetingDetailsContact::class.java)
            .orEmpty().map { it as MeetingDetailsContact }.toTypedArray()
        val invitees = rooms.map { room ->
            MeetingInvitee().apply {
                contactId = room.contactId
                displayName = room.displayName
                isMeetingRoom = true
                meetingRoomInfo = MeetingRoomInfo()
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    Column {
                        RoomsScreenToolbar(count = rooms.size, onNavigationClick = { handleBackNavigation() })
                        AddedRoomsScreen(
                            showAddRoom = false,
                            showRequestStatus = false,
                            meetingSchedulerRooms = invitees,
                            meetingDetailsRooms = rooms,
                            onItemClickCallback = null,
                            onAddRoomClick = {},
                        )
                    }
                }
            }
        }
    }
}
