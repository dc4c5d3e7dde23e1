/*
 * The share-whiteboard screen's content: a field to find people by name, the people found (tapping
 * one shares the board with them) and, while nothing is typed, the people the board is shared
 * with. A member other than the owner has a Remove button, which asks for confirmation in the row
 * before the member is taken off.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.WhiteboardMemberInfo
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.whiteboardhub.WhiteboardShareToPeopleInformation
import com.daltadex.teams.ui.whiteboardhub.WhiteboardShareToPeopleViewModel
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * Draws the search field and, below it, either the people found or the board's members. The typed
 * text is kept with rememberSaveable, so it survives the screen being recreated, while the view
 * model keeps its own copy set through search.
 */
@Composable
fun ShareWhiteboardContent(viewModel: WhiteboardShareToPeopleViewModel, avatarViewModel: AvatarViewModel) {
    val members by viewModel.members.observeAsState(emptyList())
    val results by viewModel.searchResults.observeAsState(emptyList())
    val information by viewModel.shareToPeopleInformation.observeAsState(WhiteboardShareToPeopleInformation())
    // The field's text lives here, not in the view model. Each keystroke updates both, and the
    // share callback clears both, so the two stay in step.
    var query by rememberSaveable { mutableStateOf("") }
    Column {
        WebexEditText.PrimaryEditText(
            value = query,
            onValueChange = {
                query = it
                viewModel.search(it)
            },
            placeholder = stringResource(R.string.whiteboard_share_search_hint),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        )
        // A query of only spaces still goes to search, but the member list stays on screen.
        // Results appear only once the text holds something other than whitespace.
        if (query.isNotBlank()) {
            // Picking a person shares the board and empties the field here. The view model also
            // clears its own search on share, so both ends go back to the member list.
            SearchResults(results, avatarViewModel) {
                viewModel.share(it)
                query = ""
            }
        } else {
            // askToRemove serves both the Remove button, with the member, and the confirmation's
            // Cancel, with null. remove is the confirmed step. The whole sharing information is
            // handed down so each row can tell whether it is the one awaiting confirmation.
            WhiteboardMemberList(members, avatarViewModel, viewModel::askToRemove, viewModel::remove, information)
        }
    }
}

@Composable
fun SearchResults(results: List<WhiteboardMemberInfo>, avatarViewModel: AvatarViewModel, onPersonSelected: (WhiteboardMemberInfo?) -> Unit) {
    LazyColumn {
        // Rows are keyed by contactId, so a person may appear at most once in the results for the
        // keys to stay distinct.
        items(
            results.size,
            key = SearchResultsKeyLambda({ _, member -> (member as WhiteboardMemberInfo).contactId }, results),
            contentType = SearchResultsContentTypeLambda(results)
        ) { index ->
            val member = results[index]
            // Each row asks for the person's small avatar by contactId.
            SearchResultsPeople(index, member, avatarViewModel.getContactAvatarByUuid(member.contactId, ImageSize.Small), onPersonSelected)
        }
    }
}

@Composable
fun SearchResultsPeople(index: Int, member: WhiteboardMemberInfo, avatar: LiveData<Avatar>, onPersonSelected: (WhiteboardMemberInfo?) -> Unit) {
    // The whole row is the tap target. clickable comes before padding, so the padded edges respond
    // to taps too.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onPersonSelected(member) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarImage(avatar, Modifier.size(32.dp), isPresenceEnabled = false)
        WebexText.PrimaryText(text = member.displayName, modifier = Modifier.padding(start = 12.dp))
    }
}

@Composable
fun WhiteboardMemberList(
    members: List<WhiteboardMemberInfo>,
    avatarViewModel: AvatarViewModel,
    onRemoveButtonClicked: (WhiteboardMemberInfo?) -> Unit,
    onConfirmRemove: (WhiteboardMemberInfo?) -> Unit,
    shareToPeopleInformation: WhiteboardShareToPeopleInformation
) {
    LazyColumn {
        // Keyed by contactId like the search results, so rows keep their identity when the members
        // are read again after a share or a removal.
        items(
            members.size,
            key = WhiteboardMemberListKeyLambda({ _, member -> (member as WhiteboardMemberInfo).contactId }, members),
            contentType = WhiteboardMemberListContentTypeLambda(members)
        ) { index ->
            val member = members[index]
            WhiteboardMember(
                index, member, avatarViewModel.getContactAvatarByUuid(member.contactId, ImageSize.Small),
                onRemoveButtonClicked, onConfirmRemove, shareToPeopleInformation
            )
        }
    }
}

@Composable
fun WhiteboardMember(
    index: Int,
    member: WhiteboardMemberInfo,
    avatar: LiveData<Avatar>,
    onRemoveButtonClicked: (WhiteboardMemberInfo?) -> Unit,
    onConfirmRemove: (WhiteboardMemberInfo?) -> Unit,
    shareToPeopleInformation: WhiteboardShareToPeopleInformation
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.weight(1f)) {
                AvatarImage(avatar, Modifier.size(32.dp), isPresenceEnabled = false)
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    WebexText.PrimaryText(text = member.displayName)
                    // The owner gets an extra label under the name.
                    if (member.isOwner) WebexText.SecondaryText(text = stringResource(R.string.whiteboard_share_owner))
                }
            }
            // Only non-owners get a Remove button. A tap on it only marks the member as awaiting
            // confirmation; nothing is removed yet.
            if (!member.isOwner) {
                WebexButton.SecondaryOutlinedButton(onClick = { onRemoveButtonClicked(member) }, text = stringResource(R.string.whiteboard_share_remove), isEnabled = true)
            }
        }
        // The confirmation appears under the row whose member equals the one held as awaiting
        // removal. Only one member is held at a time, so at most one row shows it.
        if (shareToPeopleInformation.memberToRemove == member) {
            WebexText.SecondaryText(text = stringResource(R.string.whiteboard_share_remove_confirm, member.displayName))
            Row {
                // Confirming removes the member, reads the members again and clears the pending
                // question in the view model.
                WebexButton.PrimaryButton(onClick = { onConfirmRemove(member) }, text = stringResource(R.string.whiteboard_share_remove_yes))
                // Cancel passes null, which drops the pending member and hides this confirmation.
                WebexButton.SecondaryOutlinedButton(onClick = { onRemoveButtonClicked(null) }, text = stringResource(R.string.cancel), isEnabled = true)
            }
        }
    }
}
