/*
 * The component gallery's demo screens beside the chip demo, one per route of Screen that its home
 * list opens: each shows the toolkit's components of its kind (buttons, icon buttons, tabs and a
 * toolbar, text fields, choices and progress, banners, texts, a popup menu, line labels and text
 * tokens) in their states, as ChipComponent does for the chips. Nothing here is kept.
 */
package com.daltadex.teams.ui.settings.developeroptions.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexCheckboxShowcase
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.WebexSwitch
import com.daltadex.teams.uitoolkit.components.WebexToolbar
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.button.LabelItem
import com.daltadex.teams.uitoolkit.components.button.LabelTag
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioGroup
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioOption
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import com.daltadex.teams.uitoolkit.components.tabs.WebexTabRow
import com.daltadex.teams.uitoolkit.components.text.WebexText

/** A demo screen's column: scrolling, padded, its items 8dp apart. */
@Composable
private fun Demo(content: @Composable ColumnScope.() -> Unit) =
    Column(
        Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content
    )

/**
 * Each button has a no-op onClick, so this screen only shows how the buttons look. The second
 * button shows the disabled state of the primary style.
 */
@Composable
fun ButtonComponent() = Demo {
    WebexButton.PrimaryButton(onClick = {}, text = "Primary button")
    WebexButton.PrimaryButton(onClick = {}, text = "Disabled primary button", enabled = false)
    WebexButton.SecondaryOutlinedButton(onClick = {}, text = "Secondary outlined button")
    WebexButton.JoinButton(onClick = {}, text = "Join button")
    WebexButton.CancelButton(onClick = {}, text = "Cancel button")
    WebexButton.GhostButton(onClick = {}, text = "Ghost button")
    WebexButton.GhostAccentButton(onClick = {}, text = "Ghost accent button")
}

/**
 * The four icon buttons sit in one row, 8dp apart. Each has a content description, so screen
 * readers name it.
 */
@Composable
fun IconButtonComponent() = Demo {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        WebexButton.PrimaryIconButton(onClick = {}, icon = R.drawable.ic_people_bold, contentDescription = "Primary icon button")
        WebexButton.JoinIconButton(onClick = {}, icon = R.drawable.ic_check_bold, contentDescription = "Join icon button")
        WebexButton.CancelIconButton(onClick = {}, icon = R.drawable.cancel_bold, contentDescription = "Cancel icon button")
        WebexButton.GhostIconButton(onClick = {}, icon = R.drawable.ic_content_share_bold, contentDescription = "Ghost icon button")
    }
}

/**
 * Shows the primary toolbar and a two-tab row whose selection lasts across recompositions.
 */
@Composable
fun NavigationComponent() = Demo {
    WebexToolbar.PrimaryToolbar(title = { Text("Toolbar") })
    // The selected tab index starts at 0, so "First tab" is selected when the screen opens.
    var selected by remember { mutableIntStateOf(0) }
    WebexTabRow.PrimaryTabRow(selectedTabIndex = selected) {
        // A tab is selected when its index equals selected. A tap on "Second tab" sets selected to
        // 1, which recomposes both tabs.
        listOf("First tab", "Second tab").forEachIndexed { index, title ->
            WebexTab.PrimaryTabWithText(selected = selected == index, onClick = { selected = index }, text = title)
        }
    }
}

/**
 * Shows the primary edit text in its plain, error and disabled states.
 */
@Composable
fun InputFieldComponent() = Demo {
    var text by remember { mutableStateOf("") }
    // Only this field keeps what is typed. The two below have a fixed value and a no-op
    // onValueChange, so typing never changes them.
    WebexEditText.PrimaryEditText(value = text, onValueChange = { text = it }, label = "Label", placeholder = "Placeholder")
    WebexEditText.PrimaryEditText(value = "Error text", onValueChange = {}, label = "Error", isError = true)
    WebexEditText.PrimaryEditText(value = "Disabled text", onValueChange = {}, label = "Disabled", enabled = false)
}

/**
 * Shows checkboxes, radio options, a switch and progress bars.
 */
@Composable
fun OptionComponent() = Demo {
    WebexCheckboxShowcase()
    // selectedIndex is fixed at 0 here, so the first option shows as chosen.
    WebexRadioGroup.PrimaryRadioGroup(
        options = listOf(WebexRadioOption("Radio option"), WebexRadioOption("Radio option with description", "Description")),
        selectedIndex = 0
    )
    // The switch starts on, and each tap flips it through this remembered state.
    var checked by remember { mutableStateOf(true) }
    Row { Text("Switch"); WebexSwitch.PrimarySwitch(checked = checked, onCheckedChange = { checked = it }) }
    WebexProgressBar.WebexIndeterminateCircularProgressBar()
    // A progress of 0.5f shows the ring half filled.
    WebexProgressBar.WebexDeterminateCircularProgressBar(progress = 0.5f)
}

/**
 * The announcement banner's close button does nothing here, so the banner stays. Only the
 * announcement and error banners pass maxLines = 1.
 */
@Composable
fun BannerComponent() = Demo {
    WebexBanner.AnnouncementBanner(text = "Announcement banner", isCloseButtonVisible = true, onCloseButtonPress = {}, maxLines = 1)
    WebexBanner.SuccessBanner(label = "Success banner")
    WebexBanner.WarningBanner(text = "Warning banner")
    WebexBanner.ErrorBanner(text = "Error banner", maxLines = 1)
}

/**
 * The first three lines show primary text at each FontSize, and the fourth shows its disabled
 * look.
 */
@Composable
fun TextComponent() = Demo {
    WebexText.PrimaryText("Large primary text", style = FontSize.LARGE)
    WebexText.PrimaryText("Medium primary text", style = FontSize.MEDIUM)
    WebexText.PrimaryText("Small primary text", style = FontSize.SMALL)
    WebexText.PrimaryText("Disabled primary text", enabled = false)
}

/**
 * The menu is shown while expanded is true. The button sets it, and both a dismiss and a tap on
 * either item clear it.
 */
@Composable
fun PopupMenuComponent() = Demo {
    var expanded by remember { mutableStateOf(false) }
    WebexButton.SecondaryOutlinedButton(onClick = { expanded = true }, text = "Open popup menu")
    WebexPopupMenu.PrimaryPopupMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        listOf("First item", "Second item").forEach { item ->
            WebexPopupMenuItem.PrimaryPopupMenuItem(onClick = { expanded = false }, text = { Text(item) })
        }
    }
}

/**
 * Shows one MultilineLabel for each of the numbers 1 to 4.
 */
@Composable
fun LabelComponent() = Demo {
    (1..4).forEach { WebexMultilineLabel.MultilineLabel(it) }
}

/**
 * Shows one LabelItem per LabelTag entry, in declaration order, labelled with the entry's name in
 * lower case. For example, DEFAULT shows as "default". One more DEFAULT item then shows the icon
 * variant.
 */
@Composable
fun TextTokenComponent() = Demo {
    LabelTag.entries.forEach { LabelItem(text = it.name.lowercase(), tag = it) }
    LabelItem(text = "with icon", tag = LabelTag.DEFAULT, icon = R.drawable.ic_people_bold)
}
