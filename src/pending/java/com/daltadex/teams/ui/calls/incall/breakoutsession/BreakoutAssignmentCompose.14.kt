/*
 * Draws one header row of a breakout assignment list: a clickable title group on the left,
 * weighted to take the free width, and the session's button controls at the end. All the text a
 * screen reader hears is built up front: a lock-state word, a count sentence, and then a collapsed
 * or expanded wrapper around that sentence. That text is set on the title group. The arrow, the
 * lock icon and the visible text expose no semantics of their own, so only that single description
 * is read. Callbacks are not used here but handed on to the button controls, except the title
 * click.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionResult
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem
import com.daltadex.scf.commonhead.models.BreakoutSessionActionButtonType
import com.daltadex.teams.R
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import java.util.UUID

/**
 * Collapsible header row of a breakout session assignment list: the expand arrow, the optional
 * lock icon, the assigned text and the session's button controls. The clickable title area
 * carries a merged accessibility description built from the title, lock state and counts.
 */
@Composable
private fun AssignedHeaderItem(
    modifier: Modifier = Modifier,
    isCollapsed: Boolean,
    title: String,
    isLocked: Boolean,
    breakoutId: String,
    assignmentId: String,
    moreOptions: ((UUID) -> List<BreakoutAssignmentMoreOptionItem>)? = null,
    onTitleClick: (String) -> Unit,
    onButtonClick: (String, String, BreakoutSessionActionButtonType) -> Unit,
    onAction: ((BreakoutAssignmentActionType, UUID) -> Unit)? = null,
    onResult: ((UUID, String) -> BreakoutAssignmentActionResult)? = null,
    extraText: String = "",
    isActionable: Boolean = false,
    isHidden: Boolean = false,
    showLock: Boolean = true,
    assignedCount: Int = 0,
    totalCount: Int = 0,
    count: Int = 0,
    assignedText: String
) {
    // The resources are needed only by the plural lookup below, which takes them as its first
    // argument.
    val context = LocalContext.current
    val resources = context.resources

    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The lock word always enters the spoken description, even when showLock hides the lock
        // icon.
        val lockState = if (isLocked) {
            stringResource(R.string.accessibility_lock)
        } else {
            stringResource(R.string.accessibility_unlock)
        }
        // With count 0 the empty-title sentence gets four format arguments. Otherwise the plural
        // form is picked by count and count is also passed as a fifth argument. For example, count
        // 3 selects the form for 3 with arguments title, lockState, assignedCount, totalCount and
        // 3.
        val collapsedAccessibility = if (count == 0) {
            stringResource(
                R.string.breakout_session_list_empty_title_accessibility, title, lockState, assignedCount, totalCount
            )
        } else {
            pluralStringResource(
                resources, R.plurals.breakout_session_list_title_accessibility, count, title, lockState, assignedCount, totalCount, count
            )

        }
        // Wraps the count sentence in a collapsed or expanded phrase, so the spoken text follows
        // isCollapsed just as the arrow icon does.
        val headerDescription = if (isCollapsed) {
            stringResource(
                R.string.accessibility_list_collapsed_with_label, collapsedAccessibility
            )
        } else {
            stringResource(
                R.string.accessibility_list_expanded_with_label, collapsedAccessibility
            )
        }
        // weight(1f) makes this group fill the space the trailing controls leave, which keeps the
        // controls pinned to the end. Merged descendants with the Button role make the whole group
        // one focusable item.
        Row(
            modifier = Modifier
                .semantics(
                    mergeDescendants = true
                ) {
                    role = Role.Button
                    contentDescription = headerDescription
                }
                .weight(1f)
                .testTag(title)
                .clickable {
                    // The click reports breakoutId, not assignmentId, so the caller toggles by
                    // breakout.
                    onTitleClick(breakoutId)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The arrow points right when collapsed and down when expanded. It has no description
            // because headerDescription already states that.
            Icon(
                painter = painterResource(if (isCollapsed) PaletteR.drawable.ic_arrow_right_regular
             else PaletteR.drawable.ic_arrow_down_regular),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                tint = webexColors.themeTextColors.themeTextPrimaryNormal
            )

            // The lock icon is optional, and its locked or unlocked picture follows isLocked.
            if (showLock) {
                Icon(
                    painter = painterResource(if (isLocked) PaletteR.drawable.ic_secure_lock_regular
             else PaletteR.drawable.ic_secure_unlock_regular),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(24.dp),
                    tint = webexColors.themeTextColors.themeTextPrimaryNormal
                )
            }

            // The empty clearAndSetSemantics block removes this text from the accessibility tree,
            // so assignedText is not read on top of headerDescription. Weight and a single
            // ellipsized line keep long text from pushing the icons or controls aside.
            WebexText.PrimaryText(
                text = assignedText,
                modifier = Modifier
                    .weight(1f)
                    .clearAndSetSemantics {

                    },
                fontSize = FontSize.MEDIUM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Buttons grouped at the end (End of Row)
        BreakoutSessionButtonControls(
            extraText = extraText,
            isActionable = isActionable,
            isHidden = isHidden,
            breakoutId = breakoutId,
            assignmentId = assignmentId,
            title = title,
            onButtonClick = onButtonClick,
            moreOptions = moreOptions,
            onResult = onResult,
            onAction = onAction
        )
    }
}
