/*
 * A button of the welcome message a new space shows (send a GIF, share a file, ...): its kind and
 * what tapping it does.
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.scf.commonhead.models.WelcomeMessageDetailsButtonType

class WelcomeMessageAction(val type: WelcomeMessageDetailsButtonType) {
    var onClick: () -> Unit = {}
        private set

    fun setClickHandler(handler: () -> Unit) {
        onClick = handler
    }
}
