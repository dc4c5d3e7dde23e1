/*
 * A "new messages" or "new replies" capsule the conversation screen may show: the core's button
 * (which names the first message after the banner) and whether it leads to replies.
 */
package com.daltadex.teams.ui.messages.nativemessages.model

import com.daltadex.scf.commonhead.models.NewButton

data class NewButtonTracker(val button: NewButton, val isReply: Boolean)
