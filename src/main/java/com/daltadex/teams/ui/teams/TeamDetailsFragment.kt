/*
 * A team's details, opened from the team screen's info button with the team's id: the team's name,
 * its description and how many moderators and members it has, from the activity's team view model.
 */
package com.daltadex.teams.ui.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.TeamDetails
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Shows one team's name, summary, moderator count and member count, all observed from the
 * activity-scoped team details view model.
 */
class TeamDetailsFragment : BaseFragment() {
    private val teamDetailsViewModel by activityViewModel<TeamDetailsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The team id is set in onCreate, before the view is built, from the argument stored under
        // TeamPagerFragment.TEAM_ID. requireArguments throws if the fragment was opened without
        // arguments.
        teamDetailsViewModel.setTeamId(requireArguments().getString(TeamPagerFragment.TEAM_ID).toUuid())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    // Until the live data emits, the screen shows an empty TeamDetails and counts
                    // of zero.
                    val details by teamDetailsViewModel.teamDetails.observeAsState(TeamDetails())
                    val moderators by teamDetailsViewModel.moderatorMemberCount.observeAsState(0)
                    val members by teamDetailsViewModel.nonModeratorMemberCount.observeAsState(0)
                    Column(modifier = Modifier.fillMaxSize()) {
                        Toolbar(title = stringResource(R.string.team_details), onNavigateUp = { handleNavigateUp() })
                        Column(modifier = Modifier.padding(16.dp)) {
                            WebexText.PrimaryText(text = details.title.orEmpty())
                            // The summary line is left out entirely when the summary is null,
                            // empty or only whitespace.
                            if (!details.summary.isNullOrBlank()) {
                                WebexText.SecondaryText(text = details.summary, modifier = Modifier.padding(top = 8.dp))
                            }
                            // The count both selects the plural form and fills it in, so a count
                            // of 1 selects the one form and shows 1.
                            WebexText.SecondaryText(
                                text = pluralStringResource(R.plurals.moderator_count_header, moderators, moderators),
                                modifier = Modifier.padding(top = 16.dp)
                            )
                            // The member line uses nonModeratorMemberCount, a separate value from
                            // the moderator count shown above it.
                            WebexText.SecondaryText(text = pluralStringResource(R.plurals.team_members_count, members, members))
                        }
                    }
                }
            }
        }
}
