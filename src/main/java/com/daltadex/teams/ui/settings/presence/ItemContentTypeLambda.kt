/*
 * Turns a per-person content-type function into an index lookup over the given list; an index
 * outside the list throws.
 */
package com.daltadex.teams.ui.settings.presence

import com.daltadex.teams.ui.people.Person

internal class ItemContentTypeLambda(
    private val contentType: (item: Person) -> Any?,
    private val items: List<Person>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
