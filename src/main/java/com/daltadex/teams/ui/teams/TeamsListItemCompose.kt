/*
 * A team's row in a team list: a round avatar in the team's colour with the team's first letter,
 * and the team's name in the given colour, bold while it has unread messages, with a dot in the
 * active control colour; an office suite's team is marked as such. A row given its own [avatar]
 * (the space list's, the core's avatar of the space) shows that instead of the letter.
 */
package com.daltadex.teams.ui.teams

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R

@Composable
fun TeamsListItemCompose(
    teamName: String,
    avatarColor: Color,
    textColor: Color,
    themeControlActiveNormal: Color,
    unread: Boolean,
    isOffice365Team: Boolean,
    initials: String?,
    modifier: Modifier = Modifier,
    avatar: (@Composable () -> Unit)? = null,
) {
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (avatar != null) {
            avatar()
        } else Box(modifier = Modifier.size(40.dp).background(avatarColor, CircleShape), contentAlignment = Alignment.Center) {
            Text(text = initials.orEmpty(), color = Color.White, fontWeight = FontWeight.Bold)
        }
        Text(
            text = if (isOffice365Team) stringResource(R.string.office_team_name, teamName) else teamName,
            color = textColor,
            fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).padding(start = 16.dp)
        )
        if (unread) {
            Box(modifier = Modifier.size(8.dp).background(themeControlActiveNormal, CircleShape))
        }
    }
}
