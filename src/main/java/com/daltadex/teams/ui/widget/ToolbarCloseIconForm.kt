/*
 * The top bar in the form the breakout assignment screen calls it: a close button that may be
 * hidden, its icon and its description given as resources, the close action as popBackStack, and
 * the trailing buttons as content.
 */
package com.daltadex.teams.ui.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String,
    hasCloseButton: Boolean,
    backgroundColor: Color,
    @DrawableRes closeIconId: Int,
    @StringRes closeIconAccessibilityLabel: Int,
    popBackStack: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) = CloseableToolbar(
    title = title,
    modifier = modifier,
    backgroundColor = backgroundColor,
    hideNavigationIcon = !hasCloseButton,
    navigationIcon = closeIconId,
    contentDescriptionForNavigationIcon = stringResource(closeIconAccessibilityLabel),
    onNavigationClick = popBackStack,
    actions = content,
)
