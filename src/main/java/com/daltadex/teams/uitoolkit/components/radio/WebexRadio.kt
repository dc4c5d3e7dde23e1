/*
 * The toolkit's radio buttons: alone, or with a label (and a subtitle) that also selects them; the
 * labelled forms also come in the meeting link picker's call form, in the colours it gives.
 */
package com.daltadex.teams.uitoolkit.components.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.RadioButtonColors

/**
 * Every labelled overload ends in one of the two row builders below, which draw the same row; the
 * second has no horizontal arrangement parameter and takes its colours in another argument order.
 */
object WebexRadio {
    @Composable
    fun PrimaryRadioButton(
        selected: Boolean,
        onClick: (() -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: RadioButtonColors = WebexTeamsTheme.colors.radioButtonColors,
    ) {
        // One disabled colour is used for both the selected and the unselected button, so a
        // disabled button shows its state only by the dot; a null onClick leaves the button itself
        // unclickable.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = colors.radioButtonSelected,
                unselectedColor = colors.radioButtonUnselected,
                disabledSelectedColor = colors.radioButtonDisabled,
                disabledUnselectedColor = colors.radioButtonDisabled,
            ),
        )
    }

    /**
     * The row has no subtitle, takes the theme's radio colours and keeps the default start
     * arrangement.
     */
    @Composable
    fun PrimaryRadioButtonWithLabel(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
    ) = PrimaryRadioButtonLabelWithSubTitle(label, null, selected, onClick, modifier, enabled)

    /** The same row, for callers that name the label optionText and place the row's content by [textAlignment]. */
    @Composable
    fun PrimaryRadioButtonWithLabel(
        modifier: Modifier = Modifier,
        optionText: String,
        isEnabled: Boolean,
        selected: Boolean,
        textAlignment: Arrangement.Horizontal,
        onClick: () -> Unit,
    ) = PrimaryRadioButtonLabelWithSubTitle(optionText, null, selected, onClick, modifier, isEnabled, horizontalArrangement = textAlignment)

    /** The same row, for callers that name the state isSelected, the click onClickAction and place the row by [labelPosition]. */
    @Composable
    fun PrimaryRadioButtonWithLabel(
        modifier: Modifier = Modifier,
        label: String,
        isSelected: Boolean,
        labelPosition: Arrangement.Horizontal,
        onClickAction: () -> Unit,
    ) = PrimaryRadioButtonLabelWithSubTitle(label, null, isSelected, onClickAction, modifier, horizontalArrangement = labelPosition)

    /** The same row in the colours [colors], for callers that name the state selection. */
    @Composable
    fun PrimaryRadioButtonWithLabel(
        modifier: Modifier = Modifier,
        label: String,
        selection: Boolean,
        onClick: () -> Unit,
        colors: RadioButtonColors,
    ) = PrimaryRadioButtonLabelWithSubTitle(label, null, selection, onClick, modifier, colors = colors)

    /** The same row, for callers that name the label title and the callback onSelect. */
    @Composable
    fun PrimaryRadioButtonLabelWithSubTitle(
        modifier: Modifier = Modifier,
        title: String,
        subTitle: String?,
        selected: Boolean,
        onSelect: () -> Unit,
    ) = PrimaryRadioButtonLabelWithSubTitle(title, subTitle, selected, onSelect, modifier)

    /** The same row in the toolkit's radio colours [colors], for callers that name the state isSelected and isEnabled. */
    @Composable
    fun PrimaryRadioButtonLabelWithSubTitle(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String?,
        isEnabled: Boolean,
        isSelected: Boolean,
        onClick: () -> Unit,
        colors: RadioButtonColors,
    ) = PrimaryRadioButtonLabelWithSubTitle(title, subtitle, isSelected, onClick, modifier, isEnabled, colors)

    /**
     * Labelled row built from the theme's radio colours unless colors is given;
     * horizontalArrangement decides where the button and text sit inside the row.
     */
    @Composable
    fun PrimaryRadioButtonLabelWithSubTitle(
        label: String,
        subTitle: String?,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: RadioButtonColors = WebexTeamsTheme.colors.radioButtonColors,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    ) {
        // The whole row is the single selectable target with the radio-button role, so tapping the
        // label selects just as tapping the circle does, and a screen reader meets one control.
        Row(
            modifier = modifier.selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The button gets no click of its own, so the tap goes only to the row and onClick
            // runs once per tap.
            PrimaryRadioButton(selected = selected, onClick = null, enabled = enabled, colors = colors)
            Column {
                // The label is drawn with the same enabled flag as the button, so both look
                // disabled together.
                WebexText.PrimaryText(text = label, enabled = enabled)
                // The subtitle line shows only when the text is neither null nor empty; an empty
                // subtitle adds no blank line.
                if (!subTitle.isNullOrEmpty()) WebexText.SecondaryText(text = subTitle, fontSize = FontSize.SMALL)
            }
        }
    }

    /**
     * The positional arguments match only the builder that takes enabled before selected and
     * colors before onClick, so this call reaches the second builder.
     */
    @Composable
    fun PrimaryRadioButtonWithLabel(
        labelContent: String,
        enabled: Boolean,
        selected: Boolean,
        colors: RadioButtonColors,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) = PrimaryRadioButtonLabelWithSubTitle(labelContent, null, enabled, selected, colors, onClick, modifier)

    /**
     * Draws the same row as the first builder, but with the row's default start arrangement and
     * with colors required.
     */
    @Composable
    fun PrimaryRadioButtonLabelWithSubTitle(
        labelText: String,
        subTitleText: String?,
        enabled: Boolean,
        selected: Boolean,
        colors: RadioButtonColors,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // As in the first builder, the row is the single click target and carries the radio-button
        // role.
        Row(
            modifier = modifier.selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The button takes no click, so the tap is handled once, by the row.
            PrimaryRadioButton(selected = selected, onClick = null, enabled = enabled, colors = colors)
            Column {
                // The label follows the enabled flag, and the subtitle appears only when it is
                // neither null nor empty.
                WebexText.PrimaryText(text = labelText, enabled = enabled)
                if (!subTitleText.isNullOrEmpty()) WebexText.SecondaryText(text = subTitleText, fontSize = FontSize.SMALL)
            }
        }
    }
}
