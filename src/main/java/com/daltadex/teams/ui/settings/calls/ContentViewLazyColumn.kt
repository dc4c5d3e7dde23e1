/*
 * Lazy-list content that emits one caller-line row for each model in the menu info and hands each
 * row's UI to the fragment.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.key

import com.daltadex.scf.commonhead.models.MultilineMenuInfo

private class ContentViewLazyColumn(
    private val multiLineMenuInfo: MultilineMenuInfo,
    private val fragment: MultiLineMenuFragment
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Each row sits inside key on lineId, so Compose ties a row's state to its line when the
        // list changes order.
        lazyColumn.items(
            multiLineMenuInfo.multilineModels,
            key = { it!!.lineId }
        ) { model ->
            key(model.lineId) {
                // model!! throws on a null entry, and every row gets the same hasALineWithCallerId
                // flag.
                fragment.CallerLineItem(model!!, multiLineMenuInfo.hasALineWithCallerId)
            }
        }
    }
}

/** The menu's lines as the items of the menu's list. */
internal fun LazyListScope.multiLineItems(multiLineMenuInfo: MultilineMenuInfo, fragment: MultiLineMenuFragment) =
    ContentViewLazyColumn(multiLineMenuInfo, fragment).invoke(this)
