/*
 * One piece of content a message shares, as its row in the message's content list reads it: a
 * GIF or a photo or video (drawn by NativeImageView from the thumbnail the core reported), or the
 * preview of a link (the site's title, name and description, each shown only when the core gave it).
 */
package com.daltadex.teams.ui.messages.nativemessages.model

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.MessageSharedContent
import com.daltadex.scf.commonhead.models.MessagesListThumbnail
import com.daltadex.teams.ui.messages.nativemessages.imagehandling.NativeImageViewModel
import java.util.UUID

class MessageContentItem(
    val messageId: UUID,
    val messageContent: MessageSharedContent,
    val isReplyMessage: Boolean,
    val nativeImageViewModel: NativeImageViewModel,
) {
    private val thumbnail = MutableLiveData(messageContent.thumbnail)

    /** The upload's progress in percent; the core reports the content once it is sent. */
    val messageProgress: LiveData<Int> = MutableLiveData(0)

    fun fileName(): String = messageContent.sharedFileInfo.fileName

    fun sharedFileInfoContentIndex(): Int = messageContent.sharedFileInfo.contentIndex

    fun gif(): LiveData<MessagesListThumbnail> = thumbnail

    fun image(): LiveData<MessagesListThumbnail> = thumbnail

    /** The thumbnail of a link's page (the link preview row with an image). */
    fun unfUrl(): LiveData<MessagesListThumbnail> = thumbnail

    fun siteTitle(): String = messageContent.siteTitle

    fun siteName(): String = messageContent.siteName

    fun siteDescription(): String = messageContent.siteDescription

    fun isShowSiteTitle(): Int = visibleIf(siteTitle().isNotEmpty())

    fun isShowSiteName(): Int = visibleIf(siteName().isNotEmpty())

    fun isShowSiteDescription(): Int = visibleIf(siteDescription().isNotEmpty())

    private fun visibleIf(shown: Boolean): Int = if (shown) View.VISIBLE else View.GONE
}
