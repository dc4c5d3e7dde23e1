/*
 * The rows of the voicemail lists, as the list screens place them: the combined list's sticky
 * folder dropdown, its rows and its footer (the non-visual page), and the plain list's header (the
 * dropdown, or the empty page) and rows. Each forwards to the row content of the same name.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.VoicemailRecord
import kotlin.jvm.internal.Ref

@Composable
internal fun LazyItemScope.CombinedViewHeader(item: Any, fragment: BaseVoicemailFragment) =
    CombinedViewStickyHeader(item, fragment).invoke(this)

@Composable
internal fun LazyItemScope.CombinedViewItem(
    item: Any,
    fragment: BaseVoicemailFragment,
    list: List<Any>,
    isBrickletDisplayed: Boolean,
    stickyListIndex: Int,
    index: Int,
) = CombinedViewItem(item, fragment, list, Ref.BooleanRef().apply { element = isBrickletDisplayed }, stickyListIndex, index)
    .invoke(this)

@Composable
internal fun LazyItemScope.CombinedViewFooter(fragment: BaseVoicemailFragment, isBrickletDisplayed: Boolean) =
    CombinedViewNonVisualItem(fragment, Ref.BooleanRef().apply { element = isBrickletDisplayed }).invoke(this)

@Composable
internal fun LazyItemScope.ContentViewHeader(fragment: BaseVoicemailFragment, voicemailList: List<VoicemailRecord>?) =
    ContentViewFilterItem(fragment, voicemailList).invoke(this)

@Composable
internal fun LazyItemScope.ContentViewItems(voicemailList: List<VoicemailRecord>, fragment: BaseVoicemailFragment, index: Int) =
    ContentViewVoicemailItem(voicemailList, fragment, voicemailList).invoke(this, index)
