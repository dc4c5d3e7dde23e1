/*
 * The toolkit's pop-up menu: a dropdown shown while expanded, dismissed by the caller, holding
 * items that each run their click.
 */
package com.daltadex.teams.uitoolkit.components.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

object WebexPopupMenu {
    @Composable
    fun PrimaryPopupMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier.background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal),
            content = content,
        )
    }
}

object WebexPopupMenuItem {
    @Composable
    fun PrimaryPopupMenuItem(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        leadingContent: (@Composable () -> Unit)? = null,
        text: @Composable () -> Unit,
    ) {
        DropdownMenuItem(text = text, onClick = onClick, modifier = modifier, enabled = enabled, leadingIcon = leadingContent)
    }
}
