/*
 * The toolkit's selection controls: checkboxes (alone or with a label that also toggles them) and
 * switches, in the theme's control colours.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.CheckboxColors
import com.daltadex.teams.uitoolkit.theme.colors.ThemeControlColors

object WebexCheckbox {
    @Composable
    fun PrimaryCheckbox(
        checked: Boolean,
        onCheckedChanged: ((Boolean) -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: CheckboxColors = WebexTeamsTheme.colors.checkboxColors,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChanged,
            modifier = modifier,
            enabled = enabled,
            colors = colors.asMaterial(),
        )
    }

    /** The same checkbox, for callers that name the callback onCheckedChange. */
    @Composable
    fun PrimaryCheckbox(
        modifier: Modifier = Modifier,
        onCheckedChange: ((Boolean) -> Unit)?,
        checked: Boolean,
    ) = PrimaryCheckbox(checked = checked, onCheckedChanged = onCheckedChange, modifier = modifier)

    /** The same row, for callers that name the label nameToDisplay. */
    @Composable
    fun PrimaryCheckboxWithLabel(
        modifier: Modifier = Modifier,
        nameToDisplay: String,
        checked: Boolean,
        onCheckedChanged: (Boolean) -> Unit,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    ) = PrimaryCheckboxWithLabel(label = nameToDisplay, checked = checked, onCheckedChanged = onCheckedChanged, modifier = modifier, horizontalArrangement = horizontalArrangement)

    /** The same row, for callers that name the label title and the callback onCheckedChange. */
    @Composable
    fun PrimaryCheckboxWithLabel(
        modifier: Modifier = Modifier,
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        enabled: Boolean = true,
    ) = PrimaryCheckboxWithLabel(label = title, checked = checked, onCheckedChanged = onCheckedChange, modifier = modifier, enabled = enabled)

    /** A checkbox with [label] after it; a tap anywhere on the row toggles it. */
    @Composable
    fun PrimaryCheckboxWithLabel(
        label: String,
        checked: Boolean,
        onCheckedChanged: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        colors: CheckboxColors = WebexTeamsTheme.colors.checkboxColors,
    ) {
        Row(
            modifier = modifier.toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChanged),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrimaryCheckbox(checked = checked, onCheckedChanged = null, enabled = enabled, colors = colors)
            WebexText.PrimaryText(text = label, enabled = enabled)
        }
    }
}

object WebexSwitch {
    /** The same switch, for callers that name the callback onCheckedChanged and the enabled flag enable. */
    @Composable
    fun PrimarySwitch(
        checked: Boolean,
        enable: Boolean,
        onCheckedChanged: ((Boolean) -> Unit)?,
        modifier: Modifier = Modifier,
        colors: ThemeControlColors = WebexTeamsTheme.colors.themeControlColors,
    ) = PrimarySwitch(checked, onCheckedChanged, modifier, enable, colors)

    @Composable
    fun PrimarySwitch(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: ThemeControlColors = WebexTeamsTheme.colors.themeControlColors,
    ) {
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedTrackColor = colors.themeControlActiveNormal,
                checkedThumbColor = colors.themeControlThumb,
                uncheckedTrackColor = colors.themeControlInactiveNormal,
                uncheckedThumbColor = colors.themeControlThumb,
                disabledCheckedTrackColor = colors.themeControlActiveDisabled,
                disabledUncheckedTrackColor = colors.themeControlInactiveDisabled,
            ),
        )
    }
}

/** The toolkit's check box colours in the form the platform check box takes: its six colours, in its order (the box checked, the border unchecked, the tick, then disabled). */
@Composable
fun CheckboxColors.asMaterial(): androidx.compose.material3.CheckboxColors = CheckboxDefaults.colors(
    checkedColor = checkboxChecked,
    uncheckedColor = checkboxUnchecked,
    checkmarkColor = checkboxCheckmark,
    disabledCheckedColor = checkboxDisabledChecked,
    disabledUncheckedColor = checkboxDisabledUnchecked,
    disabledIndeterminateColor = checkboxDisabledIndeterminate,
)
