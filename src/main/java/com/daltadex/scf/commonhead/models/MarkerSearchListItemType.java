/*
 * The kinds of marker search list item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MarkerSearchListItemType {
    SpaceMention,
    GroupMention,
    ContactMention,
    TaskItem,
    ContactMentionHeader,
    SpaceMentionHeader
}
