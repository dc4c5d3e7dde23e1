/*
 * The toolkit's list rows: a standard row (title and optional subtitle), a row with a switch, a row
 * with a leading icon, and a section header. Each takes the caller's modifier, so the caller
 * decides what a click on the row does.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.ThemeControlColors

object WebexListItem {
    private val rowPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

    @Composable
    fun StandardListItem(
        modifier: Modifier = Modifier,
        title: String,
        subTitle: String? = null,
        testTag: String = "webex_standard_list_item",
    ) {
        Column(modifier = modifier.heightIn(min = 48.dp).padding(rowPadding).testTag(testTag)) {
            WebexText.PrimaryText(text = title, fontSize = FontSize.LARGE)
            if (!subTitle.isNullOrEmpty()) WebexText.SecondaryText(text = subTitle, fontSize = FontSize.MEDIUM)
        }
    }

    @Composable
    fun SwitchListItem(
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        enabled: Boolean = true,
        colors: ThemeControlColors = WebexTeamsTheme.colors.themeControlColors,
        testTag: String = "webex_switch_list_item",
    ) {
        // The whole row toggles the switch, its title included.
        Row(
            modifier = modifier.fillMaxWidth().heightIn(min = 48.dp)
                .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
                .padding(rowPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                WebexText.PrimaryText(text = title, fontSize = FontSize.LARGE, enabled = enabled)
                if (!subtitle.isNullOrEmpty()) WebexText.SecondaryText(text = subtitle, fontSize = FontSize.MEDIUM)
            }
            Switch(
                checked = checked,
                onCheckedChange = null,
                enabled = enabled,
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

    /** The standard row, as callers that name its texts primary and secondary call it. */
    @Composable
    @JvmName("StandardListItemPrimary")
    fun StandardListItem(modifier: Modifier = Modifier, primaryText: String, secondaryText: String) =
        StandardListItem(modifier = modifier, title = primaryText, subTitle = secondaryText)

    /** The standard row, as callers that name its modifier and subtitle so call it. */
    @Composable
    fun StandardListItem(itemModifier: Modifier, title: String, subtitle: String?) =
        StandardListItem(modifier = itemModifier, title = title, subTitle = subtitle)

    /** The switch row, as callers that name its colors switchColors call it. */
    @Composable
    fun SwitchListItem(
        title: String,
        subtitle: String?,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        switchColors: ThemeControlColors,
    ) = SwitchListItem(title = title, checked = checked, onCheckedChange = onCheckedChange, subtitle = subtitle, colors = switchColors)

    /**
     * A row of an ongoing call: [primaryItemContent] (its avatar), the call's name over how many
     * are in it and whether it is secure or a share only, and [trailingContent] (its join button).
     * The row reads as [contentDescription].
     */
    @Composable
    fun BrickletListItem(
        primaryItemContent: @Composable () -> Unit,
        brickletName: String,
        contentDescription: String,
        modifier: Modifier = Modifier,
        participantCount: Int = 0,
        isSecureCall: Boolean = false,
        isImOnlyShareCall: Boolean = false,
        key: String = "",
        tag: String = "webex_bricklet_list_item",
        trailingContent: @Composable () -> Unit,
    ) {
        Row(
            modifier = modifier.heightIn(min = 48.dp).padding(rowPadding).testTag(tag)
                .semantics(mergeDescendants = true) { this.contentDescription = contentDescription },
            verticalAlignment = Alignment.CenterVertically
        ) {
            primaryItemContent()
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                BrickletListItemHeader("${tag}_headline", brickletName)()
                BrickletListItemRow(participantCount, isSecureCall, isImOnlyShareCall) {}()
            }
            trailingContent()
        }
    }

    @Composable
    fun LeadingIconListItem(
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int,
        iconSize: Dp = 24.dp,
        title: String,
        subtitle: String? = null,
    ) {
        Row(modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).padding(rowPadding), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = WebexTeamsTheme.colors.listItemColors.listItemIcon,
            )
            Spacer(Modifier.width(16.dp))
            Column {
                WebexText.PrimaryText(text = title, fontSize = FontSize.LARGE)
                if (!subtitle.isNullOrEmpty()) WebexText.SecondaryText(text = subtitle, fontSize = FontSize.MEDIUM)
            }
        }
    }

    /** A section header that shows [caption]. */
    @Composable
    fun HeaderListItem(caption: String) = HeaderListItem(title = caption)

    /** A section header that shows [subTitle] (the section's name). */
    @Composable
    fun HeaderListItem(subTitle: String, modifier: Modifier = Modifier) = HeaderListItem(title = subTitle, modifier = modifier)

    /** A section header that shows [header], [topPadding] below what is above it. */
    @Composable
    fun HeaderListItem(header: String, modifier: Modifier = Modifier, topPadding: Dp = 16.dp) =
        HeaderListItem(title = header, modifier = modifier, contentPadding = PaddingValues(top = topPadding, bottom = 8.dp))

    /**
     * A row of one of the user's phone lines: the line's badge ([lineId]), its [title] over its
     * [subTitle]; a screen reader reads the row as [a11yStr].
     */
    @Composable
    fun MultilineListItem(
        modifier: Modifier = Modifier,
        lineId: Int,
        a11yStr: String,
        title: String,
        subTitle: String,
        testTag: String = "webex_multiline_list_item",
    ) {
        Row(
            modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).testTag(testTag)
                .semantics(mergeDescendants = true) { contentDescription = a11yStr }
                .padding(rowPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WebexMultilineLabel.MultilineLabel(index = lineId, modifier = Modifier.width(32.dp))
            Column(modifier = Modifier.weight(1f)) {
                WebexText.PrimaryText(text = title, fontSize = FontSize.LARGE)
                if (subTitle.isNotEmpty()) WebexText.SecondaryText(text = subTitle, fontSize = FontSize.MEDIUM)
            }
        }
    }

    /** A section header that shows [headline]. */
    @Composable
    fun HeaderListItem(headline: String, modifier: Modifier = Modifier, testTag: String = "webex_header_list_item") =
        HeaderListItem(title = headline, modifier = modifier, testTag = testTag)

    @Composable
    fun LeadingImageListItem(
        headlineText: String,
        @DrawableRes leadingImageRes: Int,
        modifier: Modifier = Modifier,
    ) {
        Row(modifier = modifier.fillMaxWidth().heightIn(min = 48.dp).padding(rowPadding), verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.foundation.Image(painter = painterResource(leadingImageRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(16.dp))
            WebexText.PrimaryText(text = headlineText, fontSize = FontSize.LARGE)
        }
    }

    @Composable
    fun LeadingSwitchListItem(
        headlineText: String,
        @DrawableRes leadingIconRes: Int,
        isChecked: Boolean,
        modifier: Modifier = Modifier,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(leadingIconRes),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp).size(24.dp),
                tint = WebexTeamsTheme.colors.listItemColors.listItemIcon,
            )
            SwitchListItem(title = headlineText, checked = isChecked, onCheckedChange = onCheckedChange)
        }
    }

    /** A section header: [contentPadding] (a scaffold's, or the space above and below it) and then its own 16dp sides. */
    @Composable
    fun HeaderListItem(
        title: String,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(top = 16.dp, bottom = 8.dp),
        testTag: String = "webex_header_list_item",
    ) {
        WebexText.SecondaryText(
            text = title,
            fontSize = FontSize.MEDIUM,
            modifier = modifier.padding(contentPadding).padding(horizontal = 16.dp).semantics { heading() }.testTag(testTag),
        )
    }
}
