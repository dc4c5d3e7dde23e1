/*
 * Makes a menu option's label readable from composable code, as getTextForMenuOption returns it.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.Composable
import com.daltadex.teams.ui.meetings.InviteeContextMenuItemType

private object SelectedInviteeMenuText {
    @Composable
    operator fun invoke(item: InviteeContextMenuItemType): String {
        return getTextForMenuOption(item)
    }
}
