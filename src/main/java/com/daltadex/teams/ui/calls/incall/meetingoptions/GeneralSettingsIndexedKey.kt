/*
 * Turns a key function that takes an index and an item into a lookup by index alone, passing both
 * the position and the list entry at that position.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

/**
 * Represents an indexed key function for general settings items in the meeting options screen.
 *
 * This class is designed to provide a unique key for each item in a list of general settings,
 * using both the index and the item itself.
 *
 * @property key A function that takes an [Int] (index) and [Any?] (item) and returns a [Any] representing the unique key.
 * @property items The list of items in the general settings.
 *
 * @see MeetingOptionsFragment
 */
class GeneralSettingsIndexedKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * With items [a, b], invoking 1 calls key(1, b), and an out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
