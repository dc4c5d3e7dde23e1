/*
 * The kinds of mobile call control more menu item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MobileCallControlMoreMenuItemType {
    StartLocalRecord,
    StartCloudRecord,
    PauseLocalRecord,
    PauseCloudRecord,
    ResumeLocalRecord,
    ResumeCloudRecord,
    StopLocalRecord,
    StopCloudRecord,
    AiAssistant,
    Hand,
    ReactionThumbsUp,
    ReactionClappingHands,
    ReactionCelebrate,
    ReactionSmile,
    ReactionHaha,
    ReactionWow,
    ReactionSad,
    ReactionThumbsDown
}
