/*
 * Draws a row with a thin gray vertical divider followed by a switch. The switch's checked state
 * lives in a MutableState that the caller owns and shares. A toggle first writes the new value
 * into that state, which recomposes anything reading it, and then reports the value through
 * selectionAction. The row is wrapped as a function of a composer and change flags, so it can fill
 * a slot that takes such a function.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.components.WebexSwitch
import com.daltadex.teams.uitoolkit.theme.gray70

class NotificationQuietHoursOptionSwitch(
    private val name: String,
    private val isSelected: MutableState<Boolean>,
    private val selectionAction: (Boolean) -> Unit
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VerticalDivider(
                modifier = Modifier
                    .height(32.dp)
                    .width(1.dp),
                color = gray70
            )

            // The name serves as both the accessibility description and the test-tag prefix, so a
            // name of Custom gives the tag Custom-switch. The change handler is rebuilt only when
            // isSelected or selectionAction changes.
            WebexSwitch.PrimarySwitch(
                modifier = Modifier
                    .semantics { contentDescription = name }
                    .testTag("$name-switch")
                    .padding(start = 8.dp),
                checked = isSelected.value,
                onCheckedChange = remember(isSelected, selectionAction) {
                    { value: Boolean ->
                        isSelected.value = value
                        // This reads back the state just written, so the callback gets the value
                        // the switch reported.
                        selectionAction(isSelected.value)
                    }
                }
            )
        }
    }

    // A composable lambda is compiled to a function taking the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
