/*
 * Draws the circled "more" icon for a list row, tinted with the primary theme text color.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class ListViewItemIcon(private val itemInfo: WhiteboardSourceViewModel.WhiteboardItemEx) {
    @Composable
    operator fun invoke() {
        // No size modifier is set, so this icon keeps Icon's default size, unlike the grid icon
        // fixed at 14dp.
        Icon(
            painter = painterResource(id = R.drawable.ic_more_circle_bold),
            contentDescription = "${itemInfo.item.moreOptionAccessibilityContent}, ${itemInfo.item.primaryLabel}",
            tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
        )
    }
}
