/*
 * A plain dialog of the toolkit: showCustomWebexDialog draws the given content in a dialog window
 * with the theme's surface behind it, and calls onDismiss when the user dismisses it.
 */
package com.daltadex.teams.uitoolkit.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

object WebexDialog {
    @Composable
    fun showCustomWebexDialog(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
        onDismiss: () -> Unit
    ) {
        Dialog(onDismissRequest = onDismiss) {
            Box(modifier.background(MaterialTheme.colorScheme.surface)) { content() }
        }
    }
}
