/*
 * Draws the badge text inside a row and marks it invisible to accessibility services, so screen
 * readers skip the badge.
 */
package com.daltadex.teams.uitoolkit.components.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

/**
 * The composable function to show the button badge composable content
 *
 */
@Composable internal fun RowScope.JoinIconWithBadgeButtonBadgeContent(badgeText: String) {
  Text(
    modifier = Modifier.semantics { invisibleToUser() },
    text = badgeText
  )
}
