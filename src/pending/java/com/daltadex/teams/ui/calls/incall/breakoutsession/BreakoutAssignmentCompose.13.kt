/*
 * Renders one assigned breakout contact as a 58dp row with an avatar, a one-line display name and
 * an optional one-line secondary text, and a popup menu of participant actions above it. Taps on
 * the row record their position and, when the row is clickable, open the menu and report the
 * contact through the click callback. Picking a menu entry closes the menu and passes the button
 * type with the same contact to the action callback. The two local states, expanded and
 * pressOffset, are shared by the tap handler and the menu, and a small helper formats string
 * resources through the current Android context.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButton
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Both callbacks and the button list are optional, so a row with no buttons still lays out, and
 * taps on it only reach onDetailItemClick.
 */
@Composable
fun AssignedDetailItem(
    item: BreakoutSessionContact,
    liveAvatar: LiveData<Avatar>,
    isClickable: Boolean = false,
    onDetailItemClick: ((BreakoutSessionContact) -> Unit)? = null,
    participantsActionButtons: List<BreakoutSessionParticipantActionButton>? = null,
    onParticipantsActionBtnClick: ((BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit)? = null,
    modifier: Modifier,
) {
    // Holds mutable state for tracking the expanded state of the popup menu.
    var expanded by remember { mutableStateOf(false) }
    // Holds the current offset for positioning the popup menu.
    var pressOffset by remember { mutableStateOf(DpOffset.Zero) }
    // Provides access to the density information, necessary for converting pixels to DP.
    val density = LocalDensity.current
    // Container for all components within the item.
    Box {
        // Conditionally display the popup menu if action buttons are available.
        participantsActionButtons?.let {
            // The menu is composed only when a button list is given; with a null list, setting
            // expanded has nothing to show.
            WebexPopupMenu.PrimaryPopupMenu(
                expanded = expanded, // Controls visibility of the menu.
                modifier = Modifier.testTag("breakout_assigned_item_click_tag"), // Test tag for automation.
                onDismissRequest = { expanded = false }, // Closes the menu.
                pressOffset = pressOffset, // Adjusts the menu position.
            ) {
                // A button appears only when enable, showMenu and visible are all true, so a list
                // where every button fails one check opens an empty menu.
                it.filter { it.enable && it.showMenu && it.visible }.forEach { button ->
                    WebexPopupMenuItem.PrimaryPopupMenuItem(
                        onClick = {
                            expanded = false
                            onParticipantsActionBtnClick?.invoke(button.type, item)
                        },
                        modifier = Modifier.testTag("breakout_assigned_item_popup_content_tag"),
                        text = { button.participantActionLabel() },
                    )
                }
            }
        }
        // Main layout of the item.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier
                .fillMaxWidth()
                .height(58.dp)
                // Adds gesture detection for tapping to show the popup menu.
                .pointerInput(Unit) {
                    // The tap position is always stored, even on a non-clickable row. It is
                    // converted from pixels to dp with the y value negated before it becomes the
                    // menu offset.
                    detectTapGestures(onTap = { 
                        pressOffset = DpOffset(
                            with(density) { it.x.toDp() },
                            with(density) { -it.y.toDp() },
                        )
                        if (isClickable) {
                            // Opening depends only on isClickable, so the menu and the item
                            // callback fire together on each tap of a clickable row.
                            expanded = true
                            // Runs after the menu is set to open, so the caller is notified
                            // whether or not any action buttons exist.
                            onDetailItemClick?.invoke(item)
                        }
                    }) },
        ) {
            // Display the avatar image with appropriate padding and size.
            BoxWithConstraints(modifier = Modifier
                .padding(end = 16.dp)
                .size(44.dp)
                .fillMaxSize()) {
                // The 40dp avatar is centred inside a 44dp box, and the box's 16dp end padding
                // separates it from the text column.
                AvatarImage(liveAvatar = liveAvatar, modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center), false)
            }
            // Column for displaying the display name and optional secondary text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    // Enhances accessibility by setting a combined content description.
                    .clearAndSetSemantics {
                        // This replaces the semantics of the child texts, so a screen reader reads
                        // one label. For example, display name "X" with secondary text "Y" gives
                        // "X, Y".
                        this.contentDescription = if (item.secondaryText.isNotEmpty()) {
                            "${item.displayName}, ${item.secondaryText}"
                        } else {
                            // An empty secondary text falls back to the display name alone, which
                            // avoids a trailing comma and space in the label.
                            item.displayName
                        }
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Primary display name with ellipsis overflow handling.
                WebexText.PrimaryText(
                    text = item.displayName,
                    maxLine = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Secondary text, if present, with a distinct color.
                if (item.secondaryText.isNotEmpty()) {
                    // Uses the same non-empty check as the content description, so the visible
                    // text and the spoken label stay in step.
                    WebexText.PrimaryText(
                        text = item.secondaryText,
                        maxLine = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                    )
                }
            }
        }
    }


}

/**
 * Resolves a string resource with format arguments using the current context.
 */
@Composable
fun stringResource(resId: Int, vararg formatArgs: Any): String {
    // The context is read from the composition, so this can only be called from inside a
    // composable.
    val context = LocalContext.current
    // The spread operator passes the varargs through as separate format arguments. With no
    // arguments, the call still goes through the formatting overload of getString.
    return context.getString(resId, *formatArgs)
}
