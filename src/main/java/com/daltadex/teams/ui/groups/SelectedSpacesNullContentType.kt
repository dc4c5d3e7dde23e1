/*
 * Returns null as the content type for every selected space index in the list.
 */
package com.daltadex.teams.ui.groups

class SelectedSpacesNullContentType(private val items: List<SearchResult>) : Function1<Int, Void?> {
    override fun invoke(index: Int): Void? {
        // Item is looked up only to keep the index bounds check; there is no content type.
        items.get(index)
        return null
    }
}
