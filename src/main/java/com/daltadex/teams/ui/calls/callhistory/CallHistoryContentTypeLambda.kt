/*
 * Adapts a per-item content-type function to a per-index one by reading the item at that index.
 */
package com.daltadex.teams.ui.calls.callhistory

class CallHistoryContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
