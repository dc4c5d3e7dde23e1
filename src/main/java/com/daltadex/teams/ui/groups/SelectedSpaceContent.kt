/*
 * Draws a selected space inside a box: a 40 dp avatar and, only when showClearIcon is set, a 32 dp
 * circular clear icon stacked over it.
 */
package com.daltadex.teams.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class SelectedSpaceContent(private val searchResult: SearchResult) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        AvatarImage(avatarData = searchResult.avatar, modifier = Modifier.size(40.dp), true)
        if (searchResult.showClearIcon) {
            // The clipped circular shadow comes before size and background, so the primary-colour
            // fill is clipped to a circle, and the inverted tint makes the glyph contrast with it;
            // the icon has no content description.
            Icon(
                painter = painterResource(R.drawable.clear_filled),
                contentDescription = null,
                modifier = Modifier
                    .testTag("space_group_remove_selected_space")
                    .shadow(elevation = 8.dp, shape = CircleShape, clip = true)
                    .size(32.dp)
                    .background(
                        color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
                        shape = CircleShape
                    ),
                tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryInverted
            )
        }
    }
}
