/*
 * Text with links in it: each link's display text, where it appears in the text, becomes a link
 * that opens its address (through onClick when given, else in the browser).
 */
package com.daltadex.teams.uitoolkit.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink

/**
 * Builds one Text in which each link's display text, at its first occurrence in the text, becomes
 * a link annotation in the chosen decoration, and the rest is copied as plain text. Links whose
 * display text is empty or not found are dropped. A match that overlaps an earlier link is
 * skipped.
 */
object WebexHyperlinks {
    data class LinkContent(val displayText: String, val link: String)

    @Composable
    fun HyperlinksInText(
        modifier: Modifier = Modifier,
        textAlign: TextAlign = TextAlign.Start,
        textDecoration: TextDecoration = TextDecoration.None,
        text: String,
        underline: Boolean = false,
        links: List<LinkContent>,
        textColor: Color = Color.Unspecified,
        onClick: ((String) -> Unit)? = null
    ) {
        /**
         * underline = true overrides textDecoration; the style sets only the decoration, so links
         * keep textColor.
         */
        val style = TextLinkStyles(SpanStyle(textDecoration = if (underline) TextDecoration.Underline else textDecoration))
        val annotated = buildAnnotatedString {
            var at = 0
            val found = links.filter { it.displayText.isNotEmpty() }
                .mapNotNull { l -> text.indexOf(l.displayText).takeIf { it >= 0 }?.let { it to l } }
                .sortedBy { it.first }
            for ((start, l) in found) {
                // Example: links "Help" at 0 and "elp" at 1. After the first, at is 4, so 1 < 4
                // skips the second.
                if (start < at) continue
                append(text.substring(at, start))
                // Clickable hands the address to onClick; Url leaves opening it to the platform's
                // URI handler.
                val link = if (onClick != null) {
                    LinkAnnotation.Clickable(l.link, style) { onClick(l.link) }
                } else {
                    LinkAnnotation.Url(l.link, style)
                }
                withLink(link) { append(l.displayText) }
                at = start + l.displayText.length
            }
            append(text.substring(at))
        }
        Text(annotated, modifier, color = textColor, textAlign = textAlign)
    }
}
