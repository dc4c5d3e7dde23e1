/*
 * Renders one row of a team screen's lazy list by looking up the item at the given index and
 * branching on its type. Member rows fetch an avatar and observe presence through the fragment's
 * avatar view model, then hand everything to the fragment's member composable. Header rows pick
 * either the moderator header or the members header. The counts and team details are fixed at
 * construction and passed through unchanged to the fragment's composables.
 */
package com.daltadex.teams.ui.teams

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.Presence
import com.daltadex.scf.commonhead.models.TeamDetails
import com.daltadex.teams.uitoolkit.components.WebexDivider
import kotlin.math.abs

internal class TeamMemberListItemContent(
    private val items: List<TeamListItem>,
    private val fragment: TeamPagerFragment,
    private val moderatorMemberCount: Int,
    private val nonModeratorMemberCount: Int,
    private val teamDetails: TeamDetails?,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the caller must pass indexes taken from this same
        // list.
        val teamListItem = items[index]
        // Keying by the item lets Compose tie this row's remembered state, such as the presence
        // observation, to the item rather than to its position when the list changes.
        key(
            fragment.createKeyForLazyColumn(teamListItem)
        ) {
            when (teamListItem) {
                is TeamMemberItem -> {
                    val onePersonInfo = teamListItem.teamMember
                    val teamMemberId = onePersonInfo.contactId
                    val teamMemberAvatarState = fragment.avatarViewModel
                        .getContactAvatarByUuid(teamMemberId, ImageSize.Small)
                    // Until the LiveData emits, an empty Presence() is used, so the first frame
                    // shows the default presence string.
                    val teamMemberPresence by fragment.avatarViewModel
                        .getPresenceStateByUuid(teamMemberId).observeAsState(Presence())

                    fragment.CreateEachTeamMember(
                        index = index,
                        moderatorCount = moderatorMemberCount,
                        teamMember = onePersonInfo,
                        avatar = teamMemberAvatarState,
                        subtitle = teamMemberPresence.combinedPresenceString
                    )
                }

                is TeamHeaderItem -> {
                    // 0: moderator header, 1: members header
                    when (abs(teamListItem.headerType)) {
                        // abs folds negative header types onto the same cases: headerType -1 gives
                        // 1 and shows the members header. Any value other than 0, 1 or -1 renders
                        // nothing.
                        TeamHeaderItem.MODERATORS -> {
                            fragment.CreateTeamModeratorHeader(
                                index = index,
                                countOfModerators = moderatorMemberCount
                            )
                        }

                        TeamHeaderItem.MEMBERS -> {
                            // The divider is emitted just before the members header within the
                            // same keyed item, so it appears only with that header and never with
                            // the moderator header.
                            WebexDivider.PrimaryDivider()
                            fragment.CreateTeamMemberHeaderAndHelpInfo(
                                countOfModerators = index,
                                countOfAllTeamMembers = nonModeratorMemberCount,
                                teamDetails = teamDetails
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
