/*
 * Each constant bundles the three resource IDs a compose-view button needs: a label string, an
 * icon drawable and an accessibility description. The companion's from turns a MessageInputAction
 * into the matching constant and returns null for actions that have no button here. No
 * MessageInputAction maps to ScheduleSend or VoiceClip, so from never yields them.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.daltadex.scf.commonhead.models.MessageInputAction
import com.daltadex.teams.R
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.wrapper.R.string.LS_BitmojiTooltip
import com.daltadex.teams.wrapper.R.string.LS_Rewrite
import com.daltadex.teams.wrapper.R.string.LS_ScheduledMessageScheduleLater
import com.daltadex.teams.wrapper.R.string.LS_WebexAiTitle

/**
 * Represents a single option (button) of the compose view
 */
enum class ComposeViewOption(
    @StringRes val labelResId: Int,
    @DrawableRes val iconResId: Int,
    @StringRes val contentDescription: Int
) {
    Photos(
        labelResId = R.string.photos,
        iconResId = PaletteR.drawable.ic_wallpaper_regular,
        contentDescription = R.string.choose_existing
    ),
    Camera(
        labelResId = R.string.camera,
        iconResId = PaletteR.drawable.ic_camera_photo_regular,
        contentDescription = R.string.take_photo_or_video
    ),
    GIFs(
        labelResId = R.string.gifs,
        iconResId = PaletteR.drawable.ic_gif_regular,
        contentDescription = R.string.choose_gif
    ),
    Files(
        labelResId = R.string.files,
        iconResId = PaletteR.drawable.ic_attachment_regular,
        contentDescription = R.string.choose_file
    ),
    Mention(
        labelResId = R.string.mention,
        iconResId = PaletteR.drawable.ic_mention_regular,
        contentDescription = R.string.choose_mention
    ),
    /**
     * The label comes from the app strings, while the content description comes from the wrapper
     * module's scheduled-message string.
     */
    ScheduleSend(
        labelResId = R.string.schedule_send,
        iconResId = PaletteR.drawable.ic_recents,
        contentDescription = LS_ScheduledMessageScheduleLater
    ),
    VoiceClip(
        labelResId = R.string.voice_clip,
        iconResId = PaletteR.drawable.ic_voice_clip,
        contentDescription = R.string.accessibility_send_voice_clip,
    ),
    /**
     * AiAction, Rewrite and Bitmoji each use one string for both label and content description,
     * and their icons mix app and palette drawables.
     */
    AiAction(
        labelResId = LS_WebexAiTitle,
        iconResId = R.drawable.ic_webex_assistant_32,
        contentDescription = LS_WebexAiTitle
    ),
    Rewrite(
        labelResId = LS_Rewrite,
        iconResId = PaletteR.drawable.ic_ai_rewrite_bold,
        contentDescription = LS_Rewrite
    ),
    Bitmoji(
        labelResId = LS_BitmojiTooltip,
        iconResId = R.drawable.ic_bitmoji_connect_bold,
        contentDescription = LS_BitmojiTooltip
    );

    companion object {
        /**
         * The when is an expression with no else, so it must list every MessageInputAction; adding
         * a new action constant stops compilation until it is mapped here.
         */
        fun from(action: MessageInputAction): ComposeViewOption? {
            return when (action) {
                MessageInputAction.Bitmoji -> Bitmoji
                MessageInputAction.Files -> Files
                // Names differ across the mapping: Images gives Photos and Giphy gives GIFs.
                MessageInputAction.Images -> Photos
                MessageInputAction.Camera -> Camera
                MessageInputAction.Giphy -> GIFs
                MessageInputAction.Mention -> Mention
                MessageInputAction.AiActions -> AiAction
                MessageInputAction.Rewrite -> Rewrite
                // These actions have no button in this enum, so callers receive null and must skip
                // them.
                MessageInputAction.RichText,
                MessageInputAction.RichTextEnhanced,
                MessageInputAction.RichTextAddLink,
                MessageInputAction.Markdown,
                MessageInputAction.EmojiColonShortcut,
                MessageInputAction.PersonalMeetingRoom,
                MessageInputAction.Whiteboards,
                MessageInputAction.MarkRoomRead,
                MessageInputAction.Screenshot,
                MessageInputAction.Emoji,
                MessageInputAction.Vidcast -> null
            }
        }
    }
}
