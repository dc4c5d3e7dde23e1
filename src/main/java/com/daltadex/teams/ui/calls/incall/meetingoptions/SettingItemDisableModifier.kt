/*
 * Semantics block that marks a setting item as disabled for accessibility services.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled

val SettingItemDisableModifier: SemanticsPropertyReceiver.() -> Unit = {
    disabled()
}
