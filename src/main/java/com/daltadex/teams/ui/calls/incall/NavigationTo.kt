/*
 * The in-call destinations a child screen asks the host to open (ParentFragmentCallback.startNavigation),
 * and the directions to those reached through the navigation graph: the search screen that picks
 * whom to transfer a call to, and the services participants list of the meeting info.
 */
package com.daltadex.teams.ui.calls.incall

import android.os.Bundle
import androidx.navigation.NavDirections
import com.daltadex.teams.R

sealed class NavigationTo {
    object SearchToTransfer : NavigationTo() {
        fun getDirection(callId: String): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_global_search_to_transfer
            override val arguments: Bundle = Bundle().apply { putString("callId", callId) }
        }
    }

    object ServiceParticipantsInfoFragment : NavigationTo()

    /** The meeting options screen, over the in-call screen. */
    object MeetingOptions : NavigationTo()
}
