/*
 * Renders a fixed set of WebexChip variants in one vertical Column, with no state, callbacks or
 * inputs. The filter chip calls each turn on selected, enabled = false, a dropdown icon or a
 * primary icon, so the combinations appear next to each other. The input chips then repeat the
 * same pattern with an avatar slot. The order of calls in the Column is the on-screen order, from
 * top to bottom.
 */
package com.daltadex.teams.ui.settings.developeroptions.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.components.WebexChip

/**
 * This is a composable, so it can only be called from composition; it takes no parameters, so
 * every recomposition draws the same list.
 */
@Composable
fun ChipComponent() {
    // Used only on the outer Column, so the 16dp goes around the whole list and not around each
    // chip.
    val modifier = Modifier
        .padding(16.dp)

    Column(modifier = modifier) {

        // FilterChip - Basic
        WebexChip.PrimaryFilterChip(
            label = "Filter chip",
        )

        // An empty Spacer with 8dp padding on every side measures 16dp by 16dp, so consecutive
        // filter chips end up 16dp apart vertically.
        Spacer(modifier = Modifier.padding(8.dp))

        WebexChip.PrimaryFilterChip(
            enabled = false,
            label = "Disabled filter chip",
        )

        Spacer(modifier = Modifier.padding(8.dp))

        WebexChip.PrimaryFilterChip(
            selected = true,
            label = "Selected filter chip",
        )

        Spacer(modifier = Modifier.padding(8.dp))

        // Sets selected and enabled = false together, showing both flags on one chip.
        WebexChip.PrimaryFilterChip(
            selected = true,
            enabled = false,
            label = "Disabled selected filter chip",
        )

        Spacer(modifier = Modifier.padding(8.dp))

        // FilterChip - Dropdown
        WebexChip.PrimaryFilterChip(
            label = "Dropdown filter chip",
            showDropdownIcon = true,
        )

        Spacer(modifier = Modifier.padding(8.dp))

        WebexChip.PrimaryFilterChip(
            enabled = false,
            label = "Disabled dropdown filter chip",
            showDropdownIcon = true,
        )

        Spacer(modifier = Modifier.padding(8.dp))

        WebexChip.PrimaryFilterChip(
            selected = true,
            label = "Selected dropdown filter chip",
            showDropdownIcon = true,
        )

        Spacer(modifier = Modifier.padding(8.dp))

        WebexChip.PrimaryFilterChip(
            selected = true,
            enabled = false,
            label = "Disabled selected dropdown filter chip",
            showDropdownIcon = true,
        )

        Spacer(modifier = Modifier.padding(8.dp))

        // FilterChip - Icon
        WebexChip.PrimaryFilterChip(
            label = "Icon filter chip",
            showPrimaryIcon = true,
            primaryIcon = R.drawable.warning_filled,
        )

        Spacer(modifier = Modifier.padding(8.dp))

        WebexChip.PrimaryFilterChip(
            selected = true,
            label = "Selected icon chip",
            showPrimaryIcon = true,
            primaryIcon = R.drawable.warning_filled,
        )

        Spacer(modifier = Modifier.padding(8.dp))

        // Only maxLines is passed here; the label and every other argument take whatever defaults
        // MultilineLabelFilterChip declares.
        WebexChip.MultilineLabelFilterChip(
            maxLines = 1,
        )

        // This is the last Spacer in the Column; the input chips below follow one another with no
        // Spacer between them.
        Spacer(modifier = Modifier.padding(8.dp))

        // InputChip - Avatar - Basic
        WebexChip.PrimaryInputChip(
            selected = false,
            label = "Input chip with Avatar",
            deleteIcon = true,
            avatar = { },
        )

        // Same as the chip above except for selected = true, so the pair shows both selection
        // states; avatar = { } passes an empty slot that draws nothing.
        WebexChip.PrimaryInputChip(
            selected = true,
            label = "Input chip with Avatar",
            deleteIcon = true,
            avatar = { },
        )

        // InputChip - Avatar - Icon
        WebexChip.PrimaryInputChip(
            selected = false,
            label = "Input chip with Avatar and Icon",
            deleteIcon = true,
            avatar = { },
            showPrimaryIcon = true,
        )

        // Selected counterpart of the previous chip; showPrimaryIcon is set without a primaryIcon
        // argument, so the icon keeps the component's default.
        WebexChip.PrimaryInputChip(
            selected = true,
            label = "Input chip with Avatar and Icon",
            deleteIcon = true,
            avatar = { },
            showPrimaryIcon = true,
        )
    }
}
