/*
 * Supplies sample data and theme colors for the compose view: a fixed list of every
 * ComposeViewOption and a list of SpaceIndicator entries, one per indicator type. Each indicator
 * pairs an icon, an accessibility string and a color. Both lists are top-level values, so they are
 * built once, when first used, and every caller shares the same instances. Two composable getters
 * read the Webex theme colors that ComposeOptionIcon uses for its circle background and its
 * default tint.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.widget.getWebexColors
import kotlin.random.Random

/**
 * Holds each option exactly once, in a fixed order.
 */
val fakeComposeOptions: List<ComposeViewOption> = listOf(
    ComposeViewOption.Photos,
    ComposeViewOption.Camera,
    ComposeViewOption.GIFs,
    ComposeViewOption.Files,
    ComposeViewOption.Mention,
    ComposeViewOption.ScheduleSend,
    ComposeViewOption.Bitmoji,
    ComposeViewOption.AiAction,
    ComposeViewOption.Rewrite
)

/**
 * The color is the fourth argument, passed by position after the named ones. Random.nextInt
 * includes the lower bound and excludes the upper one, so each color is drawn from that fixed
 * range. The list is built only once, so these colors stay the same until the process restarts and
 * may differ between runs.
 */
val fakeSpaceIndicators: List<SpaceIndicator> = listOf(
    SpaceIndicator(
        type = SpaceIndicatorType.Blocked,
        iconResId = R.drawable.ic_blocked_bold,
        contentDescription = com.daltadex.teams.R.string.accessibility_block_contact,
        Color(Random.nextInt(-13421773, -7829368))
    ),
    SpaceIndicator(
        type = SpaceIndicatorType.DataClassification,
        iconResId = R.drawable.ic_shield_bold,
        contentDescription = com.daltadex.teams.R.string.space_policy_classification,
        Color(Random.nextInt(-13421773, -7829368))
    ),
    SpaceIndicator(
        type = SpaceIndicatorType.AnnouncementIcon,
        iconResId = R.drawable.ic_announcement_bold,
        contentDescription = com.daltadex.teams.R.string.announcement_mode,
        Color(Random.nextInt(-13421773, -7829368))
    ),
    SpaceIndicator(
        type = SpaceIndicatorType.InPeekMode,
        iconResId = com.daltadex.teams.R.drawable.ic_hide,
        contentDescription = com.daltadex.teams.R.string.accessibility_peek_mode_icon,
        Color(Random.nextInt(-13421773, -7829368))
    ),
    SpaceIndicator(
        type = SpaceIndicatorType.Sms,
        iconResId = R.drawable.ic_sms_message_bold,
        contentDescription = com.daltadex.teams.R.string.accessibility_sms_icon,
        Color(Random.nextInt(-13421773, -7829368))
    ),
    SpaceIndicator(
        type = SpaceIndicatorType.ExternalParticipant,
        iconResId = R.drawable.ic_external_user_bold,
        contentDescription = com.daltadex.teams.R.string.external_user_present_direct_chat,
        Color(Random.nextInt(-13421773, -7829368))
    ),
    SpaceIndicator(
        type = SpaceIndicatorType.PublicSpace,
        iconResId = R.drawable.ic_contact_group_bold,
        contentDescription = com.daltadex.teams.R.string.accessibility_public_space_input_icon,
        Color(Random.nextInt(-13421773, -7829368))
    ),
)

/**
 * Must be called from composable code, as ComposeOptionIcon does when it paints its circle
 * background.
 */
@Composable
fun getComposeOptionIconBackgroundColor(): Color {
    return getWebexColors().themeBackgroundColors.themeBackgroundSecondaryNormal
}

/**
 * Serves as the default tint for ComposeOptionIcon, so callers that pass no tint get the theme's
 * secondary text color.
 */
@Composable
fun getComposeOptionIconTintColor(): Color {
    return getWebexColors().themeTextColors.themeTextSecondaryNormal
}
