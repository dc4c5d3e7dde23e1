/*
 * Sizing of bottom sheet dialogs: a sheet opens fully expanded, showing all its content at once,
 * and closes without stopping half way.
 */
package com.daltadex.teams.util

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

fun adjustBottomSheetDialogSize(dialog: BottomSheetDialog) {
    dialog.behavior.skipCollapsed = true
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
}
