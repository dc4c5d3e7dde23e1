/*
 * Two toolbars of the older View-side theme, on Toolbar and CloseableToolbar: the standard one
 * (title, back arrow, actions) for a screen in the pane, and the one a dialog shows (title and a
 * close button).
 */
package com.daltadex.teams.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun StandardToolbar(
    titleRes: String,
    navigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) = Toolbar(title = titleRes, onNavigateUp = navigationClick, actions = actions)

@Composable
fun DialogToolbar(
    title: String,
    navigationClick: () -> Unit,
) = CloseableToolbar(title = title, onNavigationClick = navigationClick)
