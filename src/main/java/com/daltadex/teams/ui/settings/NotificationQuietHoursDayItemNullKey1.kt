/*
 * Maps every item to a null key, whatever the item is.
 */
package com.daltadex.teams.ui.settings

object NotificationQuietHoursDayItemNullKey1 : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
