/*
 * Semantics block with an empty invoke, so it adds no properties.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object CallerLineItemSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
