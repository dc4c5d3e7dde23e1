/*
 * The drawing around the resizable search field's text: the search icon (a back arrow while the
 * field is in use, which runs the leading click), the label or placeholder (or the caller's own
 * placeholder content, extraContent) while the field is empty, the typed text, and the clear button
 * once there is text. The icon
 * pieces beside it are what ResizeableWebexSearch shows.
 */
package com.daltadex.teams.ui.people

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexToolkitUtils
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Composable
internal fun searchDecoration(
    modifier: Modifier,
    value: TextFieldValue,
    active: Boolean,
    placeholder: String?,
    onLeadingIconClicked: () -> Unit,
    iconSize: Dp,
    enabled: Boolean,
    label: String?,
    onTrailingIconClicked: () -> Unit,
    extraContent: (@Composable () -> Unit)?,
    innerTextField: @Composable () -> Unit,
) {
    val context = LocalContext.current
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (active || value.text.isNotEmpty()) {
            animatedLeadingIcon(context, onLeadingIconClicked, label ?: placeholder, iconSize)
        } else {
            IconButton(onClick = { WebexToolkitUtils.addAudioOnClick(context); onLeadingIconClicked() }, enabled = enabled) {
                leadingIconContent(label ?: placeholder, iconSize, active)
            }
        }
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            if (value.text.isEmpty()) {
                (label ?: placeholder)?.let {
                    WebexText.SecondaryText(text = it, color = WebexTeamsTheme.colors.searchColors.searchTextDisabled)
                }
                extraContent?.invoke()
            }
            innerTextField()
        }
        ResizeableWebexSearch.ShowTrailingIcon(value, placeholder, onTrailingIconClicked)
    }
}

/** The clear button, which empties the field through onClick. */
@Composable
internal fun trailingIconContent(context: Context, onClick: () -> Unit, contentDescription: String?) {
    IconButton(
        onClick = { WebexToolkitUtils.addAudioOnClick(context); onClick() },
        modifier = Modifier.testTag("webex_input_text_clear_icon"),
    ) {
        Icon(
            painterResource(R.drawable.ic_clear_bold),
            contentDescription = contentDescription,
            modifier = Modifier.size(ResizeableWebexSearch.TRAILING_ICON_SIZE),
            tint = WebexTeamsTheme.colors.searchColors.searchText,
        )
    }
}

/** The back arrow shown while the field is in use. */
@Composable
internal fun animatedLeadingIcon(context: Context, onClick: () -> Unit, contentDescription: String?, iconSize: Dp) {
    IconButton(
        onClick = { WebexToolkitUtils.addAudioOnClick(context); onClick() },
        modifier = Modifier.testTag("webex_input_text_back_icon"),
    ) {
        Icon(
            painterResource(R.drawable.back_bold),
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = WebexTeamsTheme.colors.searchColors.searchTextActive,
        )
    }
}

/** The search icon of the resting field, in the active colour while the field is active. */
@Composable
internal fun leadingIconContent(contentDescription: String?, iconSize: Dp, active: Boolean) {
    Icon(
        painterResource(R.drawable.search_bold),
        contentDescription = contentDescription,
        modifier = Modifier.size(iconSize),
        tint = if (active) WebexTeamsTheme.colors.searchColors.searchTextActive else WebexTeamsTheme.colors.searchColors.searchText,
    )
}
