/*
 * A group of labelled radio buttons of which one is selected; selecting an option runs its
 * onItemSelected. An option that is not clickable shows greyed and cannot be selected.
 */
package com.daltadex.teams.uitoolkit.components.radio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One option of a radio group. */
data class WebexRadioOption(
    val text: String,
    val description: String? = null,
    val onItemSelected: () -> Unit = {},
    val count: Int? = null,
    val clickable: Boolean = true,
) {
    constructor(text: String, onRadioOptionClick: () -> Unit) : this(text, null, onRadioOptionClick)

    /** An option under the names the settings screens give it: a title, a line under it and its action. */
    constructor(title: String, subTitle: String?, onOptionSelected: () -> Unit) :
        this(text = title, description = subTitle?.ifEmpty { null }, onItemSelected = onOptionSelected, count = null)

    companion object {
        /** An option as the meeting options name its action: [onClick] runs when it is selected. */
        operator fun invoke(text: String, onClick: () -> Unit): WebexRadioOption = WebexRadioOption(text, null, onClick)
    }
}

object WebexRadioGroup {
    /** The group under the names of its other callers: the options and the one selected first. */
    @Composable
    fun PrimaryRadioGroup(
        radioOptionList: Collection<WebexRadioOption>,
        defaultSelectedIndex: Int,
        modifier: Modifier = Modifier,
    ) = PrimaryRadioGroup(options = radioOptionList.toList(), selectedIndex = defaultSelectedIndex, modifier = modifier)

    /** The group under the names of the settings screens: their options and the selected one. */
    @Composable
    fun PrimaryRadioGroup(
        modifier: Modifier = Modifier,
        customRadioOptions: List<WebexRadioOption>,
        selectedIndex: Int,
    ) = PrimaryRadioGroup(options = customRadioOptions, selectedIndex = selectedIndex, modifier = modifier)

    @Composable
    fun PrimaryRadioGroup(
        options: List<WebexRadioOption>,
        selectedIndex: Int,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier = modifier.selectableGroup()) {
            options.forEachIndexed { index, option ->
                WebexRadio.PrimaryRadioButtonLabelWithSubTitle(
                    label = option.text,
                    subTitle = option.description,
                    selected = index == selectedIndex,
                    onClick = option.onItemSelected,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    enabled = option.clickable,
                )
            }
        }
    }
}
