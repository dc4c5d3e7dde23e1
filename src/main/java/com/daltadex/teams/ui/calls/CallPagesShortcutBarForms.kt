/*
 * The calling shortcut bars in the form the calls tab's toolbar contents call them: the same bars
 * as the dial pad's, with the caller ID, the line and the tap action under the names the calls
 * tab gives them. The caller ID bar stands as on the dial pad (no background, no Change action);
 * the calls tab's flags say where it stands, and this build has the one variant.
 */
package com.daltadex.teams.ui.calls

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData
import com.daltadex.teams.util.CallerIdShortcutHelper
import com.daltadex.teams.util.Origin

@Composable
internal fun CallerIdShortcutHelper.CallerIdShortcutBar(
    shortcutData: CallerIdData,
    isFromCallPageFragment: Boolean,
    shouldShowFreeVersion: Boolean,
    linkClick: () -> Unit,
) = CallerIdShortcutBar(
    data = shortcutData,
    hasPrimaryBackground = false,
    isActionAllowed = false,
    onNavigateToCallingMode = linkClick
)

@Composable
internal fun CallerIdShortcutHelper.CallerIdShortcutBarNew(
    line: CallerLineInfoShortcutData,
    origin: Origin,
    linkClick: () -> Unit,
) = CallerIdShortcutBarNew(data = line, currentGroup = origin, onNavigateToCallerId = linkClick)
