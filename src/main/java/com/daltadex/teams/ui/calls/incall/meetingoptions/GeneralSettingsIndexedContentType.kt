/*
 * Maps every valid index to a null content type.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

/**
 * Represents an indexed content type function for general settings items in the meeting options screen.
 *
 * The item at the given index is looked up, but no content type is provided for it.
 *
 * @property items The list of items in the general settings.
 *
 * @see MeetingOptionsFragment
 */
class GeneralSettingsIndexedContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws IndexOutOfBoundsException for an invalid index, even though its
        // value is discarded.
        items[index]
        return null
    }
}
