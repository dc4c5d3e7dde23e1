/*
 * The settings screens' forms of the toolkit's list rows: a navigation row with its label and the
 * current value beside it, and a switch row with a label and a smaller line below (a tap anywhere on
 * the row turns its switch, as on the toolkit's own switch row). They draw with
 * the toolkit's text and theme colours.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.ThemeControlColors

/**
 * Both row forms share these paddings: 16dp at the sides and 12dp above and below. The rows are
 * also at least 48dp tall.
 */
private val settingsRowPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

/**
 * The label takes all the width left over, which pushes the value to the row's end. A null or
 * empty value is not drawn.
 */
@Composable
fun WebexListItem.StandardListItem(
    modifier: Modifier = Modifier,
    label: String,
    valueText: String? = null,
    testTag: String = "webex_standard_list_item",
) {
    // The caller's modifier comes first. A clickable passed in therefore covers the whole row,
    // padding included.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).padding(settingsRowPadding).testTag(testTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        WebexText.PrimaryText(text = label, modifier = Modifier.weight(1f), fontSize = FontSize.LARGE)
        if (!valueText.isNullOrEmpty()) WebexText.SecondaryText(text = valueText, fontSize = FontSize.MEDIUM)
    }
}

/**
 * The caller owns checked; the row keeps no state of its own. A tap hands the opposite value to
 * onCheckedChange, and the switch moves only once the caller passes the new value back.
 */
@Composable
fun WebexListItem.SwitchListItem(
    label: String,
    sublabel: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    colors: ThemeControlColors = WebexTeamsTheme.colors.themeControlColors,
    testTag: String = "webex_switch_list_item",
) {
    // The whole row is one toggleable target with the switch role. It sits before the padding, so
    // taps on the padding count too.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp)
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(settingsRowPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            WebexText.PrimaryText(text = label, fontSize = FontSize.LARGE)
            if (!sublabel.isNullOrEmpty()) WebexText.SecondaryText(text = sublabel, fontSize = FontSize.MEDIUM)
        }
        // With no handler of its own, the switch is not a separate target; taps and screen readers
        // go through the row. The thumb colour is the same in both states, and only the track
        // changes.
        Switch(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.testTag(testTag),
            colors = SwitchDefaults.colors(
                checkedTrackColor = colors.themeControlActiveNormal,
                checkedThumbColor = colors.themeControlThumb,
                uncheckedTrackColor = colors.themeControlInactiveNormal,
                uncheckedThumbColor = colors.themeControlThumb,
            ),
        )
    }
}
