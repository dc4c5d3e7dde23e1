/*
 * Hides the countdown text from accessibility services so screen readers skip it. It holds no
 * state, so one shared object serves every use.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object InvisibleToUserSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
