/*
 * The voicemail folders a voicemail list shows: the inbox, its unread part, the sent and trash
 * folders, and the page of a user whose voicemail is not visual (reached by calling it).
 */
package com.daltadex.teams.ui.voicemails

enum class VoicemailType {
    INBOX,
    UNREAD,
    TRASH,
    SENT,
    NON_VISUAL
}
