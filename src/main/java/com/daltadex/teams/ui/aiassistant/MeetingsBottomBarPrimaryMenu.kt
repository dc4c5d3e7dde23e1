/*
 * Renders one primary popup menu item for each summary date-range button held by the fragment's
 * assistant view model, inside the caller's column scope. Each item first closes the menu by
 * clearing the shared expanded state. It then opens the time picker for the custom range, or asks
 * the view model to fetch a summary for the chosen range type. The button's enabled flag and a
 * range-specific accessibility label go straight to the menu item.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.daltadex.scf.commonhead.models.MessagingSummaryDateRangeButton
import com.daltadex.scf.commonhead.models.SummaryRangeType
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem

class MeetingsBottomBarPrimaryMenu(
    private val fragment: AiAssistantFragment,
    private val expanded: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scopeCompose: ColumnScope) {
        with(scopeCompose) {
            fragment.assistantViewModel.getSummaryDateRangeButtons().forEach { button: MessagingSummaryDateRangeButton ->
                val accessibility =
                    if (button.summarizeRangeType == SummaryRangeType.Custom) {
                        stringResource(id = R.string.accessibility_ai_assistant_summary_custom_range)
                    } else {
                        stringResource(id = R.string.accessibility_ai_assistant_summary, button.text)
                    }
                // The click lambda is remembered per button and fragment, so recomposition reuses
                // it unless either of them changes.
                val onClick = remember(button, fragment) {
                    {
                        expanded.value = false
                        if (button.summarizeRangeType == SummaryRangeType.Custom) {
                            fragment.goToTimePickerFragment()
                        } else {
                            fragment.assistantViewModel.fetchSummary(button.summarizeRangeType)
                        }
                    }
                }
                WebexPopupMenuItem.PrimaryPopupMenuItem(
                    onClick = onClick,
                    modifier = Modifier.semantics { contentDescription = accessibility },
                    enabled = button.isEnabled
                ) {
                    MeetingsBottomBarItemLabel(button)
                }
            }
        }
    }
}
