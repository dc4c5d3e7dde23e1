/*
 * Semantics block whose invoke sets nothing, leaving the receiver's properties as they were.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object CallerLineItemClearSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
    }
}
