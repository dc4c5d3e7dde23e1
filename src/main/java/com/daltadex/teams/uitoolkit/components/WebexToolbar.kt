/*
 * The toolkit's top bar: the caller's title, navigation icon and actions on the theme's
 * background. Callers fill the navigation slot as navigationIcon or navigationAction and the
 * trailing actions as actions or otherActions; contentDescription, when given, is what the bar
 * reads out, and addTopSpacing keeps room for the status bar above it.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

object WebexToolbar {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PrimaryToolbar(
        title: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        navigationIcon: @Composable () -> Unit = {},
        backgroundColor: Color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
        actions: @Composable RowScope.() -> Unit = WebexToolbarEmptyRowContent,
        addTopSpacing: Boolean = true,
        contentDescription: String? = null,
        navigationAction: @Composable () -> Unit = {},
        otherActions: @Composable RowScope.() -> Unit = WebexToolbarEmptyRowContent,
    ) {
        TopAppBar(
            title = title,
            modifier = if (contentDescription == null) modifier else modifier.semantics { this.contentDescription = contentDescription },
            navigationIcon = { navigationIcon(); navigationAction() },
            actions = { actions(); otherActions() },
            windowInsets = if (addTopSpacing) TopAppBarDefaults.windowInsets else WindowInsets(0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
                titleContentColor = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
            ),
        )
    }
}
