/*
 * Stateless singleton whose invoke ignores its argument and always yields null.
 */
package com.daltadex.teams.ui.localcalendars

// Key selector that assigns no key to any item.
object WebexCalScreenNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
