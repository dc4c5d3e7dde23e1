/*
 * A file staged in the compose bar before it is sent: the id the core staged it under (the remove
 * event names it), its file name (for the icon and the description) and, for a picture, its raw
 * image bytes that the attachment row decodes into a thumbnail.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import java.nio.ByteBuffer

data class ComposeAttachment(
    val stagedFileId: String,
    val rawImageData: ByteBuffer? = null,
    val fileName: String
)
