/*
 * Renders a circular avatar in Compose from an Avatar model, picking a remote bitmap, coloured
 * initials, a fixed icon or a placeholder by its display type. The public entry points build a
 * spoken description and a click or semantics modifier, then pass the content to the PresenceState
 * wrapper. That wrapper sizes itself from its constraints and clips the avatar with a shape that
 * leaves a cutout whenever a corner presence icon or custom presence slot is drawn. ModelImage
 * dispatches on the display type; for images it loads a bitmap through Glide into Compose state
 * and clears the request when the image changes or the composable leaves. Colours come from
 * getAvatarColors, and the previews exercise states, types and sizes.
 */
package com.daltadex.teams.appshared.ui.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.DisplayType
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.appshared.R
import com.daltadex.teams.appshared.ui.getAvatarColors
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Builds the avatar image for an [Avatar] observed from a [LiveData]; the view is chosen by its [DisplayType].
 */
@Composable
fun AvatarImage(
    avatar: LiveData<Avatar>,
    modifier: Modifier = Modifier,
    isPresenceEnabled: Boolean = true,
    pressSearch: Boolean = false,
    customPresence: (@Composable BoxScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Delegates to the value overload, seeding the observed state with the LiveData's current
    // value or a fresh Avatar. neverEqualPolicy is the Compose policy that treats every new value
    // as a change, so each emission recomposes even when the same instance is emitted again.
    AvatarImage(
        avatar = avatar.observeAsState(avatar.value ?: Avatar(), neverEqualPolicy()).value,
        modifier = modifier,
        isPresenceEnabled = isPresenceEnabled,
        customPresence = customPresence,
        onClick = onClick,
        pressSearch = pressSearch
    )
}

@Composable
fun EnhanceInCallAvatar(liveAvatar: LiveData<Avatar>, modifier: Modifier = Modifier) {
    // Observed the same way as in AvatarImage, with the same seed value and policy.
    val avatarState = liveAvatar.observeAsState(liveAvatar.value ?: Avatar(), neverEqualPolicy())
    // Guest users are drawn with the initials view instead of the guest icon
    if (avatarState.value.displayType == DisplayType.DefaultGuestUserAvatar) {
        // This path skips the presence wrapper, so no corner icon, cutout or accessibility
        // description is added for guests here.
        InitialsWithBackgroundView(modifier, avatarState.value)
    } else {
        // Presence is off, so the content is drawn in a plain box without a cutout or an icon.
        AvatarImage(avatar = avatarState.value, modifier = modifier, isPresenceEnabled = false)
    }
}

/**
 * Builds the avatar image for a raw [Avatar] value; the view is chosen by its [DisplayType] and an optional
 * presence indicator is drawn in the corner.
 */
@OptIn(ExperimentalComposeUiApi::class)
/** The avatar with its presence shown or not ([showPresence]), as the presence pickers name it. */
@Composable
fun AvatarImage(avatar: Avatar, modifier: Modifier = Modifier, showPresence: Boolean) =
    AvatarImage(avatar = avatar, modifier = modifier, isPresenceEnabled = showPresence)

/**
 * The avatar of a live value that may not be there yet (a blank avatar until it is), as the live
 * avatar views name it: [isAvatarPhoto] shows it as a plain photo with no presence, and
 * [indicatorIcon] draws a badge of the caller's in the presence corner instead of the presence;
 * [onAvatarClicked] is the tap on it.
 */
@Composable
@JvmName("LiveAvatarImage")
fun AvatarImage(
    liveAvatar: LiveData<Avatar?>?,
    modifier: Modifier = Modifier,
    showPresence: Boolean = true,
    isAvatarPhoto: Boolean = false,
    indicatorIcon: (@Composable (Modifier) -> Unit)? = null,
    onAvatarClicked: (() -> Unit)? = null
) {
    val avatar = liveAvatar?.observeAsState(liveAvatar.value, neverEqualPolicy())?.value ?: Avatar()
    AvatarImage(
        avatar = avatar,
        modifier = modifier,
        isPresenceEnabled = showPresence && !isAvatarPhoto,
        customPresence = indicatorIcon?.let { icon -> { icon(Modifier.fillMaxSize()) } },
        onClick = onAvatarClicked
    )
}

/**
 * The avatar of a live value, announced to accessibility services only if [importantForAccessibility];
 * [displayCameraIcon] is the video caller's camera badge, which this avatar does not draw.
 */
@Composable
fun AvatarImage(
    avatarData: LiveData<Avatar>,
    modifier: Modifier = Modifier,
    showPresence: Boolean = true,
    importantForAccessibility: Boolean = false,
    displayCameraIcon: Boolean = false
) {
    AvatarImage(avatar = avatarData, modifier = modifier, isPresenceEnabled = showPresence, pressSearch = importantForAccessibility)
}

/** The avatar of a live value, as the section picker names it ([avatarLiveData]). */
@Composable
fun AvatarImage(avatarLiveData: LiveData<Avatar>, modifier: Modifier = Modifier, showPresence: Boolean = true) =
    AvatarImage(avatarData = avatarLiveData, modifier = modifier, showPresence = showPresence)

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AvatarImage(
    avatar: Avatar,
    modifier: Modifier = Modifier,
    isPresenceEnabled: Boolean = true,
    customPresence: (@Composable BoxScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    pressSearch: Boolean = false
) {
    val contentDescription = getContentDescription(avatar, isPresenceEnabled)
    // With a click handler the avatar becomes one clickable node announced as a button; otherwise
    // only the description is attached. In both cases mergeDescendants folds the children's
    // semantics into this node.
    val modifierWithClick = onClick?.let {
        modifier.clickable(onClick = { it() })
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
                role = Role.Button
                // Unless pressSearch is set, the merged node is hidden from accessibility services
                // with the experimental invisibleToUser, which is why the function opts in to
                // ExperimentalComposeUiApi.
                if (!pressSearch) {
                    invisibleToUser()
                }
            }
    } ?: modifier.semantics(mergeDescendants = true) {
        this.contentDescription = contentDescription
        if (!pressSearch) {
            invisibleToUser()
        }
    }

    // The model image fills the wrapper, so the avatar's size comes entirely from the caller's
    // modifier.
    PresenceState(
        isPresenceEnabled = isPresenceEnabled,
        presence = avatar.presence,
        modifier = modifierWithClick,
        content = {
            ModelImage(avatar = avatar, modifier = Modifier.fillMaxSize())
        },
        customPresence = customPresence
    )
}

/**
 * Joins the display name, the avatar word, an optional presence phrase and a guest marker, each
 * part followed by a single space. It calls stringResource, so it must run during composition.
 */
@Composable
private fun getContentDescription(avatar: Avatar, isPresenceEnabled: Boolean): String {
    // States mapped to 0 get no phrase, and 0 is the value tested below. StepAway gets a phrase
    // here even though getCornerPresenceIcon draws no icon for it.
    val presenceDescriptionId = when (avatar.presence) {
        PresenceState.Inactive,
        PresenceState.InactiveExtended -> R.string.accessibility_avatar_presence_inactive
        PresenceState.Dnd -> R.string.accessibility_avatar_presence_dnd
        PresenceState.Meeting -> R.string.accessibility_avatar_presence_in_meeting
        PresenceState.CalendarItem -> R.string.accessibility_avatar_presence_calendar_meeting
        PresenceState.Presenting -> R.string.accessibility_avatar_presence_presenting
        PresenceState.Call -> R.string.accessibility_avatar_presence_on_call
        PresenceState.OutOfOffice -> R.string.accessibility_avatar_presence_oof
        PresenceState.Active -> R.string.accessibility_avatar_presence_active
        PresenceState.Quiet -> R.string.accessibility_avatar_presence_quiet_hours
        PresenceState.Away -> R.string.accessibility_avatar_presence_away
        PresenceState.Busy -> R.string.accessibility_avatar_presence_busy
        PresenceState.Deactivated,
        PresenceState.Unverified,
        PresenceState.Invalid,
        PresenceState.Unknown,
        PresenceState.Pending,
        PresenceState.JoinMeetingByMobile,
        PresenceState.JoinMeetingByPersonalDevice -> 0
        PresenceState.StepAway -> R.string.accessibility_avatar_presence_step_away_off
    }

    // The user's own avatar is named with the my_word string instead of its display name.
    val displayName: String = if (avatar.isSelfAvatar) stringResource(R.string.my_word) else avatar.displayName

    // Presence text is added only when presence is enabled and the state has a phrase. For
    // example, Dnd with presence on yields the presence label, a space and the dnd string, while
    // Unknown yields an empty part.
    val hasPresence = if (isPresenceEnabled && presenceDescriptionId != 0) {
        stringResource(R.string.accessibility_avatar_presence) +
            " " +
            stringResource(id = presenceDescriptionId)
    } else {
        Strings.empty()
    }
    // Guest avatars carry an unverified marker at the end of the description; every other type
    // adds nothing.
    val unverified = if (avatar.displayType == DisplayType.DefaultGuestUserAvatar) {
        stringResource(id = WrapperR.string.LS_Unverified)
    } else {
        ""
    }
    return displayName + " " +
        stringResource(R.string.accessibility_avatar) +
        " " +
        hasPresence +
        " " +
        unverified
}

/**
 * Wraps avatar content in a box sized by the caller's modifier. With presence enabled it clips the
 * content to a shape chosen from maxWidth and overlays either the custom presence slot or a tinted
 * corner icon. With presence disabled the content is drawn unclipped.
 */
@Composable
private fun PresenceState(
    isPresenceEnabled: Boolean,
    presence: PresenceState,
    modifier: Modifier,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
    customPresence: (@Composable BoxScope.() -> Unit)? = null
) {
    when {
        isPresenceEnabled -> {
            BoxWithConstraints(modifier = modifier) {
                // A custom presence always gets the round-rect cutout and its own slot, even for
                // states that have no icon of their own.
                val isCustomCutoutAvailable = customPresence != null
                val backgroundShape =
                    getBackgroundShape(
                        hasCustomShape = isCustomCutoutAvailable,
                        presence = presence,
                        size = maxWidth
                    )

                // Only this nested box is clipped, so the presence icon drawn after it stays
                // outside the clip and can sit in the cutout.
                BoxWithConstraints(modifier = Modifier.fillMaxSize().clip(backgroundShape)) {
                    content()
                }

                // An id of 0 means the state has no icon. The guard below keeps 0 from reaching
                // painterResource, because with a custom presence the slot is drawn instead.
                val cornerPresenceIconPair = getCornerPresenceIcon(presence = presence)
                val cornerPresenceIconId = cornerPresenceIconPair.first
                val cornerPresenceIconTint = cornerPresenceIconPair.second

                if (isCustomCutoutAvailable || cornerPresenceIconId != 0) {
                    // Icon geometry is scaled from an 80dp or a 40dp design, split at 56dp. At
                    // 80dp the icon is 24dp square at 54dp on both axes. At 40dp it is 16dp square
                    // at x 26dp and y 24dp, so it spans x 26 to 42dp and y 24 to 40dp.
                    val iconModifier = when {
                        maxWidth > 56.dp -> Modifier
                            .offset(x = maxWidth * 54f / 80f, y = maxHeight * 54f / 80f)
                            .size(maxWidth * 24f / 80f)
                        else -> Modifier
                            .offset(x = maxWidth * 26f / 40f, y = maxHeight * 24f / 40f)
                            .size(maxWidth * 16f / 40f)
                    }

                    if (customPresence != null) {
                        Box(modifier = iconModifier) {
                            customPresence()
                        }
                    } else {
                        Icon(
                            painter = painterResource(
                                id = cornerPresenceIconId
                            ),
                            contentDescription = null,
                            modifier = iconModifier,
                            tint = cornerPresenceIconTint
                        )
                    }
                }
            }
        }
        else -> BoxWithConstraints(modifier = modifier) {
            content()
        }
    }
}

/**
 * Picks the clip shape at the same 56dp split as the icon geometry, so the cutout and the icon
 * share a design size. Presenting is in both lists, but the round-rect check runs first, so it
 * gets the round-rect hole. States in neither list, such as Unknown or StepAway, are clipped to a
 * plain circle.
 */
private fun getBackgroundShape(
    hasCustomShape: Boolean,
    presence: PresenceState,
    size: Dp
): Shape {
    return when {
        hasCustomShape || isClipRoundRectHoleShape(presence) -> {
            if (size > 56.dp) clipRoundRectHoleShape80 else clipRoundRectHoleShape40
        }
        isClipCircleHoleShape(presence) -> {
            if (size > 56.dp) clipCircleHoleShape80 else clipCircleHoleShape40
        }
        else -> CircleShape
    }
}

private fun isClipRoundRectHoleShape(presence: PresenceState) =
    arrayOf(
        PresenceState.Meeting,
        PresenceState.CalendarItem,
        PresenceState.Call,
        PresenceState.Presenting,
        PresenceState.Away
    ).contains(presence)

private fun isClipCircleHoleShape(presence: PresenceState) =
    arrayOf(
        PresenceState.Inactive,
        PresenceState.InactiveExtended,
        PresenceState.Dnd,
        PresenceState.Presenting,
        PresenceState.OutOfOffice,
        PresenceState.Active,
        PresenceState.Quiet,
        PresenceState.Busy
    ).contains(presence)

/**
 * Returns the drawable id and tint for the corner icon. Several states share a tint: Meeting,
 * CalendarItem and Call all use the meeting colour, and Inactive uses the away colour. The
 * remaining states return 0 with a transparent tint, which the caller reads as no icon.
 */
@Composable
private fun getCornerPresenceIcon(presence: PresenceState): Pair<Int, Color> {
    val avatarColors = getAvatarColors()

    return when (presence) {
        PresenceState.Inactive,
        PresenceState.InactiveExtended -> PaletteR.drawable.ic_recents_presence_filled to avatarColors.avatarPresenceIconAway
        PresenceState.Dnd -> PaletteR.drawable.ic_dnd_presence_filled to avatarColors.avatarPresenceIconDnd
        PresenceState.Meeting -> PaletteR.drawable.ic_camera_filled to avatarColors.avatarPresenceIconMeeting
        PresenceState.CalendarItem -> PaletteR.drawable.ic_meetings_presence_filled to
            avatarColors.avatarPresenceIconMeeting
        PresenceState.Presenting -> PaletteR.drawable.ic_share_screen_filled to avatarColors.avatarPresenceIconPresenting
        PresenceState.Call -> PaletteR.drawable.ic_handset_filled to avatarColors.avatarPresenceIconMeeting
        PresenceState.OutOfOffice -> PaletteR.drawable.ic_pto_presence_filled to avatarColors.avatarPresenceIconOoo
        PresenceState.Active -> PaletteR.drawable.ic_presence_active to avatarColors.avatarPresenceIconActive
        PresenceState.Quiet -> PaletteR.drawable.ic_quiet_hours_presence_filled to
            avatarColors.avatarPresenceIconQuietHours
        PresenceState.Away -> PaletteR.drawable.ic_away_calling_presence_filled to avatarColors.avatarPresenceIconAway
        PresenceState.Busy -> PaletteR.drawable.ic_busy_presence_bold to avatarColors.avatarPresenceIconBusy

        PresenceState.Deactivated,
        PresenceState.Unverified,
        PresenceState.Invalid,
        PresenceState.Unknown,
        PresenceState.Pending,
        PresenceState.StepAway,
        PresenceState.JoinMeetingByMobile,
        PresenceState.JoinMeetingByPersonalDevice -> 0 to Color.Transparent
    }
}

/**
 * Dispatches on the display type. Only Image loads a remote bitmap, and only the initials view
 * reads other avatar fields. The listed leftover types draw the placeholder drawable clipped to a
 * circle.
 */
@Composable
private fun BoxWithConstraintsScope.ModelImage(
    avatar: Avatar,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int = R.drawable.ic_chip_generic_avatar
) {
    when (avatar.displayType) {
        DisplayType.Image -> ModelImage(image = avatar.image, modifier = modifier)
        DisplayType.InitialsWithBackground -> InitialsWithBackgroundView(modifier, avatar)
        DisplayType.DefaultExConferenceAvatar -> DefaultExConferenceView(modifier)
        DisplayType.MeetingIcon -> MeetingIconView(modifier)
        DisplayType.DefaultGuestUserAvatar -> DefaultGuestUserAvatarView(modifier)
        DisplayType.Device -> DeviceAvatarView(modifier)
        DisplayType.Unknown,
        DisplayType.LockedIconWithBackground,
        DisplayType.Pair,
        DisplayType.DefaultAvatar,
        DisplayType.MessageSentBySelf -> Image(
            modifier = modifier.clip(CircleShape),
            painter = painterResource(id = placeholder),
            contentDescription = null
        )
    }
}

/**
 * Loads the image through Glide as a bitmap into Compose state and draws it as a circle once it
 * arrives. Nothing is drawn before then. A null image shows the placeholder drawable straight
 * away.
 */
@Composable
private fun BoxWithConstraintsScope.ModelImage(
    image: Image?,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int = R.drawable.ic_chip_generic_avatar
) {
    if (image != null) {
        // Remembered without a key; when the image changes the old request is cleared, which
        // empties this state until the new bitmap is delivered.
        val (bitmap, setBitmap) = remember { mutableStateOf<Bitmap?>(null) }

        // Lower bound in pixels for the requested bitmap, taken from the list avatar dimension at
        // the current density.
        val minSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.list_avatar_size).toPx().toInt() }

        // Requested bitmap size follows the layout bounds, at least the list avatar size and at most 1024 px
        val width = with(LocalDensity.current) { maxWidth.toPx().toInt() }.coerceIn(minSize, 1024)
        // For example, a 600dp box at density 3 asks for 1800 px and is capped at 1024. A box
        // smaller than the list avatar size is raised to that size.
        val height = with(LocalDensity.current) { maxHeight.toPx().toInt() }.coerceIn(minSize, 1024)

        // Remembered once, so the target keeps the width and height of the first composition even
        // if the constraints change later. onResourceReady writes the bitmap into state, which
        // triggers the recomposition that draws it.
        val customTarget = remember {
            object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) = setBitmap(null)
            }
        }

        // Glide is scoped to the hosting View, so its requests follow that view's lifecycle.
        val manager = Glide.with(LocalView.current)

        // Keyed on the image. A new image runs onDispose, which clears the old request, before the
        // next request starts into the same target, and leaving composition clears it too.
        // Exceptions thrown while starting the request are caught and dropped, which leaves the
        // current bitmap in place.
        DisposableEffect(
            key1 = image,
            effect = {
                kotlin.runCatching {
                    manager
                        .asBitmap()
                        .load(image)
                        .placeholder(placeholder)
                        .into(customTarget)
                }
                onDispose { manager.clear(customTarget) }
            }
        )

        bitmap?.let {
            Image(
                modifier = modifier.clip(CircleShape),
                painter = BitmapPainter(image = it.asImageBitmap()),
                contentDescription = null
            )
        }
    } else {
        Image(
            modifier = modifier.clip(CircleShape),
            painter = painterResource(
                id = placeholder
            ),
            contentDescription = null
        )
    }
}

