/*
 * The calling shortcut bars in the form the search screen calls them: the same bars as the dial
 * pad's, with the caller ID, the line and the tap action under the names the search's shortcut
 * contents give them.
 */
package com.daltadex.teams.ui.search

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData
import com.daltadex.teams.ui.settings.calls.DualPersonaViewModel
import com.daltadex.teams.util.CallerIdShortcutHelper
import com.daltadex.teams.util.Origin

@Composable
internal fun CallerIdShortcutHelper.CallerIdShortcutBar(
    callerIdShortcutData: CallerIdData,
    isRedS: Boolean,
    enableForceTakeover: Boolean,
    shortcutOnClick: () -> Unit,
) = CallerIdShortcutBar(
    data = callerIdShortcutData,
    hasPrimaryBackground = isRedS,
    isActionAllowed = enableForceTakeover,
    onNavigateToCallingMode = shortcutOnClick
)

@Composable
internal fun CallerIdShortcutHelper.CallerIdShortcutBarNew(
    callerLineInfoShortcutData: CallerLineInfoShortcutData,
    origin: Origin,
    shortcutOnClick: () -> Unit,
) = CallerIdShortcutBarNew(data = callerLineInfoShortcutData, currentGroup = origin, onNavigateToCallerId = shortcutOnClick)

@Composable
internal fun CallerIdShortcutHelper.DualPersonaShortcutBar(
    dualPersonaViewModel: DualPersonaViewModel,
    isRedS: Boolean,
    enableForceTakeover: Boolean,
    shortcutOnClick: () -> Unit,
) = DualPersonaShortcutBar(
    msViewModel = dualPersonaViewModel,
    isFromCallPageFragment = false,
    shouldShowFreeVersion = false,
    navigateToCallingMode = shortcutOnClick
)
