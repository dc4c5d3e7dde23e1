/*
 * Draws the small tinted "more" icon on a grid cell, with an accessibility description built from
 * the item's own labels.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class GridViewItemIcon(private val itemInfo: WhiteboardSourceViewModel.WhiteboardItemEx) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_more_bold),
            contentDescription = "${itemInfo.item.moreOptionAccessibilityContent}, ${itemInfo.item.primaryLabel}",
            modifier = Modifier
                .size(14.dp),
            tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
        )
    }
}
