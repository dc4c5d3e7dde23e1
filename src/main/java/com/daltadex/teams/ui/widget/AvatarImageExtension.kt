/*
 * Extension functions that fill a ComposeView with an avatar that reads a LiveData<Avatar?>, each
 * wrapped in WebexTheme. Every setLiveAvatar overload first calls setLifecycleOwner and then
 * setContent, so the composition's disposal is tied to a lifecycle before any content exists. The
 * overloads differ only in layout: a fixed Dp size at the top start, a fraction of the width
 * centred, or the indicator layout in AvatarWithIndicators. AvatarWithIndicators draws either a
 * step-away placeholder or an AvatarImage with a type-specific badge.
 */
package com.daltadex.teams.ui.widget

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ParticipantAvatarIndicatorType
import com.daltadex.teams.appshared.ui.avatarColors
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.util.ViewUtils
import kotlin.comparisons.minOf

/**
 * Draws the avatar at exactly avatarSize, pinned to the top-left of a full-width box, with
 * isAvatarPhoto forced to false.
 */
fun ComposeView.setLiveAvatar(
    fragmentLifecycleOwner: LifecycleOwner? = null,
    liveAvatar: LiveData<Avatar?>,
    showPresence: Boolean = true,
    avatarSize: Dp
) {
    // The lifecycle strategy is set before setContent so the composition created there is disposed
    // with the chosen lifecycle.
    setLifecycleOwner(fragmentLifecycleOwner)
    setContent {
        WebexTheme {
            Box(modifier = Modifier.fillMaxWidth()) {
                AvatarImage(
                    liveAvatar = liveAvatar,
                    Modifier
                        .size(avatarSize)
                        .align(Alignment.TopStart),
                    showPresence = showPresence,
                    isAvatarPhoto = false,
                )
            }
        }
    }
}

/**
 * Composable avatar filling [scale] of the available width.
 */
fun ComposeView.setLiveAvatar(
    fragmentLifecycleOwner: LifecycleOwner? = null,
    liveAvatar: LiveData<Avatar?>,
    showPresence: Boolean = true,
    importantForAccessibility: Boolean = false,
    scale: Float = 10F / 11
) {
    setLifecycleOwner(fragmentLifecycleOwner)
    setContent {
        WebexTheme {
            // BoxWithConstraints exposes maxWidth, so the avatar tracks the measured width: with a
            // 330dp width and the default scale of 10/11, the avatar is 300dp square.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                AvatarImage(
                    liveAvatar = liveAvatar,
                    Modifier
                        .size(minOf(maxWidth * scale))
                        .importantForAccessibilityIf(importantForAccessibility)
                        .align(Alignment.Center),
                    showPresence = showPresence,
                    isAvatarPhoto = false
                )
            }
        }
    }
}

/**
 * Always passes showPresence = true, so the badge slot is always enabled for this overload
 * whatever the indicator type.
 */
fun ComposeView.setLiveAvatar(
    fragmentLifecycleOwner: LifecycleOwner? = null,
    liveAvatar: LiveData<Avatar?>,
    avatarIndicatorType: ParticipantAvatarIndicatorType,
    isStepAway: Boolean = false
) {
    setLifecycleOwner(fragmentLifecycleOwner)
    setContent {
        WebexTheme {
            AvatarWithIndicators(
                modifier = Modifier.fillMaxWidth(),
                liveAvatar = liveAvatar,
                isStepAway = isStepAway,
                avatarIndicatorType = avatarIndicatorType,
                showPresence = true
            )
        }
    }
}

/**
 * Chooses between two layouts, both sized to 10/11 of the available width. When isStepAway is true
 * the indicator type is ignored.
 */
