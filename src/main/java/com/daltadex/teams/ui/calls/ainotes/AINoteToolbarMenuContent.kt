/*
 * Builds one primary popup menu item for each entry in the call control view model's menu list.
 * Clicking an item closes the menu through the shared expanded state and then passes that item to
 * the fragment.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem

/**
 * Content of the AINote toolbar menu.
 * It reads the `aINoteMenuItems` from the `fragment` and creates a
 * `WebexPopupMenuItem` for each item, allowing users to interact with them.
 *
 * @param fragment The AINoteFragment instance.
 * @param expanded MutableState of Boolean to control the dropdown menu's visibility.
 */
internal class AINoteToolbarMenuContent (private val fragment: AINoteFragment, private val expanded: MutableState<Boolean>) {
    @Composable
    fun ColumnScope.Content() {
        fragment.callControlViewModel.aINoteMenuItems.forEach { aINoteMenuItem ->
            val onClicked = remember(fragment, aINoteMenuItem) {
                {
                    expanded.value = false
                    fragment.onMenuItemClicked(aINoteMenuItem)
                }
            }
            WebexPopupMenuItem.PrimaryPopupMenuItem(onClicked) {
                // The label gets the same expanded state as the click handler.
                AINoteMenuItemLabel(aINoteMenuItem, fragment, expanded)
            }
        }
    }
}
