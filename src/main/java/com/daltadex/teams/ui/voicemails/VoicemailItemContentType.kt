/*
 * Content-type lookup for an indexed list that always returns null, so all items share one content
 * type.
 */
package com.daltadex.teams.ui.voicemails

internal class VoicemailItemContentType(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    // No content type is set; the item is only read to keep the index check.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