/**
 * Fills a circle with the avatar's own colour and centres either a half-size bot icon or the
 * initials, both in the avatar text colour.
 */
@Composable
private fun InitialsWithBackgroundView(modifier: Modifier, avatarImage: Avatar) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(getBackgroundColor(avatarImage), shape = CircleShape)
    ) {
        when {
            avatarImage.isBot -> {
                Icon(
                    painter = painterResource(id = PaletteR.drawable.ic_bot_inactive_light),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(0.5f).align(Alignment.Center),
                    tint = getAvatarColors().avatarColorAvatarText
                )
            }
            else -> {
                // Initials are sized at 2/5 of the box width: a 40dp box gives 16dp, converted to
                // sp at the current density.
                val fontSize = with(LocalDensity.current) { (this@BoxWithConstraints.maxWidth * 2 / 5).toSp() }

                Text(
                    modifier = Modifier.align(Alignment.Center).clearAndSetSemantics { },
                    text = avatarImage.initials,
                    color = getAvatarColors().avatarColorAvatarText,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * A circle in the default background colour with a centred meeting-rooms icon at half size, tinted
 * with the avatar text colour.
 */
@Composable
private fun DefaultExConferenceView(modifier: Modifier) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(getAvatarColors().avatarColorAvatarBackgroundDefault, shape = CircleShape)
    ) {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_avatar_tac_meeting_rooms
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.5f).align(Alignment.Center),
            tint = getAvatarColors().avatarColorAvatarText
        )
    }
}

