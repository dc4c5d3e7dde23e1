/*
 * Wraps caller content so that it can only be invoked inside an AnimatedVisibilityScope, where it
 * renders unchanged.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class ExpandableHeaderContent(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        content()
    }
}
