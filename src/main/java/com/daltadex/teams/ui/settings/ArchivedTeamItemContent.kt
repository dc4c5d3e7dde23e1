/*
 * Looks up one archived team by list position and draws it through the fragment's TeamItem, whose
 * tap callback passes that same team to setTeamToUnarchive.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.TeamBricklet

/** Renders the archived team at the given list position; tapping it asks to unarchive that team. */
internal class ArchivedTeamItemContent(
    private val teamList: List<TeamBricklet>,
    private val fragment: ArchivedTeamsFragment,
    private val setTeamToUnarchive: (TeamBricklet) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within teamList, or the lookup throws IndexOutOfBoundsException.
        val item = teamList[index]
        fragment.TeamItem(item) { setTeamToUnarchive(item) }
    }
}
