/*
 * The meetings tab of the main activity. A user on the tab's first-time experience with no
 * calendar connected (neither the device calendar's permission nor a hybrid calendar) gets the
 * connect-calendar screen; otherwise the tab hosts its own navigation, which starts on the month
 * calendar of meetings (MeetingsFragment). The choice is made again each time the tab comes back,
 * so a calendar connected meanwhile opens the calendar (also when the calendar options close, which
 * a wide screen shows as a dialog over the tab). It hears when the calendar switches views. While
 * it shows, the navigation rail's button offers the tab's create action, a new meeting.
 */
package com.daltadex.teams.ui.meetings.recordings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.databinding.FragmentMeetingsTabsBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.meetings.MeetingFragmentUtils
import com.daltadex.teams.ui.meetings.MeetingsConnectCalendarFragment
import com.daltadex.teams.ui.meetings.MeetingsViewModel
import com.daltadex.teams.uitoolkit.components.navigation.NavigationUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetingsTabsFragment : BaseFragment(), MeetingsViewTypeOnChangeListener {

    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    private val meetingsViewModel: MeetingsViewModel by viewModel()
    private val applicationViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMeetingsTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val dialogClosed = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            if (f is DialogFragment && isResumed) view?.post { if (isResumed) showContent() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(dialogClosed, false)
    }

    override fun onDestroy() {
        activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(dialogClosed)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        showContent()
        val label = getString(R.string.meetings_schedule_meeting)
        applicationViewModel.fabData.value = TeamsActivity.FabData(R.drawable.ic_plus_regular, getString(R.string.generic_fab_label), listOf(
            NavigationUtils.FabMenuItem(R.drawable.ic_meetings_regular, label) { MeetingFragmentUtils.scheduleMeeting(requireActivity()) }
        ))
    }

    override fun onPause() {
        super.onPause()
        applicationViewModel.fabData.value = TeamsActivity.FabData(R.drawable.ic_plus_regular, getString(R.string.generic_fab_label), emptyList())
    }

    private fun showContent() {
        val connectCalendar = mobileSettingsViewModel.isMeetingsTabFTEEnabled &&
            !permissionsHelperV2.hasAllPermissions(PermissionRequest.READ_CALENDAR) &&
            !meetingsViewModel.hasHybridCalendar
        val current = childFragmentManager.findFragmentById(R.id.meetings_tabs_container)
        if (connectCalendar && current !is MeetingsConnectCalendarFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.meetings_tabs_container, MeetingsConnectCalendarFragment())
                .commitNow()
        } else if (!connectCalendar && current !is NavHostFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.meetings_tabs_container, NavHostFragment.create(R.navigation.nav_meetings_tabs))
                .commitNow()
        }
    }

    override fun onMeetingsViewTypeChanged(viewType: MeetingsViewTypeOnChangeListener.MeetingsViewType) {
        TeamsLogger.debug("Meetings", "view type: $viewType")
    }
}
