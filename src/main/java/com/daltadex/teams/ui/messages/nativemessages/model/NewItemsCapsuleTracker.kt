/*
 * The "new messages" and "new replies" capsules the conversation has been told of and the user
 * has not yet seen (scrolled to or dismissed).
 */
package com.daltadex.teams.ui.messages.nativemessages.model

class NewItemsCapsuleTracker {
    val unseen = mutableListOf<NewButtonTracker>()

    fun hasUnseenItemButton(): Boolean = unseen.isNotEmpty()

    fun clear() {
        unseen.clear()
    }
}
