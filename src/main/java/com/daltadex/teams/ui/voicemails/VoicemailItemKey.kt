/*
 * Adapts a two-argument key function to an index-only lookup by passing items[i] along with the
 * index.
 */
package com.daltadex.teams.ui.voicemails

internal class VoicemailItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(i: Int): Any = key(i, items[i])
}
