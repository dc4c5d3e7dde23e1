/*
 * Where the conversation's message list stood when the screen was left or remade (a configuration
 * change, a trip to another screen): the last message row in view and its offset from the list's
 * edge, or that the list was at its bottom. EMPTY is no saved position.
 */
package com.daltadex.teams.ui.messages.nativemessages.model

data class UiConfigChangeState(
    val lastMessagePosition: Int? = null,
    val scrollOffset: Int? = null,
    private val scrolledToBottom: Boolean = false,
) {
    /** Whether a position was saved at all. */
    @get:JvmName("hasSavedPosition")
    val isValid: Boolean
        get() = scrolledToBottom || lastMessagePosition != null

    fun isValid(): Boolean = isValid

    fun isScrolledToBottom(): Boolean = scrolledToBottom

    companion object {
        val EMPTY = UiConfigChangeState()
    }
}
