/*
 * Renders a design-time preview of WebexChip variants stacked in a padded column. It first sweeps
 * filter chips through the enabled, selected, trailing-icon and leading-icon options, then shows
 * one multiline-label chip and four input chips with avatar content. Each call passes only the
 * options it varies, so every other parameter keeps the component's own default. Nothing holds
 * state: all flags are literals and no callbacks are passed, so the preview only shows fixed
 * appearances.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.R

/**
 * @brief Function to preview WebexChip component.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun WebexChipShowcase() {
    // The 8.dp padding keeps the chips off the preview edges, and the children are placed top to
    // bottom from the start edge.
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is the baseline filter chip with only a label, so its enabled, selected and icon
        // flags all stay at their defaults.
        WebexChip.PrimaryFilterChip(
            label = "Filter chip"
        )

        // Each following filter chip changes one or two flags from the baseline, and its label
        // names which ones; this one sets only enabled = false.
        WebexChip.PrimaryFilterChip(
            label = "Disabled filter chip",
            enabled = false
        )

        WebexChip.PrimaryFilterChip(
            label = "Selected filter chip",
            selected = true
        )

        WebexChip.PrimaryFilterChip(
            label = "Disabled selected filter chip",
            selected = true,
            enabled = false
        )

        // The dropdown group repeats the same four enabled/selected combinations with
        // showTrailingIcon = true added to each.
        WebexChip.PrimaryFilterChip(
            label = "Dropdown filter chip",
            showTrailingIcon = true
        )

        WebexChip.PrimaryFilterChip(
            label = "Disabled dropdown filter chip",
            enabled = false,
            showTrailingIcon = true
        )

        WebexChip.PrimaryFilterChip(
            label = "Selected dropdown filter chip",
            selected = true,
            showTrailingIcon = true
        )

        WebexChip.PrimaryFilterChip(
            label = "Disabled selected dropdown filter chip",
            selected = true,
            enabled = false,
            showTrailingIcon = true
        )

        // showLeadingIcon turns the icon on and leadingIconId names the drawable to show, so the
        // two are passed together here and in the selected variant below.
        WebexChip.PrimaryFilterChip(
            label = "Icon filter chip",
            showLeadingIcon = true,
            leadingIconId = R.drawable.warning_filled
        )

        WebexChip.PrimaryFilterChip(
            label = "Selected icon chip",
            selected = true,
            showLeadingIcon = true,
            leadingIconId = R.drawable.warning_filled
        )

        // Only maxLines is set, to 1, and no label argument is passed in this call.
        WebexChip.MultilineLabelFilterChip(
            maxLines = 1
        )

        // Input chips take a composable slot for the avatar. The placeholder Image has a null
        // contentDescription, which marks it as decorative for accessibility services.
        WebexChip.PrimaryInputChip(
            label = "Input chip with Avatar",
            selected = false,
            showAvatarIcon = true,
            iconContent = {
                Image(
                    painter = painterResource(id = R.drawable.ic_placeholder_bold),
                    contentDescription = null,
                    modifier = Modifier
                )
            }
        )

        WebexChip.PrimaryInputChip(
            label = "Input chip with Avatar",
            selected = true,
            showAvatarIcon = true,
            iconContent = {
                Image(
                    painter = painterResource(id = R.drawable.ic_placeholder_bold),
                    contentDescription = null,
                    modifier = Modifier
                )
            }
        )

        // The last two input chips add showTrailingIcon = true to the avatar pair, again in
        // unselected-then-selected order.
        WebexChip.PrimaryInputChip(
            label = "Input chip with Avatar and Icon",
            selected = false,
            showAvatarIcon = true,
            iconContent = {
                Image(
                    painter = painterResource(id = R.drawable.ic_placeholder_bold),
                    contentDescription = null,
                    modifier = Modifier
                )
            },
            showTrailingIcon = true
        )

        WebexChip.PrimaryInputChip(
            label = "Input chip with Avatar and Icon",
            selected = true,
            showAvatarIcon = true,
            iconContent = {
                Image(
                    painter = painterResource(id = R.drawable.ic_placeholder_bold),
                    contentDescription = null,
                    modifier = Modifier
                )
            },
            showTrailingIcon = true
        )
    }
}
