/*
 * The in-call toolbar's views that its host shows, hides and wires by key (InCallToolbar keeps
 * them in a map under these keys).
 */
package com.daltadex.teams.ui.calls.incall

enum class InCallToolbarView {
    NavigationIcon,
    NavigationHide,
    FeccButton,
    StopShareButton,
    ParticipantBadge,
    ParticipantContainer,
    ChatContainer,
    UnreadChatBadge,
    TitleContainer,
    NoiseRemovalButton,
    HelpButton
}
