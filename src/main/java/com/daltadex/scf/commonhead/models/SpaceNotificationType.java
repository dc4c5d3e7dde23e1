/*
 * The kinds of space notification type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SpaceNotificationType {
    AllMessages,
    DirectMessagesAndMentionMe,
    Off,
    Custom,
    MentionsOnly,
    OffAndHide,
    DirectMessages,
    SpacesMessages,
    MentionMe,
    MentionAll,
    AddedToSpace,
    RemovedFromSpace,
    Reactions,
    Replies,
    FavoriteSpace
}
