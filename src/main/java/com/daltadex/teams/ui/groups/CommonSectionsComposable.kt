/*
 * The pieces of the add-spaces part of the new-section screen: a space found by the search (its
 * avatar and title; tapping it picks it), a picked space (its avatar with a clear mark over it and
 * its title; tapping it unpicks it), and what both show of a space (SearchResult).
 */
package com.daltadex.teams.ui.groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.uitoolkit.components.text.WebexText
import java.util.UUID

/** A space as the add-spaces lists show it; [showClearIcon] marks a picked one that can be unpicked. */
data class SearchResult(
    val conversationId: UUID,
    val title: String,
    val avatar: LiveData<Avatar>,
    val showClearIcon: Boolean = false,
)

object CommonSectionsComposable {
    @Composable
    fun SearchResultComposable(index: Int, item: SearchResult, onClick: (SearchResult) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("space_group_search_result_$index")
                .clickable { onClick(item) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarImage(avatarData = item.avatar, modifier = Modifier.width(40.dp), showPresence = false)
            WebexText.PrimaryText(
                text = item.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }

    @Composable
    fun SelectedSpace(searchResult: SearchResult, testTag: String, onSelectedSpaceClicked: (SearchResult) -> Unit) {
        Column(
            modifier = Modifier
                .width(64.dp)
                .testTag(testTag)
                .clickable { onSelectedSpaceClicked(searchResult) }
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BoxWithConstraints(contentAlignment = Alignment.TopEnd) {
                with(SelectedSpaceContent(searchResult)) { invoke() }
            }
            WebexText.SecondaryText(text = searchResult.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
