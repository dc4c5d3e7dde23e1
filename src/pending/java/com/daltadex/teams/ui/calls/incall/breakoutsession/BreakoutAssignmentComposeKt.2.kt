/*
 * Renders the breakout-assignment list of participants who are in no room, split into unassigned,
 * lobby, not-in-meeting and unsupported sections inside a DragListTarget. All rows come from one
 * MainSessionInfo snapshot, whose show flags decide which sections appear. Four remembered
 * booleans let each section header collapse its rows. Every row, including the one handed to
 * DragListTarget, is drawn by NotAssignedItemVertical with the same avatar view model, check
 * callback and selection flag.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.teams.ui.avatars.AvatarViewModel
import java.util.UUID

// Lists the users not yet assigned to a breakout room, grouped into collapsible sections.
@Composable
private fun NotAssignedVerticalListContent(
    avatarViewModel: AvatarViewModel,
    onItemCheckChanged: (UUID, Boolean) -> Unit,
    info: MainSessionInfo,
    isInSelectStatus: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // Each section starts expanded. The flags live only while this composable stays in
    // composition, so they reset to false when it leaves and returns.
    var unassignedCollapsed by remember { mutableStateOf(false) }
    var unsupportedCollapsed by remember { mutableStateOf(false) }
    var notInMeetingCollapsed by remember { mutableStateOf(false) }
    var lobbyCollapsed by remember { mutableStateOf(false) }
    DragListTarget(
        modifier = modifier,
        itemContent = { item ->
            NotAssignedItemVertical(
                avatarViewModel,
                onItemCheckChanged,
                isInSelectStatus,
                item
            )
        }
    ) {
        // Only the header is gated by showUnassignedUsersTitle. When it is false, nothing can flip
        // unassignedCollapsed, so the unassigned rows always show.
        if (info.showUnassignedUsersTitle) {
            item {
                UnassignedTitle(info, unassignedCollapsed) {
                    unassignedCollapsed = !unassignedCollapsed
                }
            }
        }

        // An empty unassignedUsers list adds no rows but does not hide the header.
        if (!unassignedCollapsed) {
            // All four sections share one lazy scope, so a contactId must be unique across every
            // section. Compose lazy lists reject duplicate keys at runtime.
            items(
                items = info.unassignedUsers,
                key = { user -> user.contactId },
                contentType = { user -> user }
            ) { user ->
                NotAssignedItemVertical(
                    avatarViewModel,
                    onItemCheckChanged,
                    isInSelectStatus,
                    user
                )
            }
        }

        // Lobby, not-in-meeting and unsupported differ from the unassigned section: their rows sit
        // inside the show check, so a false flag hides both the header and the rows.
        if (info.showLobbyUsers) {
            item {
                LobbyTitle(info, lobbyCollapsed) {
                    // Toggling a flag triggers recomposition, which adds or drops this section's
                    // rows while leaving the header in place.
                    lobbyCollapsed = !lobbyCollapsed
                }
            }

            if (!lobbyCollapsed) {
                items(
                    items = info.lobbyUsers,
                    key = { user -> user.contactId },
                    contentType = { user -> user }
                ) { user ->
                    NotAssignedItemVertical(
                        avatarViewModel,
                        onItemCheckChanged,
                        isInSelectStatus,
                        user
                    )
                }
            }
        }

        // Sections are emitted in the order unassigned, lobby, not-in-meeting, unsupported. That
        // fixed order is the order they appear on screen.
        if (info.showNotInMeetingUsers) {
            item {
                NotInMeetingTitle(info, notInMeetingCollapsed) {
                    notInMeetingCollapsed = !notInMeetingCollapsed
                }
            }

            if (!notInMeetingCollapsed) {
                items(
                    items = info.notInMeetingUsers,
                    key = { user -> user.contactId },
                    contentType = { user -> user }
                ) { user ->
                    NotAssignedItemVertical(
                        avatarViewModel,
                        onItemCheckChanged,
                        isInSelectStatus,
                        user
                    )
                }
            }
        }

        if (info.showUnsupportedUsers) {
            item {
                UnsupportedTitle(info, unsupportedCollapsed) {
                    unsupportedCollapsed = !unsupportedCollapsed
                }
            }
            if (!unsupportedCollapsed) {
                // Unlike the other sections, these rows pass no contentType.
                items(
                    items = info.unsupportedUsers,
                    key = { user -> user.contactId }
                ) { user ->
                    NotAssignedItemVertical(
                        avatarViewModel,
                        onItemCheckChanged,
                        isInSelectStatus,
                        user
                    )
                }
            }
        }
    }
}
