/*
 * One block of a message's code view (text, code, quoted text or quoted code), as a row of the
 * message's code block list takes it. The core writes a message's code (what the user fenced
 * with ```) as <pre> blocks of its HTML text, and the message it quotes as a <blockquote> whose
 * cite names that message; a message whose text holds either is drawn as its blocks, in order.
 */
package com.daltadex.teams.ui.messages.nativemessages.codeview

import java.util.UUID

data class MessageTextItem(val type: Type, val text: String, val quotedMessageId: UUID? = null) {

    enum class Type { Text, Code, QuotedText, QuotedCode }

    companion object {
        private val quote = Regex("(?s)<blockquote(?:\\s+cite=\"([^\"]*)\")?[^>]*>(.*?)</blockquote>")
        private val code = Regex("(?s)<pre[^>]*>(.*?)</pre>")
        private val tag = Regex("<[^>]+>")

        /** The blocks of a message's HTML [text]; none when it holds no code and no quote. */
        fun blocksOf(text: String?): List<MessageTextItem> {
            val html = text.orEmpty()
            if (!quote.containsMatchIn(html) && !code.containsMatchIn(html)) return emptyList()
            val blocks = ArrayList<MessageTextItem>()
            var at = 0
            quote.findAll(html).forEach { match ->
                blocks += split(html.substring(at, match.range.first), null)
                blocks += split(match.groupValues[2], runCatching { UUID.fromString(match.groupValues[1]) }.getOrNull())
                at = match.range.last + 1
            }
            blocks += split(html.substring(at), null)
            return blocks
        }

        /** A message's HTML [text] as the user reads it: its blocks' texts, one a line (the text itself when it has none). */
        fun plainTextOf(text: String?): String =
            blocksOf(text).takeIf { it.isNotEmpty() }?.joinToString("\n") { it.text } ?: text.orEmpty()

        /** A message's HTML [text] as the user typed it (to edit it): code fenced with ``` again, the quote left out. */
        fun typedTextOf(text: String?): String = if (blocksOf(text).isEmpty()) text.orEmpty()
            else plain(text.orEmpty().replace(quote, "").replace(code) { "```${it.groupValues[1]}```" }.replace(tag, "")).trim()

        /** The text and code blocks of [html], quoted ones when [quotedMessageId] is given. */
        private fun split(html: String, quotedMessageId: UUID?): List<MessageTextItem> {
            val quoted = quotedMessageId != null
            val blocks = ArrayList<MessageTextItem>()
            fun text(part: String) = plain(part.replace(tag, "")).trim().takeIf { it.isNotEmpty() }
                ?.let { blocks += MessageTextItem(if (quoted) Type.QuotedText else Type.Text, it, quotedMessageId) }
            var at = 0
            code.findAll(html).forEach { match ->
                text(html.substring(at, match.range.first))
                blocks += MessageTextItem(if (quoted) Type.QuotedCode else Type.Code, plain(match.groupValues[1]).trim('\n'), quotedMessageId)
                at = match.range.last + 1
            }
            text(html.substring(at))
            return blocks
        }

        private fun plain(html: String): String =
            html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")
    }
}
