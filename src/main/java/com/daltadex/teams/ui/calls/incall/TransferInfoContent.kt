/*
 * Renders a slide-to-transfer control: the caller's avatar on the left, an arrow animation from
 * the fragment, and the transfer target's avatar on the right, each with its name under it. Dragging the left avatar to the far
 * right and releasing it calls the fragment's transfer. Releasing it anywhere short of that, or
 * cancelling the drag, snaps it back. The row's measured size, the drag offset and the arrow flag
 * are remembered state, shared between the layout callback, the drag handlers and the arrow. In
 * preview, both avatars show a fixed test avatar and no transfer is made.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.res.Configuration
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import com.daltadex.teams.uitoolkit.components.text.WebexText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.DisplayType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import kotlin.math.roundToInt

@Composable
fun TransferInfoContent(preview: Boolean, fragment: TransferCallFragment) {
    val orientation = LocalConfiguration.current.orientation
    val modifier = with(Modifier) {
        // In portrait the row fills the screen, so SpaceBetween pushes the two avatars to opposite
        // edges. In landscape the row only wraps its children.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            fillMaxSize()
        } else {
            wrapContentSize()
        }
    }

    val avatarData: LiveData<Avatar>
    var fromName = ""
    // Set by onGloballyPositioned after each layout; the drag limits below are computed from its
    // width in pixels.
    var rowSize by remember { mutableStateOf(IntSize.Zero) }

    var showArrow by remember { mutableStateOf(true) }
    val avatarSize = 100.dp
    val avatarPadding = 8.dp
    val padding = 8.dp
    // Horizontal pixel offset of the left avatar, applied through the offset modifier; 0 is its
    // resting place.
    var imgOffsetX by remember { mutableStateOf(0f) }

    // Test avatar rebuilt on each recomposition and used only when preview is true.
    val testAvatar = Avatar().apply {
        displayType = DisplayType.Image
        backgroundColor = "#ff643abd"
        presence = PresenceState.Call
    }
    val testAvatarData = MutableLiveData(testAvatar)
    val memberAvatarData = if (preview) {
        testAvatarData
    } else {
        // The right-hand avatar is the target contact given by fragment.contactId.
        fragment.avatarViewModel.getContactAvatar(fragment.contactId, ImageSize.Large)
    }

    avatarData = if (preview) {
        testAvatarData
    } else {
        // observeAsState recomposes this function whenever the transfer resources change, so the
        // left avatar follows the current fromParticipant.
        val transferCallViewResources by fragment.transferCallViewModel.transferCallViewResources.observeAsState()
        fromName = transferCallViewResources?.fromParticipant?.displayString.orEmpty()
        val fromContactId = transferCallViewResources?.fromParticipant?.contactId
        if (fromContactId == null) MutableLiveData(Avatar()) else fragment.avatarViewModel.getContactAvatar(fromContactId.toString(), ImageSize.Large)
    }
    // Each avatar shows its name under it: the call's party, and the person chosen to take the call.
    val toName = memberAvatarData.observeAsState().value?.displayName.orEmpty()
    val named: @Composable (String, Modifier, @Composable () -> Unit) -> Unit = { name, columnModifier, avatar ->
        Column(columnModifier, horizontalAlignment = Alignment.CenterHorizontally) {
            avatar()
            WebexText.PrimaryText(text = name, modifier = Modifier.width(avatarSize + avatarPadding * 2), textAlign = TextAlign.Center, maxLines = 2)
        }
    }

    Row(
        modifier = modifier.onGloballyPositioned { coordinates ->
            rowSize = coordinates.size
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
        ) {
        // Dragging the caller avatar all the way to the right completes the transfer
        // The name moves with the avatar, and a finger on either drags them.
        named(fromName, Modifier.offset { IntOffset(imgOffsetX.roundToInt(), 0) }.zIndex(1F)
                .pointerInput(Unit) {
                    // Example: a 1080 px row at density 2 gives a 200 px avatar and 16 px padding.
                    // onDrag clamps the offset to 0..848 (1080 − 200 − 32). The arrow shows while
                    // the offset is below 616 (1080 − 400 − 64). onDragEnd's limit is also 848,
                    // since padding equals avatarPadding, so only a drag held at the clamp counts.
                    detectDragGestures(
                        onDragEnd = {
                            val maxOffsetX = rowSize.width - avatarSize.toPx() - padding.toPx() * 2
                            if (imgOffsetX == maxOffsetX) {
                                // In preview nothing is called and the avatar stays at the far
                                // end.
                                if (!preview) fragment.transfer()
                            } else {
                                // Any release short of the end returns the avatar home and shows
                                // the arrow again.
                                imgOffsetX = 0F
                                showArrow = true
                            }
                        },
                        onDragCancel = {
                            imgOffsetX = 0F
                            showArrow = true
                        },
                        onDrag = { _, dragAmount ->
                            val targetOffsetX = imgOffsetX + dragAmount.x
                            val limitOffsetX = rowSize.width - avatarSize.toPx() - avatarPadding.toPx() * 2
                            imgOffsetX = targetOffsetX.coerceIn(
                                minimumValue = 0.dp.toPx(),
                                maximumValue = limitOffsetX
                            )
                            showArrow = imgOffsetX < rowSize.width - avatarSize.toPx() * 2 - avatarPadding.toPx() * 4
                        })
                }) { AvatarImage(
            avatarData = avatarData,
            modifier = Modifier
                .padding(avatarPadding)
                .size(avatarSize)
                .testTag("${avatarData.value?.id}"),
                displayCameraIcon = false
        ) }
        // The arrow is hidden once the dragged avatar comes within about one avatar width of the
        // target.
        fragment.ShowArrowAnimation(showArrow)
        // The target avatar does not move; only the left one is draggable.
        named(toName, Modifier) { AvatarImage(
            avatarData = memberAvatarData,
            modifier = Modifier
                .padding(avatarPadding)
                .size(avatarSize)
                .testTag("${memberAvatarData.value?.id}"),
            displayCameraIcon = false
        ) }
    }
}
