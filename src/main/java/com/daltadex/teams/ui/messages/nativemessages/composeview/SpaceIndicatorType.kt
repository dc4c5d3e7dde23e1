/*
 * The kinds of badge the compose bar shows beside the text field, in the order the message view
 * model builds them.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

enum class SpaceIndicatorType {
    Blocked,
    DataClassification,
    AnnouncementIcon,
    InPeekMode,
    Sms,
    ExternalParticipant,
    PublicSpace
}
