/*
 * The rows of the team screen's two lists and the pieces its fragment hands its LazyColumns: a row
 * is a member, a header (moderators, members, or one of the space list's headers, with the number
 * of rows under it) or a space. The content helpers choose each row's composable by its kind; a
 * space row draws its avatar and title; a member's dialog callback carries out the option picked
 * (assign or unassign moderator, remove from the team); a joined space opens its conversation; the
 * new-space name field enables Create once a name is typed.
 */
package com.daltadex.teams.ui.teams

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.daltadex.scf.commonhead.models.TeamMember
import com.daltadex.scf.commonhead.models.TeamSpace
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.uitoolkit.components.text.WebexText
import java.util.UUID

open class TeamListItem

data class TeamMemberItem(val teamMember: TeamMember) : TeamListItem()

data class TeamSpaceItem(val teamSpace: TeamSpace) : TeamListItem()

/** A header of one of the lists; [itemSize] is the number of rows it heads. */
data class TeamHeaderItem(val headerType: Int, val itemSize: Int) : TeamListItem() {
    companion object {
        const val MODERATORS = 0
        const val MEMBERS = 1
        const val OTHER_SPACES = 2
        const val JOINED_SPACES = 3
        const val UNJOINED_SPACES = 4
    }
}

private fun contentTypeOf(item: TeamListItem): Any = when (item) {
    is TeamHeaderItem -> "header_" + item.headerType
    else -> item::class.java.simpleName
}

internal fun teamMemberContentType(items: List<TeamListItem>): (Int) -> Any? = { index -> contentTypeOf(items[index]) }

internal fun spaceContentType(items: List<TeamListItem>): (Int) -> Any? = { index -> contentTypeOf(items[index]) }

internal fun teamMemberItemContent(
    items: List<TeamListItem>,
    fragment: TeamPagerFragment,
    moderatorMemberCount: Int,
    nonModeratorMemberCount: Int,
    teamDetails: com.daltadex.scf.commonhead.models.TeamDetails?
): @Composable LazyItemScope.(Int) -> Unit {
    val content = TeamMemberListItemContent(items, fragment, moderatorMemberCount, nonModeratorMemberCount, teamDetails)
    return { index -> content(this, index) }
}

internal fun spaceItemContent(items: List<TeamListItem>, fragment: TeamPagerFragment): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (val item = items[index]) {
        is TeamSpaceItem -> fragment.CreateEachExistingSpace(item, index)
        is TeamHeaderItem -> when (item.headerType) {
            TeamHeaderItem.OTHER_SPACES -> {
                fragment.CreateWebexDividerBeforeHeader()
                fragment.CreateAFirstNonGeneralSpaceForTeam(index)
            }
            TeamHeaderItem.JOINED_SPACES -> fragment.CreateJoinedRoomsHeader(stringResource(R.string.joined_spaces), index)
            TeamHeaderItem.UNJOINED_SPACES -> fragment.CreateUnjoinedSpacesHeader(item, index)
        }
        else -> {}
    }
}

/** A space row's avatar, and its title beside it. */
@Composable
internal fun ConstraintLayoutScope.spaceConstraintContent(space: TeamSpace, fragment: TeamPagerFragment) {
    val (avatar, title) = createRefs()
    fragment.CreateSpaceAvatar(
        Modifier
            .size(40.dp)
            .constrainAs(avatar) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
        space
    )
    WebexText.PrimaryText(
        text = space.title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.constrainAs(title) {
            start.linkTo(avatar.end, 16.dp)
            end.linkTo(parent.end)
            centerVerticallyTo(avatar)
            width = Dimension.fillToConstraints
        }
    )
}

/** What the member dialog's option does to [teamMember]. */
internal fun participantDialogCallback(teamMember: TeamMember, fragment: TeamPagerFragment): (Int) -> Unit = { option ->
    when (option) {
        TeamPagerFragment.MANAGE_MODERATOR -> if (teamMember.isModerator) {
            fragment.teamDetailsViewModel.removeModerator(teamMember.contactId)
        } else {
            fragment.teamDetailsViewModel.addModerator(teamMember.contactId)
        }
        TeamPagerFragment.REMOVE_FROM_ROOM -> fragment.teamDetailsViewModel.removeMember(teamMember.contactId)
    }
}

/** Opens a team's space over the team screen, which Back returns to. */
internal fun TeamPagerFragment.openMessageFragment(conversationId: UUID) {
    (activity as? TeamsActivity)?.openMessageFragment(conversationId = conversationId, shouldNavigateBack = true)
}

/** Keeps [dialog]'s positive button enabled only while the field holds a name. */
internal fun EditText.createRoomTextWatcher(dialog: AlertDialog): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !s.isNullOrBlank()
    }
}
