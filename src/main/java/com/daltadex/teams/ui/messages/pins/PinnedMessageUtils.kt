/*
 * The pinned-message banner's text: "Pinned by <sender>: <message>", the sender in the accent
 * colour, and its spoken description.
 */
package com.daltadex.teams.ui.messages.pins

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.daltadex.scf.commonhead.models.PinnedMessageBanner
import com.daltadex.teams.R

object PinnedMessageUtils {
    fun getPinnedMessageBannerText(context: Context, banner: PinnedMessageBanner, accentColor: Int?): CharSequence {
        val text = SpannableStringBuilder(banner.senderName)
        // The span is set before anything is appended and is exclusive at both ends, so only the
        // sender's name is coloured, not the ": " and message text added after it; a null
        // accentColor leaves the name plain.
        accentColor?.let { text.setSpan(ForegroundColorSpan(it), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return text.append(": ").append(banner.messageText)
    }

    /**
     * The resource string takes the sender's name and the message text as its two format
     * arguments, in that order.
     */
    fun getBannerContentDescriptionText(context: Context, banner: PinnedMessageBanner): String =
        context.getString(R.string.pinned_message_banner_description, banner.senderName, banner.messageText)
}
