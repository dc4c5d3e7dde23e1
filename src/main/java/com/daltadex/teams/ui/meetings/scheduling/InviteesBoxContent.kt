/*
 * Lays out selected meeting invitees as fixed-width tiles in a wrapping row, splitting the
 * parent's width evenly among columnNumber columns. The class only holds its inputs and draws when
 * invoked with a BoxWithConstraintsScope, whose maxWidth sets the column width. At most
 * maxShownItems tiles appear; a longer list turns the last slot into a counter tile for the rest,
 * wired to onMoreClicked, while a tap on the row calls onClick.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.MeetingInvitee

internal class InviteesBoxContent(
    private val columnNumber: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val meetingInvitees: List<MeetingInvitee>,
    private val maxShownItems: Int,
    private val onMoreClicked: () -> Unit
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {

        // Use `BoxWithConstraints` to get the parent's max width
        val widthPx = boxScope.maxWidth / columnNumber

        FlowRow(
            modifier = this@InviteesBoxContent.modifier
                .fillMaxWidth()
                .testTag("webex_list_meeting_scheduler_selected_invitee")
                .clickable {
                    onClick()
                }
        ) {

            // Example: 7 invitees with maxShownItems 4 gives three invitee tiles plus one counter
            // tile, so the tile count stays at 4.
            val hasMoreItems = meetingInvitees.size > maxShownItems

            // Update number of visible items directly
            val maxItems = if (hasMoreItems) maxShownItems - 1 else maxShownItems

            // Slice the list of invitees
            meetingInvitees.take(maxItems).forEach {
                // Display individual item
                Invitee(
                    modifier = Modifier
                        .requiredWidth(widthPx - 0.5.dp)
                        .padding(horizontal = 4.dp)
                        .height(40.dp),
                    invitee = it
                )
            }

            // Handle remaining items: +(remaining count)
            if (hasMoreItems) {
                // The list is longer than maxItems here, so this equals size minus maxItems; with
                // 7 and 3 it is 4.
                val remainingCount = meetingInvitees.size - meetingInvitees.take(maxItems).size
                InviteeMoreItem(
                    modifier = Modifier
                        .requiredWidth(widthPx - 0.5.dp)
                        .padding(horizontal = 4.dp)
                        .height(40.dp),
                    count = remainingCount,
                    onClick = onMoreClicked
                )
            }
        }
    }
}
