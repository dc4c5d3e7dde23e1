/*
 * Draws the bold more icon from the palette drawables at a fixed 24 dp, tinted with the theme's
 * primary normal text color.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R

@Composable
fun MoreMenuIcon() {
  // The content description comes from a string resource, so screen readers announce it in the
  // current locale.
  Icon(
    painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_more_adr_bold),
    contentDescription = stringResource(id = R.string.LS_MoreMenuTooltip),
    modifier = Modifier.size(24.dp),
    tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
  )
}
