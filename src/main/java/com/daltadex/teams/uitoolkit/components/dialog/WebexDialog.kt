/*
 * The toolkit's dialog and bottom sheet: a dialog window holding the caller's content, and a modal
 * bottom sheet in the theme's background colour, its text and icons in the theme's primary text colour.
 */
package com.daltadex.teams.uitoolkit.components.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

object WebexDialog {
    @Composable
    fun showCustomWebexDialog(
        modifier: Modifier = Modifier,
        properties: DialogProperties = DialogProperties(),
        onDismissRequest: () -> Unit = {},
        onDismiss: () -> Unit = onDismissRequest,
        isFullScreen: Boolean = false,
        content: @Composable () -> Unit,
    ) {
        // A full-screen dialog is not held to the platform's dialog width.
        Dialog(onDismissRequest = onDismiss, properties = if (isFullScreen) DialogProperties(usePlatformDefaultWidth = false) else properties) {
            Box(modifier = modifier) { content() }
        }
    }

    /** The same dialog, for callers that say whether it is open and name its content body. */
    @Composable
    fun showCustomWebexDialog(
        openDialog: Boolean,
        properties: DialogProperties = DialogProperties(),
        body: @Composable () -> Unit,
        onDismissDialog: () -> Unit,
    ) {
        if (openDialog) showCustomWebexDialog(properties = properties, onDismiss = onDismissDialog, content = body)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
object WebexBottomSheetDialog {
    @Composable
    fun StandardModalBottomSheet(
        onDismissRequest: () -> Unit,
        sheetState: SheetState,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            modifier = modifier,
            containerColor = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal,
            contentColor = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
            content = content,
        )
    }

    /** The same sheet, for callers that name its content sheetContent. */
    @Composable
    fun StandardModalBottomSheet(
        onDismissRequest: () -> Unit,
        sheetState: SheetState,
        sheetContent: @Composable ColumnScope.() -> Unit,
    ) {
        StandardModalBottomSheet(onDismissRequest, sheetState, Modifier, sheetContent)
    }
}
