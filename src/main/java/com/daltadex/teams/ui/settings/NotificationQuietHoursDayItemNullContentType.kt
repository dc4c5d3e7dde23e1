/*
 * Maps every item to a null content type, whatever the item is.
 */
package com.daltadex.teams.ui.settings

object NotificationQuietHoursDayItemNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
