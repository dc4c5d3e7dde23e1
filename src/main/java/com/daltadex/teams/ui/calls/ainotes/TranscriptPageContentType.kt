/*
 * Maps a list index to the content type of the caption at that index, and an index outside items
 * throws.
 */
package com.daltadex.teams.ui.calls.ainotes

import com.daltadex.scf.commonhead.models.CaptionItem

class TranscriptPageContentType(
    private val contentType: (CaptionItem) -> Any?,
    private val items: List<CaptionItem>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
