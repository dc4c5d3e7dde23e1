/*
 * Observes the fragment's team details and passes the latest value to its ContentView, recomposing
 * on each emission.
 */
package com.daltadex.teams.ui.teams

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.daltadex.scf.commonhead.models.TeamDetails

internal class TeamPagerContent(
    private val fragment: TeamPagerFragment
) {
    @Composable
    operator fun invoke() {
        // Before the first emission an empty TeamDetails() is passed, so ContentView receives that
        // default first.
        val teamDetailsState by fragment.teamDetailsViewModel.teamDetails.observeAsState(TeamDetails())
        fragment.ContentView(teamDetails = teamDetailsState)
    }
}