/**
 * Same layout as the ex-conference view with a different icon.
 */
@Composable
private fun MeetingIconView(modifier: Modifier) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(getAvatarColors().avatarColorAvatarBackgroundDefault, shape = CircleShape)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_ex_avatar),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.5f).align(Alignment.Center),
            tint = getAvatarColors().avatarColorAvatarText
        )
    }
}

/**
 * Guest avatars use the yellow background colour; the layout otherwise matches the other icon
 * views.
 */
@Composable
private fun DefaultGuestUserAvatarView(modifier: Modifier) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(getAvatarColors().avatarColorAvatarBackgroundYellow, shape = CircleShape)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_avatar_guest),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.5f).align(Alignment.Center),
            tint = getAvatarColors().avatarColorAvatarText
        )
    }
}

/**
 * Device avatars use the default background with a presentation icon at half size.
 */
@Composable
private fun DeviceAvatarView(modifier: Modifier) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(getAvatarColors().avatarColorAvatarBackgroundDefault, shape = CircleShape)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_side_window_presentation),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(0.5f).align(Alignment.Center),
            tint = getAvatarColors().avatarColorAvatarText
        )
    }
}

/**
 * Uses the avatar's colour string only when it has the form #RRGGBB or #AARRGGBB and is not
 * #CCCCCC in any letter case; everything else falls back to the theme default. For example,
 * #ff643abd has 9 characters and is parsed as ARGB.
 */
