/*
 * Text with simple HTML markup (line breaks, bold) turned into styled text for a TextView, and
 * reading a message's HTML: whether it holds nothing but code blocks, or nothing but links (its
 * text is then not worth translating), and the plain text of a meeting summary's HTML; the same markup
 * as styled text for Compose; and the places a search's words occur in a text, marked.
 */
package com.daltadex.teams.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.core.text.HtmlCompat

object HtmlUtils {
    private val codeBlock = Regex("(?s)<pre[^>]*>.*?</pre>|<code[^>]*>.*?</code>")
    private val link = Regex("(?s)<a\\s[^>]*>.*?</a>|https?://\\S+")
    private val tag = Regex("<[^>]+>")

    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    private fun isBlankAfter(html: String, remove: Regex): Boolean =
        remove.containsMatchIn(html) && html.replace(remove, "").replace(tag, "").isBlank()

    fun hasOnlyCodeBlocks(html: String?): Boolean = isBlankAfter(html.orEmpty(), codeBlock)

    fun containsOnlyLinks(html: String?): Boolean = isBlankAfter(html.orEmpty(), link)

    /** The plain text of a summary's HTML: links as their text, each list item on its own line. */
    fun extractSpaceLinkAndLists(html: String): String = fromHtml(html).toString().trim()

    /** [text] with a span over each place [query] occurs in it, case aside; none for a blank query. */
    fun highlight(text: String, query: String): Spanned {
        val out = SpannableString(text)
        if (query.isBlank()) return out
        var at = text.indexOf(query, ignoreCase = true)
        while (at >= 0) {
            out.setSpan(StyleSpan(Typeface.BOLD), at, at + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            at = text.indexOf(query, at + query.length, ignoreCase = true)
        }
        return out
    }
}

/** This text's simple HTML markup (bold, links) as styled text for Compose. */
fun String.toAnnotatedString(): AnnotatedString = AnnotatedString.fromHtml(this)
