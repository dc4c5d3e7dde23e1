/*
 * What the message editor's autocomplete asks of a plugin (the mentions plugin is one): whether
 * typed text should open suggestions, the text to filter them by, the anchor of the popup, and what
 * to put in the editor when a suggestion is picked. The observer hears of each new list of
 * suggestions; a Filter is the typed text and where it starts in the editor.
 */
package com.daltadex.teams.ui.views

import android.view.View
import com.daltadex.scf.commonhead.models.MarkerSearchListItem
import com.daltadex.teams.ui.messages.nativemessages.MessagesViewModel

interface AutoCompletePlugin {
    val messagesViewModel: MessagesViewModel
    fun hasItems(): Boolean
    fun getMentionsPopupAnchor(): View?
    fun addObserver(pluginObserver: AutoCompletePluginObserver)
    fun onFilterChanged(text: String)
    fun shouldTrigger(filter: Filter): Boolean
    fun itemSelected(position: Int, editText: AutoCompleteEditText, filter: Filter)
}

interface AutoCompletePluginObserver {
    fun onDataUpdate(items: List<MarkerSearchListItem>)
}

/** The typed text that suggestions are filtered by, and its start in the editor's text. */
data class Filter(val text: String, val position: Int)
