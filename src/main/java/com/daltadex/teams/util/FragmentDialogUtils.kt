/*
 * Helpers of fragments shown as dialogs: the size a dialog fragment takes on the screen.
 */
package com.daltadex.teams.util

object FragmentDialogUtils {
    enum class DialogSize { WRAP_CONTENT, FULL_SCREEN }
}
