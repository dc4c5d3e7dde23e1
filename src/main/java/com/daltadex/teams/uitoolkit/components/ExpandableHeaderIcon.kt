/*
 * Draws the 16dp arrow icon for an expandable header, picking both the drawable and its spoken
 * description from the expanded flag.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class ExpandableHeaderIcon(
    private val isExpanded: Boolean
) {
    @Composable
    operator fun invoke() {
        // When expanded it shows the up arrow described as "Collapse", and when collapsed the down
        // arrow described as "Expand", so the description names the opposite of the current state.
        Icon(
            painter = painterResource(
                if (isExpanded) {
                    R.drawable.ic_arrow_up_bold
                } else {
                    R.drawable.ic_arrow_down_bold
                }
            ),

            contentDescription = if (isExpanded) "Collapse" else "Expand",
            modifier = Modifier.size(16.dp),
            tint = WebexTeamsTheme.colors.labelColors.labelSecondaryText
        )
    }
}
