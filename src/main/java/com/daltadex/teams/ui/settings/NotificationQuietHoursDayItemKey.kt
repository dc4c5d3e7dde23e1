package com.daltadex.teams.ui.settings

class NotificationQuietHoursDayItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Applies key to the item at an index; bad indexes throw.
     */
    override fun invoke(index: Int) = key(items[index])
}
