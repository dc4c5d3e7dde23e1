/*
 * Adapts a per-item key function into an index-based one over items.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import com.daltadex.scf.commonhead.models.AIAssistantOption

class AdvancedSettingsItemKey(
    private val key: (Any?) -> Any,
    private val items: List<AIAssistantOption>
) : (Int) -> Any {
    /**
     * An index outside items throws from the list lookup before key is called.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
