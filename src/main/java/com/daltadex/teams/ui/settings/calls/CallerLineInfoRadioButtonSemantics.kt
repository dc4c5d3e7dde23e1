/*
 * Applying this semantics block adds no properties, since its invoke body is empty.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object CallerLineInfoRadioButtonSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
    }
}
