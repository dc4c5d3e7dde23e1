/*
 * Maps a list index to a key computed from that index and its selected space.
 */
package com.daltadex.teams.ui.groups

class SelectedSpacesKeyLambda(
    private val key: (index: Int, item: SearchResult) -> Any,
    private val items: List<SearchResult>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
