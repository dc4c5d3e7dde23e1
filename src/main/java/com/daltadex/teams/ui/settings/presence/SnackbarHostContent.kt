/*
 * Hosts snackbars for the given state and draws each shown message with FlexibleTransientView in
 * place of the default snackbar.
 */
package com.daltadex.teams.ui.settings.presence

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun SnackbarHostContent(
    snackbarHostState: SnackbarHostState
) {
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { snackbarData -> FlexibleTransientView(snackbarData) }
    )
}