@Composable
private fun getBackgroundColor(avatarImage: Avatar): Color {
    val color = avatarImage.backgroundColor
    if (color.startsWith("#") &&
        (color.length == 7 || color.length == 9) &&
        !color.equals("#CCCCCC", ignoreCase = true)
    ) {
        // parseColor throws on non-hex digits, and runCatching swallows that. Because the lambda
        // is inline, its return exits the function only on success, so a string such as #GGGGGG
        // ends at the default.
        kotlin.runCatching {
            return Color(android.graphics.Color.parseColor(color))
        }
    }

    return getAvatarColors().avatarColorAvatarBackgroundDefault
}

/**
 * Shows nine presence states at 32dp in rows of three over red squares, which makes the cutout and
 * the icon visible at the small size.
 */
@Preview("PresencePreview")
@Composable
private fun PresencePreview() {
    WebexTeamsTheme(ThemeType.DARK) {
        val windth: Dp = 32.dp
        Column {
            listOf(
                PresenceState.Inactive,
                PresenceState.Busy,
                PresenceState.Away,
                PresenceState.Active,
                PresenceState.OutOfOffice,
                PresenceState.Dnd,
                PresenceState.Meeting,
                PresenceState.Presenting,
                PresenceState.Quiet
            ).chunked(3).forEach {
                Row {
                    it.forEach {
                        PresenceState(
                            isPresenceEnabled = true,
                            presence = it,
                            modifier = Modifier.size(windth),
                            content = {
                                Box(
                                    modifier = Modifier.size(windth).background(Color.Red)
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the same five avatars at four dimension resources. They cover the #CCCCCC default
 * fallback, a bot with a parsed colour, an Image-type avatar and a guest.
 */
@Preview("AvatarImageSizePreview")
@Composable
private fun AvatarImageSizePreview() {
    val list = listOf(
        Avatar().apply {
            displayType = DisplayType.DefaultExConferenceAvatar
            image = null
            presence = PresenceState.Unknown
        },
        Avatar().apply {
            displayType = DisplayType.InitialsWithBackground
            backgroundColor = "#CCCCCC"
            initials = "ZL"
            presence = PresenceState.Dnd
        },
        Avatar().apply {
            displayType = DisplayType.InitialsWithBackground
            backgroundColor = "#ff643abd"
            isBot = true
            presence = PresenceState.OutOfOffice
        },
        Avatar().apply {
            displayType = DisplayType.Image
            backgroundColor = "#ff643abd"
            presence = PresenceState.Call
        },
        Avatar().apply {
            displayType = DisplayType.DefaultGuestUserAvatar
        }
    )

    WebexTeamsTheme(ThemeType.DARK) {
        Column {
            AvatarImageRowForPreview(list = list, R.dimen.conv_info_avatar_size_v2)
            AvatarImageRowForPreview(list = list, R.dimen.video_avatar_overlay_size_v2)
            AvatarImageRowForPreview(list = list, R.dimen.list_avatar_size)
            AvatarImageRowForPreview(list = list, R.dimen.moderators_list_avatar_size_v2)
        }
    }
}

/**
 * Each avatar uses the presence-enabled value overload at the given dimension.
 */
@Composable
private fun AvatarImageRowForPreview(list: List<Avatar>, @DimenRes size: Int) {
    Row {
        list.forEach { item -> AvatarImage(avatar = item, modifier = Modifier.size(dimensionResource(id = size))) }
    }
}

/**
 * Puts four display types in a two-column grid. Each cell wraps ModelImage in BoxWithConstraints
 * because ModelImage is an extension on that scope.
 */
@Preview("ModelImagePreview")
@Composable
private fun ModelImagePreview() {
    val list = arrayOf(
        Avatar().apply {
            displayType = DisplayType.MeetingIcon
        },
        Avatar().apply {
            displayType = DisplayType.Image
            image = null
        },
        Avatar().apply {
            displayType = DisplayType.InitialsWithBackground
            backgroundColor = "#ff066070"
            initials = "ZL"
        },
        Avatar().apply {
            displayType = DisplayType.DefaultExConferenceAvatar
        }
    )

    WebexTeamsTheme(ThemeType.DARK) {
        LazyVerticalGrid(
            GridCells.Fixed(2),
            modifier = Modifier.size(dimensionResource(id = R.dimen.contactcard_avatar_size) * 2)
        ) {
            items(list) { item ->
                BoxWithConstraints {
                    ModelImage(avatar = item, modifier = Modifier.size(56.dp))
                }
            }
        }
    }
}
