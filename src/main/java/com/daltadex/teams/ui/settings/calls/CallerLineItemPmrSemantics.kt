/*
 * Semantics block that labels a node with the model's accessible name and a fixed test tag, so
 * tests can find the node by that tag.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

import com.daltadex.scf.commonhead.models.MultilineModel

private class CallerLineItemPmrSemantics(
    private val model: MultilineModel
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        clearAndSetSemantics.contentDescription = model.accessibleName
        // The tag is the same for every model and does not tell lines apart.
        clearAndSetSemantics.testTag = "pmr_button_tag"
    }
}
