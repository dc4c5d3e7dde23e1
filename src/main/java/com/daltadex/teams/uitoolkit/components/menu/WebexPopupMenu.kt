/*
 * The toolkit's pop-up menu: a dropdown shown while expanded, dismissed by the caller, holding
 * items that each run their click.
 */
package com.daltadex.teams.uitoolkit.components.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.material3.Icon
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Two helpers build on Material's dropdown and popup, filled with the theme's tertiary background;
 * the items in WebexPopupMenuItem are the rows that go inside them.
 */
object WebexPopupMenu {
    @Composable
    fun PrimaryPopupMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // The background is chained after the caller's modifier, so the caller's size or padding
        // applies first and the colour fills what is left; the content lambda gets a ColumnScope,
        // so the items stack vertically.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier.background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal),
            content = content,
        )
    }

    /** Places a popup at the start of its anchor, moved down (or up, when negative) by the offset. */
    @Composable
    fun makePopupPosition(verticalOffsetDp: Int = 0): PopupPositionProvider {
        // The dp offset is turned into pixels with the density current at composition, and the
        // returned provider keeps that pixel value; at density 2.0, 12 dp becomes 24 px.
        val offset = with(androidx.compose.ui.platform.LocalDensity.current) { verticalOffsetDp.dp.roundToPx() }
        return object : PopupPositionProvider {
            /**
             * In LTR the popup's left edge meets the anchor's left; in RTL its right edge meets
             * the anchor's right (anchor right 300, popup width 120 gives x 180). y is the
             * anchor's top plus the offset, raised to 0 at least: top 20 with an offset of -80 px
             * gives 0.
             */
            override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize) =
                IntOffset(
                    if (layoutDirection == LayoutDirection.Ltr) anchorBounds.left else anchorBounds.right - popupContentSize.width,
                    (anchorBounds.top + offset).coerceAtLeast(0),
                )
        }
    }

    /** A popup with one item (an icon and its text) that runs onClick. */
    @Composable
    fun CopyPopup(
        popupPosition: PopupPositionProvider,
        onDismissRequest: () -> Unit,
        properties: PopupProperties = PopupProperties(),
        @DrawableRes icon: Int,
        @StringRes text: Int,
        onClick: () -> Unit,
    ) {
        // The item's click runs only onClick, and the popup closes only through onDismissRequest,
        // so a caller that wants it gone after the click must close it from onClick.
        Popup(popupPositionProvider = popupPosition, onDismissRequest = onDismissRequest, properties = properties) {
            // The item is painted in the same tertiary background as PrimaryPopupMenu, so this
            // single-item popup matches the dropdown; the icon has no description because the text
            // beside it labels the row.
            WebexPopupMenuItem.PrimaryPopupMenuItem(
                onClick = onClick,
                modifier = Modifier.background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal),
                leadingContent = { Icon(painterResource(icon), contentDescription = null) },
                text = { androidx.compose.material3.Text(stringResource(text)) },
            )
        }
    }
}

/**
 * Both overloads end in one Material DropdownMenuItem, so the menu rows share colours and
 * behaviour.
 */
object WebexPopupMenuItem {
    /**
     * Setting noMouseHoverEffect turns enabled off, so the row ignores clicks, never runs onClick
     * and is drawn in the item's disabled colours, whatever enabled says.
     */
    @Composable
    fun PrimaryPopupMenuItem(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        leadingContent: (@Composable () -> Unit)? = null,
        noMouseHoverEffect: Boolean = false,
        text: @Composable () -> Unit,
    ) {
        // A row that only labels the others ([noMouseHoverEffect]) is not a choice.
        DropdownMenuItem(text = text, onClick = onClick, modifier = modifier, enabled = enabled && !noMouseHoverEffect, leadingIcon = leadingContent)
    }

    /** An item whose [content] is its row. */
    @Composable
    fun PrimaryPopupMenuItem(
        onClick: () -> Unit,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier,
    ) = PrimaryPopupMenuItem(onClick = onClick, modifier = modifier, text = content)
}
