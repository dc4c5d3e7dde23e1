/*
 * Adapts a per-item key function to a per-index one by reading the item at that index from the
 * list.
 */
package com.daltadex.teams.ui.calls.callhistory

class CallHistoryKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val nullable: Any? = key.invoke(items[index])
        return nullable
    }
}
