/*
 * Builds the Compose tile for a breakout participant who has no session yet, plus a helper that
 * formats plural strings from Android resources. NotAssignedItem reads resources from the current
 * context and passes them to the helper to build a single accessibility description. It draws the
 * avatar from the given LiveData, and adds a badge only when the participant has paired
 * participants. The badge number, its test tag and the spoken count all come from the same
 * pairedParticipants size, so they always agree.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * Resolves a plural with plain Resources, so it can be called inside the semantics lambda, which
 * is not composable.
 */
private fun pluralStringResource(
    resources: Resources,
    @PluralsRes id: Int,
    count: Int,
    vararg formatArgs: Any?
): String {
    // The count only chooses the plural form; it is not inserted into the text, so a caller that
    // wants the number shown must also pass it among formatArgs.
    return resources.getQuantityString(id, count, *formatArgs)
}

// A participant not yet assigned to a breakout session: avatar, paired-count badge and name.
@Composable
internal fun NotAssignedItem(
    participant: BreakoutSessionParticipant,
    data: LiveData<Avatar>
) {
    // Resources are read here, during composition, because the semantics block below runs outside
    // it.
    val resources = LocalContext.current.resources
    // Merging descendants and then clearing their semantics makes the tile one focus stop. The
    // avatar, badge and name no longer speak on their own, and only the description set below is
    // read.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {
                // With three paired participants, the plural for 3 is chosen and filled with the
                // display name, the user specifier and 3; with none, only the display name is
                // read.
                contentDescription = if (participant.pairedParticipants.isNotEmpty()) {
                    pluralStringResource(
                        resources,
                        R.plurals.accessibility_breakout_session_paired_item,
                        participant.pairedParticipants.size,
                        participant.displayName,
                        participant.userSpecifier,
                        participant.pairedParticipants.size
                    )
                } else {
                    participant.displayName
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 80 dp width matches the name text below; the 40 dp avatar is centred in it and the
        // badge is pinned to its bottom-right corner.
        Box(
            modifier = Modifier.width(80.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AvatarImage(
                data,
                Modifier
                    .size(40.dp)
                    .align(Alignment.Center),
                false
            )
            // Same condition as the description above, so the badge appears exactly when the
            // paired count is spoken.
            if (participant.pairedParticipants.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 30.dp)
                        .clip(CircleShape)
                        .background(webexColors.badgeColors.badgeBackground)
                        .align(Alignment.BottomEnd)
                        .testTag("breakout_not_assign_badge_tag"),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The test tag carries the count, for example "badge indicator 2", so tests
                    // can check the number shown.
                    WebexText.PrimaryText(
                        text = participant.pairedParticipants.size.toString(),
                        modifier = Modifier.testTag("badge indicator ${participant.pairedParticipants.size}"),
                        fontSize = FontSize.SMALL,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        textColor = webexColors.badgeColors.badgeText
                    )
                    // Marked decorative because the merged description already states the paired
                    // count.
                    Icon(
                        painter = painterResource(R.drawable.ic_people_12),
                        contentDescription = null,
                        tint = webexColors.badgeColors.badgeText
                    )
                }
            }
        }
        // Long names wrap to two lines and then end in an ellipsis; the enabled state follows the
        // participant's movable flag.
        WebexText.PrimaryText(
            text = participant.displayName,
            modifier = Modifier.width(80.dp),
            fontSize = FontSize.MEDIUM,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            enabled = participant.movable
        )
    }
}
