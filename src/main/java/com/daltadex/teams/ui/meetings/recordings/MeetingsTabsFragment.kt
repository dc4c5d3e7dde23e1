/*
 * The meetings tab of the main activity: it hosts the tab's own navigation, which starts on the
 * month calendar of meetings (MeetingsFragment), and hears when the calendar switches views.
 */
package com.daltadex.teams.ui.meetings.recordings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.daltadex.teams.R
import com.daltadex.teams.databinding.FragmentMeetingsTabsBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment

class MeetingsTabsFragment : BaseFragment(), MeetingsViewTypeOnChangeListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMeetingsTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.meetings_tabs_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.meetings_tabs_container, NavHostFragment.create(R.navigation.nav_meetings_tabs))
                .commitNow()
        }
    }

    override fun onMeetingsViewTypeChanged(viewType: MeetingsViewTypeOnChangeListener.MeetingsViewType) {
        TeamsLogger.debug("Meetings", "view type: $viewType")
    }
}
