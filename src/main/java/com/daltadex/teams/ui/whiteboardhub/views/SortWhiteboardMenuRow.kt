/*
 * Draws one row of the whiteboard sort menu: an optional leading icon, the item title, and a
 * trailing check mark when the row matches the current selection. The title comes from the model
 * item, while the icon and the types compared against the selection come from sortMenuItem. Header
 * or none rows use smaller, dimmer text.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.WhiteboardHubOrderType
import com.daltadex.scf.commonhead.models.WhiteboardHubSortMenuItem
import com.daltadex.scf.commonhead.models.WhiteboardHubSortType
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Composable
fun SortWhiteboardMenuRow(
    sortMenuItem: SortMenuItem?,
    isHeaderOrNone: Boolean,
    menuItem: WhiteboardHubSortMenuItem,
    selectedSortType: WhiteboardHubSortType,
    selectedOrderType: WhiteboardHubOrderType
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With a null sortMenuItem the Row is still emitted but stays empty, so nothing is drawn.
        sortMenuItem?.let {
            // An iconResId of 0 skips the icon rather than passing it to painterResource.
            if (sortMenuItem.iconResId != 0) {
                Icon(
                    painter = painterResource(id = sortMenuItem.iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
                )
            }
            // isHeaderOrNone switches the title between medium secondary text with no indent and
            // large primary text indented 12dp.
            WebexText.PrimaryText(
                text = menuItem.title,
                modifier = Modifier.padding(
                    start = if (isHeaderOrNone) 0.dp else 12.dp
                ),
                size =
                    if (isHeaderOrNone)
                        FontSize.MEDIUM
                    else
                        FontSize.LARGE,
                color =
                    if (isHeaderOrNone)
                        WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                    else
                        WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
            )
            // The weighted spacer takes the leftover width, so the check mark sits at the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // Either match is enough, so an item whose orderType equals selectedOrderType is
            // checked even when its sortType differs.
            if (sortMenuItem.sortType == selectedSortType || sortMenuItem.orderType == selectedOrderType) {
                Icon(
                    painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_check_bold),
                    contentDescription = stringResource(id = com.daltadex.teams.R.string.selected),
                    modifier = Modifier.size(24.dp),
                    tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
                )
            }
        }
    }
}
