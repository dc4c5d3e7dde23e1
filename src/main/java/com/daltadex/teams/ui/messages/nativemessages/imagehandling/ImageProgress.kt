/*
 * Tracks one message content item's progress; values 1 to 99 count as uploading, so 0 and 100
 * don't.
 */
package com.daltadex.teams.ui.messages.nativemessages.imagehandling

data class ImageProgress(
    val conversationId: String,
    val messageId: String,
    val contentIndex: Int,
    val progress: Int
) {
    val key: String = "$conversationId~$messageId~$contentIndex"

    val isUploading: Boolean = progress in 1..99
}
