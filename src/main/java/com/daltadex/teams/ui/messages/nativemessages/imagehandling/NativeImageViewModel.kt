/*
 * Shared by the image and GIF rows of one conversation's list: the drawables already loaded, by
 * message and content index (so a row drawn again shows its image without a new load), and the
 * widths measured for a row and for a reply row, which later rows size their images by.
 * singleLiveData tells the list that a row's image changed size.
 */
package com.daltadex.teams.ui.messages.nativemessages.imagehandling

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NativeImageViewModel : ViewModel() {
    private val imageCache = HashMap<String, Drawable>()

    var knownWidth: Float = 0f
    var knownReplyMessageWidth: Float = 0f
    val singleLiveData = MutableLiveData<Boolean>()

    /** The id the cache keeps a message's images under. */
    fun getMessageID(messageId: String): String = messageId

    fun generateKey(messageId: String, contentIndex: Int): String = "$messageId~$contentIndex"

    fun getFromImageCache(messageId: String, contentIndex: Int): Drawable? = imageCache[generateKey(messageId, contentIndex)]

    /** Keeps [drawable] for the content [contentIndex] of [messageId] (the message [sentMessageId] was sent as). */
    fun addToImageCache(messageId: String, contentIndex: Int, drawable: Drawable, sentMessageId: String) {
        imageCache[generateKey(messageId, contentIndex)] = drawable
    }
}
