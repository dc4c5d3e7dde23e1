/*
 * Turns a list index into a key by applying the selector to items[index].
 */
package com.daltadex.teams.ui.localcalendars

class WebexCalScreenItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
