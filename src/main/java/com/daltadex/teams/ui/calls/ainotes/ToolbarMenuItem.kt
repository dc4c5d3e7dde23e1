/*
 * Renders one call-control menu entry as a title with a leading icon, which the fragment looks up
 * by item type. A click sets the shared expanded state to false and then forwards the item to the
 * fragment.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.MobileCallControlMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText

private class ToolbarMenuItem(
    private val item: MobileCallControlMenuItem,
    private val fragment: AINoteFragment,
    private val expanded: MutableState<Boolean>,
) {
    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        WebexText.PrimaryTitleWithLeadingIcon(
            title = item.text,
            leadingIconId = fragment.getAIMenuIconId(item.itemType),
            onClicked = {
                expanded.value = false
                fragment.onMenuItemClicked(item)
            }
        )
    }
}

/** The label of one item of the AI note screen's toolbar menu. */
@Composable
internal fun AINoteMenuItemLabel(item: MobileCallControlMenuItem, fragment: AINoteFragment, expanded: MutableState<Boolean>) =
    ToolbarMenuItem(item, fragment, expanded)()
