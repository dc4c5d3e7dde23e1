/*
 * Renders a design-time preview of eight WebexCheckbox instances in one column: four labelled and
 * four unlabelled. Each set covers every pairing of checked and enabled. Every state is a fixed
 * literal, so the preview shows static appearances that no tap can change.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

/**
 * @brief Function to preview WebexCheckbox component.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun WebexCheckboxShowcase() {
    // Top arrangement with start alignment stacks the rows from the upper-left corner without
    // spreading them out.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty handlers ignore clicks, and because checked is a literal, tapping never
        // changes what is drawn.
        WebexCheckbox.PrimaryCheckboxWithLabel(
            label = "Label Text",
            checked = true,
            onCheckedChanged = {},
            enabled = true
        )
        WebexCheckbox.PrimaryCheckboxWithLabel(
            label = "Label Text",
            checked = false,
            onCheckedChanged = {},
            enabled = true
        )
        WebexCheckbox.PrimaryCheckboxWithLabel(
            label = "Label Text",
            checked = true,
            onCheckedChanged = {},
            enabled = false
        )
        WebexCheckbox.PrimaryCheckboxWithLabel(
            label = "Label Text",
            checked = false,
            onCheckedChanged = {},
            enabled = false
        )

        // The unlabelled checkboxes receive null instead of a handler and repeat the same four
        // checked/enabled combinations.
        WebexCheckbox.PrimaryCheckbox(
            checked = true,
            onCheckedChanged = null,
            enabled = true
        )
        WebexCheckbox.PrimaryCheckbox(
            checked = false,
            onCheckedChanged = null,
            enabled = true
        )
        WebexCheckbox.PrimaryCheckbox(
            checked = true,
            onCheckedChanged = null,
            enabled = false
        )
        WebexCheckbox.PrimaryCheckbox(
            checked = false,
            onCheckedChanged = null,
            enabled = false
        )
    }
}
