/*
 * Turns a list index into a content type by applying contentType to items[index].
 */
package com.daltadex.teams.ui.localcalendars

class WebexCalScreenItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