@Composable
fun AvatarWithIndicators(
    modifier: Modifier,
    liveAvatar: LiveData<Avatar?>,
    isStepAway: Boolean,
    avatarIndicatorType: ParticipantAvatarIndicatorType,
    showPresence: Boolean,
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        if (isStepAway) {
            // The LiveData is observed with the composition's lifecycle; a null value falls back
            // to a default-constructed Avatar.
            val avatar = liveAvatar.observeAsState().value ?: Avatar()
            // For the user's own avatar, a localized word replaces the display name in the spoken
            // label.
            val displayName: String = if (avatar.isSelfAvatar) {
                stringResource(com.daltadex.teams.appshared.R.string.my_word)
            } else {
                avatar.displayName
            }
            // Joins the name, the avatar word and the step-away word with single spaces into one
            // description.
            val a11yLabel = displayName + " " +
                    stringResource(com.daltadex.teams.appshared.R.string.accessibility_avatar) + " " +
                    stringResource(com.daltadex.teams.wrapper.R.string.LS_StepedAway)
            // mergeDescendants makes the circle one accessibility node carrying a11yLabel, which
            // is why the inner Icon has no description of its own.
            Box(
                modifier = Modifier
                    .semantics(mergeDescendants = true) { contentDescription = a11yLabel }
                    .size(minOf(maxWidth * (10F / 11)))
                    .background(avatarColors.avatarColorAvatarBackgroundDefault, shape = CircleShape),
                contentAlignment = Alignment.TopStart) {
                // The icon covers 60% of the circle and is centred by its own align, which
                // overrides the box's TopStart alignment.
                Icon(
                    painter = painterResource(com.daltadex.teams.palette.R.drawable.ic_step_away_regular),
                    modifier = Modifier
                        .fillMaxSize(0.6F)
                        .align(Alignment.Center),
                    tint = avatarColors.avatarColorAvatarText,
                    contentDescription = null
                )
            }

        } else {
            // Maps each indicator type to a drawable and a badge colour. A resource id of 0 with a
            // transparent colour, used for None and StereoDevice, means no badge.
            val (indicatorRes, backgroundColor) = when (avatarIndicatorType) {
                ParticipantAvatarIndicatorType.None -> 0 to Color.Transparent

                ParticipantAvatarIndicatorType.Mobile -> com.daltadex.teams.palette.R.drawable.ic_avatar_phone to webexColors.avatarColors.avatarPresenceIconOoo

                ParticipantAvatarIndicatorType.Sharing -> com.daltadex.teams.palette.R.drawable.ic_avatar_share to webexColors.avatarColors.avatarPresenceIconPresenting

                ParticipantAvatarIndicatorType.PersonalDevice -> com.daltadex.teams.palette.R.drawable.ic_avatar_device to webexColors.avatarColors.avatarPresenceIconOoo

                ParticipantAvatarIndicatorType.StereoDevice -> 0 to Color.Transparent
            }

            // Presence stays visible if the caller asked for it or if a badge exists; for example,
            // Sharing with showPresence false still gives true.
            val indicatorTypeVisible : Boolean = showPresence || indicatorRes != 0
            // No indicator is drawn when the type has no icon
            val indicatorIcon: (@Composable (Modifier) -> Unit)? = if (indicatorRes != 0) {
                { indicatorModifier ->
                    Icon(
                        painter = painterResource(indicatorRes),
                        modifier = indicatorModifier
                            .background(backgroundColor, shape = CircleShape),
                        tint = avatarColors.avatarColorAvatarIconWhite,
                        contentDescription = null
                    )
                }
            } else null
            // Unlike the step-away branch, this sizes by maxWidth * (10F / 11) directly: a 220dp
            // width gives 200dp.
            AvatarImage(
                liveAvatar = liveAvatar,
                Modifier
                    .size(maxWidth * (10F / 11))
                    .align(Alignment.Center),
                showPresence = indicatorTypeVisible,
                indicatorIcon = indicatorIcon
            )
        }
    }
}

/**
 * Finds a lifecycle to dispose the composition with, in this order: the explicit owner, then the
 * enclosing fragment's view lifecycle, then a fragment found once the view is attached.
 */
fun ComposeView.setLifecycleOwner(
    fragmentLifecycleOwner: LifecycleOwner?
) {
    if (fragmentLifecycleOwner != null) {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                fragmentLifecycleOwner
            )
        )
    } else {
        val fragment = ViewUtils.findFragmentOrNull(this)
        if (fragment != null) {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    fragment.viewLifecycleOwner
                )
            )
        } else {
            // If the view is already attached and no fragment was found, nothing is changed and
            // the default composition strategy stays in effect.
            if (isAttachedToWindow) {
                return
            }

            // A one-shot listener: it removes itself after the first attach, even when no fragment
            // is found then.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val fragment = ViewUtils.findFragmentOrNull(this@setLifecycleOwner)
                    if (fragment != null) {
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                                fragment.viewLifecycleOwner
                            )
                        )
                    }
                    removeOnAttachStateChangeListener(this)
                }

                // Detach needs no handling, because the listener has already removed itself on the
                // first attach.
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
}
