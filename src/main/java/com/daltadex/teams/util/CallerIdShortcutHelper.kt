/*
 * The shortcut bars that calling screens show above their content: which caller ID, line or
 * dialing mode outgoing calls use, each one row that opens the screen where the user changes it.
 * Origin names the screen a bar sits on.
 */
package com.daltadex.teams.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.calls.DualPersonaViewModel

enum class Origin { SearchFragment }

object CallerIdShortcutHelper {
    @Composable
    fun CallerIdShortcutBar(callerIdShortcutData: CallerIdData, isRedS: Boolean, enableForceTakeover: Boolean, shortcutOnClick: () -> Unit) =
        ShortcutRow(stringResource(R.string.caller_id_shortcut), shortcutOnClick)

    @Composable
    fun CallerIdShortcutBarNew(callerLineInfoShortcutData: CallerLineInfoShortcutData, origin: Origin, shortcutOnClick: () -> Unit) =
        ShortcutRow(stringResource(R.string.caller_line_shortcut), shortcutOnClick)

    @Composable
    fun DualPersonaShortcutBar(dualPersonaViewModel: DualPersonaViewModel, isRedS: Boolean, enableForceTakeover: Boolean, shortcutOnClick: () -> Unit) =
        ShortcutRow(stringResource(R.string.dialing_mode_shortcut), shortcutOnClick)

    @Composable
    private fun ShortcutRow(label: String, onClick: () -> Unit) {
        Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp))
    }
}
