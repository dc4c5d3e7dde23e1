/*
 * The kinds of message input action that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessageInputAction {
    AiActions,
    Bitmoji,
    Files,
    Images,
    Camera,
    Giphy,
    Mention,
    PersonalMeetingRoom,
    Rewrite,
    MarkRoomRead,
    EmojiColonShortcut,
    Emoji,
    RichText,
    RichTextEnhanced,
    Markdown,
    Screenshot,
    Whiteboards,
    RichTextAddLink,
    Vidcast
}
