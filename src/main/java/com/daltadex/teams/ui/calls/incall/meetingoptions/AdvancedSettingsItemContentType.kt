/*
 * Turns a per-item content-type function into one that takes a list index.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import com.daltadex.scf.commonhead.models.AIAssistantOption

class AdvancedSettingsItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<AIAssistantOption>
) : (Int) -> Any? {
    /**
     * The result may be null, passed through unchanged from contentType.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
