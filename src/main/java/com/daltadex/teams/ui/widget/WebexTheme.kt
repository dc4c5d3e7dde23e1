/*
 * The theme of the older screens and their app bars. WebexTheme(themeType) is the toolkit theme
 * under the name these screens use (by default the theme the user picked, as the app's other screens), webexColors reads its colours, and Toolbar, CloseableToolbar and
 * AppBarButton are the top bars and bar buttons those screens draw: a title, a back or close icon
 * that calls back, and the caller's action buttons.
 */
package com.daltadex.teams.ui.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.WebexTeamsColors

@Composable
fun WebexTheme(
    themeType: ThemeType = com.daltadex.teams.ui.settings.toolkitThemeType,
    content: @Composable () -> Unit
) = WebexTeamsTheme(themeType, content)

/** The colours of the theme around the caller. */
val webexColors: WebexTeamsColors
    @Composable
    @ReadOnlyComposable
    get() = WebexTeamsTheme.colors

/** The colours of the theme around the caller, in the call form. */
@Composable
@ReadOnlyComposable
@JvmName("currentWebexColors")
fun getWebexColors(): WebexTeamsColors = WebexTeamsTheme.colors

/** A top bar with a title, an optional back icon and the caller's actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    showNavUp: Boolean = true,
    onNavigateUp: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) = Bar(title, modifier, backgroundColor, showNavUp, R.drawable.back_bold, null, onNavigateUp, actions)

/** A top bar with no title whose navigation icon is [navigationIcon]. */
@Composable
fun Toolbar(@DrawableRes navigationIcon: Int, onNavigationClick: () -> Unit, title: String = "") =
    CloseableToolbar(title, navigationIcon = navigationIcon, onNavigationClick = onNavigationClick)

/** A top bar with no title whose navigation icon is [logoResId]. */
@Composable
fun Toolbar(@DrawableRes logoResId: Int, onClickAction: () -> Unit) =
    CloseableToolbar("", navigationIcon = logoResId, onNavigationClick = onClickAction)

/** A top bar whose navigation icon closes the screen (a cross unless [navigationIcon] says otherwise). */
@Composable
fun CloseableToolbar(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    hideNavigationIcon: Boolean = false,
    @DrawableRes navigationIcon: Int = R.drawable.cancel_bold,
    contentDescriptionForNavigationIcon: String? = null,
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) = Bar(title, modifier, backgroundColor, !hideNavigationIcon, navigationIcon, contentDescriptionForNavigationIcon, onNavigationClick, actions)

/** An icon button of a top bar; its label for screen readers is [accessibilityText] (the content description unless given). */
@Composable
fun AppBarButton(
    @DrawableRes iconId: Int,
    contentDescription: String = "",
    modifier: Modifier = Modifier,
    accessibilityText: String = contentDescription,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = accessibilityText,
            modifier = Modifier.size(24.dp),
            tint = webexColors.themeTextColors.themeTextPrimaryNormal,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Bar(
    title: String,
    modifier: Modifier,
    backgroundColor: Color,
    showNavigation: Boolean,
    @DrawableRes navigationIcon: Int,
    navigationDescription: String?,
    onNavigation: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    val background = if (backgroundColor == Color.Unspecified) {
        webexColors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal
    } else {
        backgroundColor
    }
    TopAppBar(
        title = { WebexText.PrimaryText(text = title, fontSize = FontSize.XLARGE, maxLines = 1, isHeading = true) },
        modifier = modifier,
        navigationIcon = {
            if (showNavigation) {
                AppBarButton(iconId = navigationIcon, contentDescription = navigationDescription ?: "", onClick = onNavigation)
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = background),
    )
}
