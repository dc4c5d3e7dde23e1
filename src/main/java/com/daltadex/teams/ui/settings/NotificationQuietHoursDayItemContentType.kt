package com.daltadex.teams.ui.settings

class NotificationQuietHoursDayItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Applies contentType to the item at an index, giving that item's content type.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
