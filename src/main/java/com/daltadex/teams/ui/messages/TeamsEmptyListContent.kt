/*
 * Defines the team list's empty state as a composable lambda: a TeamsEmptyView with an
 * illustration, a header and a body text, all taken from resources.
 */
package com.daltadex.teams.ui.messages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.daltadex.teams.R
import com.daltadex.teams.ui.views.TeamsEmptyView

val teamsEmptyListContent: @Composable () -> Unit = {
    TeamsEmptyView(
        painter = painterResource(id = R.drawable.ic_collaboration_hybrid_work_320_cobalt_lime),
        header = stringResource(id = R.string.teams_empty_list_header),
        description = stringResource(id = R.string.teams_empty_list_body),
    )
}
