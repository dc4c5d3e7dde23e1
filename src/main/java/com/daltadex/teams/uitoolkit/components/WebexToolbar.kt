/*
 * The toolkit's top bar: the caller's title, navigation icon and actions on the theme's
 * background.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

object WebexToolbar {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PrimaryToolbar(
        title: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        navigationIcon: @Composable () -> Unit = {},
        backgroundColor: Color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        TopAppBar(
            title = title,
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
                titleContentColor = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
            ),
        )
    }
}
