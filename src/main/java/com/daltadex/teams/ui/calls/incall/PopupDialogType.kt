/*
 * Names the popup dialogs a host can show through showPopupDialog.
 */
package com.daltadex.teams.ui.calls.incall

enum class PopupDialogType {
    MEETING_INFO_DIALOG,
    MEETING_SECURITY_CODE_TIPS_DIALOG
}
