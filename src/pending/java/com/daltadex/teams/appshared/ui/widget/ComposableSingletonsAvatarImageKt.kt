/*
 * Holds reusable composable content lambdas for avatars. The four BoxWithConstraintsScope lambdas
 * each draw one glyph centred in the enclosing box, sized as a fraction of that box and tinted
 * with the avatar text colour from getAvatarColors. The fifth fills the box with a circle-clipped
 * generic image. The last lambda lays out one avatar per PresenceState value and reuses that
 * generic image as each avatar's content.
 */
package com.daltadex.teams.appshared.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.appshared.R
import com.daltadex.teams.appshared.ui.getAvatarColors

internal object `ComposableSingletons$AvatarImageKt` {
    /**
     * fillMaxSize(0.33333334f) takes a third of the box on each axis, so a 48dp box yields a 16dp
     * icon.
     */
    val `lambda$-2079115972`: @Composable BoxWithConstraintsScope.() -> Unit = {
        val alignedModifier: Modifier =
            Modifier.fillMaxSize(0.33333334f).align(Alignment.Center)
        Icon(
            painterResource(R.drawable.ic_meet_24),
            null,
            alignedModifier,
            getAvatarColors().avatarColorAvatarText
        )
    }
    val `lambda$2145591424`: @Composable BoxWithConstraintsScope.() -> Unit = {
        val alignedModifier: Modifier =
            Modifier.fillMaxSize(0.33333334f).align(Alignment.Center)
        Icon(
            painterResource(R.drawable.ic_meetings_18),
            null,
            alignedModifier,
            getAvatarColors().avatarColorAvatarText
        )
    }
    /**
     * The glyph choice reads maxWidth, the box's incoming constraint, not the two-thirds icon
     * size. A width exactly equal to list_avatar_size still takes the bold branch.
     */
    val `lambda$-976490601`: @Composable BoxWithConstraintsScope.() -> Unit = {
        val alignedModifier: Modifier =
            Modifier.fillMaxSize(0.6666667f).align(Alignment.Center)
        Icon(
            painterResource(
                // Avatars no larger than a list avatar use the bold glyph
                if (maxWidth <= dimensionResource(R.dimen.list_avatar_size)) {
                    com.daltadex.teams.palette.R.drawable.ic_participant_unknown_bold
                } else {
                    com.daltadex.teams.palette.R.drawable.ic_participant_unknown_regular
                }
            ),
            null,
            alignedModifier,
            getAvatarColors().avatarColorAvatarText
        )
    }
    /**
     * At 0.62 of the box, a 40dp avatar gets a 24.8dp icon.
     */
    val `lambda$726873451`: @Composable BoxWithConstraintsScope.() -> Unit = {
        val alignedModifier: Modifier =
            Modifier.fillMaxSize(0.62f).align(Alignment.Center)
        Icon(
            painterResource(com.daltadex.teams.palette.R.drawable.ic_avatar_device_main),
            null,
            alignedModifier,
            getAvatarColors().avatarColorAvatarText
        )
    }
    /**
     * fillMaxSize covers the whole box, and clip(CircleShape) trims the image corners to the
     * avatar circle.
     */
    val `lambda$417732029`: @Composable BoxWithConstraintsScope.() -> Unit = {
        Image(
            painterResource(R.drawable.ic_chip_generic_avatar),
            null,
            Modifier.fillMaxSize().clip(CircleShape)
        )
    }

    // Grid with one avatar per presence state
    val `lambda$1182199712`: @Composable () -> Unit = {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.size(dimensionResource(R.dimen.contactcard_avatar_size) * 4)
        ) {
            // Each presence state gets its own cell, in the enum's declaration order.
            items(PresenceState.values()) { state ->
                PresenceState(
                    true,
                    state,
                    Modifier.size(dimensionResource(R.dimen.contactcard_avatar_size)),
                    `lambda$417732029`
                )
            }
        }
    }
}
