/*
 * The toolkit's bottom sheet: StandardModalBottomSheet shows the sheet content in a modal sheet
 * and calls onDismissRequest when the user drags it away or taps outside.
 */
package com.daltadex.teams.uitoolkit.components.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

object WebexBottomSheetDialog {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun StandardModalBottomSheet(
        onDismissRequest: () -> Unit,
        sheetState: SheetState,
        sheetContent: @Composable ColumnScope.() -> Unit
    ) {
        ModalBottomSheet(onDismissRequest = onDismissRequest, sheetState = sheetState, content = sheetContent)
    }
}
