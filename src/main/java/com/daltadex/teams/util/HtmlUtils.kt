/*
 * Text with simple HTML markup (line breaks, bold) turned into styled text for a TextView.
 */
package com.daltadex.teams.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlUtils {
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
