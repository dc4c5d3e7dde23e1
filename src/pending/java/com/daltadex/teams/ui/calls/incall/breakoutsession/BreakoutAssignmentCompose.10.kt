/*
 * Draws a clickable header row for a breakout-session group list, made of an arrow icon, the title
 * and, when a description is given, an info icon that opens a dropdown showing that description.
 * Tapping the row only calls onHeaderClick. The caller owns the expand state and passes it back as
 * expandableList, which picks the arrow and the spoken label. The dropdown's open flag and
 * horizontal offset are local remembered state. The info icon's click records a screen x position
 * and sets the flag, and dismissing the menu clears it.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Nothing here changes expandableList, so the arrow and label switch only when the caller
 * recomposes with a new value after onHeaderClick.
 */
@Composable
fun NotAssignedVerticalGroupTitle(
    expandableList: Boolean,
    title: String,
    description: String? = null,
    onHeaderClick: () -> Unit
) {
    // Starts false and survives recomposition. Only the info icon's click sets it true, and only
    // onDismissRequest sets it back to false.
    var notAssignedVerticalGroupTitleExpanded by remember { mutableStateOf(false) }
    // The Android View hosting this composition, read so the click handler can ask for its
    // position on screen.
    val view = LocalView.current
    // Holds location[0], the host view's on-screen x in pixels. It stays 0 until the info icon is
    // first tapped, and is then handed to the dropdown as horizontalOffset.
    var notAssignedVerticalGroupTitleOffset by remember { mutableIntStateOf(0) }

    // When expandableList is true the label is the collapsed string, matching the right-pointing
    // arrow below. False gives the expanded string and the down arrow. The title fills the
    // placeholder in either string.
    val headerDescription =
        if (expandableList) stringResource(
            R.string.accessibility_list_collapsed_with_label,
            title
        )
        else stringResource(R.string.accessibility_list_expanded_with_label, title)
    // mergeDescendants turns the whole row into one button node for screen readers, spoken as
    // headerDescription. The title clears its own semantics so it is not read a second time.
    Row(modifier = Modifier
        .semantics(mergeDescendants = true) {
            role = Role.Button
            contentDescription = headerDescription
        }
        .clickable { onHeaderClick() }
        .padding(top = 6.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        // item title arrow
        Icon(
            painter = painterResource(id = if (expandableList) com.daltadex.teams.palette.R.drawable.ic_arrow_right_regular else com.daltadex.teams.palette.R.drawable.ic_arrow_down_regular),
            tint = webexColors.themeTextColors.themeTextPrimaryNormal,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(16.dp),
            contentDescription = null
        )
        // item title
        WebexText.PrimaryText(
            modifier = Modifier
                .weight(1f, fill = false)
                .clearAndSetSemantics {

                },
            text = title,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
        )
        // With a null description the row holds only the arrow and title. There is no info icon,
        // spacer or dropdown.
        if (description != null) {
            // Gives a small gap between the title and the info icon. The title's weight with fill
            // false lets it shrink and ellipsize so this icon stays visible.
            Spacer(modifier = Modifier.width(4.dp))
            // get top start alignment to make tip icon left top
            Box(contentAlignment = Alignment.TopStart) {
                // item title tip icon
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_12),
                    tint = webexColors.themeTextColors.themeTextPrimaryNormal,
                    modifier = Modifier
                        .size(14.dp)
                        .clickable(onClick = {
                            // calculate the screen location of the current view for tip dropdown
                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            notAssignedVerticalGroupTitleOffset = location[0]
                            notAssignedVerticalGroupTitleExpanded = true
                        }),
                    contentDescription = stringResource(id = R.string.breakout_session_not_assigned_item_header_tip_accessibility),
                )
                // item title tip dropdown
                CustomizeDropdownMenu(
                    offset = DpOffset(
                        20.dp,
                        0.dp
                    ),
                    expanded = notAssignedVerticalGroupTitleExpanded,
                    onDismissRequest = {
                        notAssignedVerticalGroupTitleExpanded = false
                    },
                    horizontalOffset = notAssignedVerticalGroupTitleOffset
                ) {
                    // Caps the menu at 320.dp wide, so a long description wraps inside it instead
                    // of widening it.
                    Column(
                        modifier = Modifier
                            .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal)
                            .widthIn(max = 320.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // softWrap is true here, so the description can run over several lines,
                        // unlike the header title, which is held to one unwrapped line.
                        WebexText.PrimaryText(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                            text = description,
                            fontSize = FontSize.MEDIUM,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            selectable = false
                        )
                    }
                }
            }
        }
    }
}
