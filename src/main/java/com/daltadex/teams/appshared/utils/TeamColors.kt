/*
 * A team's colour as the avatar colour token a team row is drawn in ("#RRGGBB"): the team's own
 * colour where it is one, else the app's default team colour.
 */
package com.daltadex.teams.appshared.utils

import android.content.Context
import com.daltadex.teams.R

fun mapTeamColorToAvatarToken(context: Context, teamColor: String?): String {
    val color = teamColor?.trim().orEmpty()
    return if (color.matches(Regex("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?"))) color else context.getString(R.string.default_team_avatar_color)
}
