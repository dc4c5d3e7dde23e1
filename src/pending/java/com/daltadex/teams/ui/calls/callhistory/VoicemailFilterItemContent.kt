/*
 * Renders one option of the voicemail filter menu as a full-height title with a trailing icon
 * sized to the filter chip icon size. The label comes from the fragment's string for the option's
 * typeId. The icon resource is read from the shared IntRef on every composition.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.daltadex.teams.uitoolkit.components.text.WebexText
import kotlin.jvm.internal.Ref

/**
 * Item of the voicemail dropdown filter; a click closes the menu and applies the option.
 */
internal class VoicemailFilterItemContent(
    val icon: Ref.IntRef,
    val fragment: BrickletBaseFragment,
    val option: BrickletBaseFragment.FilterItem,
    val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The click first sets the shared expanded state to false and then hands the option to the
        // fragment, so the menu closes whichever option is picked.
        WebexText.PrimaryTitleWithTrailingIcon(
            modifier = Modifier.fillMaxHeight(),
            resourceId = icon.element,
            text = fragment.getString(option.typeId),
            iconModifier = Modifier.size(FilterChipDefaults.IconSize),
            onClick = {
                expanded.value = false
                fragment.onDropdownItemClick(option)
            }
        )
    }

}
