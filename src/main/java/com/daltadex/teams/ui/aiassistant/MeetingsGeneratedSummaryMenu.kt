/*
 * Shows the generated-summary actions as a vertical popup column on the secondary solid
 * background, clipped to the theme's medium shape and tagged for tests. Every entry in the
 * observed action list becomes one primary menu item labelled with that button's text.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

import com.daltadex.scf.commonhead.models.MoreActionButton
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.webexTeamsShapes

class MeetingsGeneratedSummaryMenu(
    private val isSelected: MutableState<Boolean>,
    private val moreActions: MutableState<List<MoreActionButton>>,
    private val onCopyButtonClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .clip(webexTeamsShapes.medium)
                .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal)
                .testTag("webex_popup_menu"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every item's click runs the same copy callback, whatever the button, and then clears
            // the shared selection flag. The lambda is remembered with only that flag as its key.
            moreActions.value.forEach { button ->
                val onClick = remember(isSelected) {
                    {
                        onCopyButtonClicked()
                        isSelected.value = false
                    }
                }
                WebexPopupMenuItem.PrimaryPopupMenuItem(onClick) {
                    // The label object is built and then called at once to emit its text.
                    MeetingsGeneratedSummaryItemLabel(button = button)()
                }
            }
        }
    }
}
