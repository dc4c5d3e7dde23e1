/*
 * Turns a per-caption key function into an index-based one by looking up items at the index, so an
 * out-of-range index throws.
 */
package com.daltadex.teams.ui.calls.ainotes

import com.daltadex.scf.commonhead.models.CaptionItem

class TranscriptPageKey(
    private val key: (CaptionItem) -> Any,
    private val items: List<CaptionItem>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
