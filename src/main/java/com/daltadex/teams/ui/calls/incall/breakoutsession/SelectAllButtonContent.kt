/*
 * Draws the select-all toggle button for the main session header. Its label and its click action
 * both follow header.checkedSelectAll, and it is enabled only when header.enableSelectAll is true.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.MainSessionInfoHeader
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.wrapper.R

internal class SelectAllButtonContent(
    private val header: MainSessionInfoHeader,
    private val onSelectAllClick: (isSelectAll: Boolean) -> Unit
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(toolbar: RowScope) {
        // The click passes the inverse of the current state, so a checked header requests
        // unselect-all and an unchecked one requests select-all.
        WebexButton.SecondaryOutlinedButton(
            onClick = { onSelectAllClick(!header.checkedSelectAll) },
            isEnable = header.enableSelectAll,
            text = if (header.checkedSelectAll)
                stringResource(com.daltadex.teams.R.string.breakout_assign_unselect)
            else
                stringResource(R.string.LS_SelectAllButtonLabel)
        )
    }
}
