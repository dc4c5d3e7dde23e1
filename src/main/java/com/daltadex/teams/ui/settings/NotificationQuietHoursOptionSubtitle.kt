/*
 * Shows a medium secondary-text subtitle for a quiet-hours range given by a start and an end time.
 * Like the other option classes, it is wrapped as a function of a composer and change flags.
 */
package com.daltadex.teams.ui.settings

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.daltadex.scf.commonhead.models.QuietHoursTime
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.util.QuietHoursUtil

class NotificationQuietHoursOptionSubtitle(
    private val context: Context,
    private val start: QuietHoursTime,
    private val end: QuietHoursTime
) : Function2<Composer, Int, Unit> {
    /**
     * QuietHoursUtil recomputes the subtitle on every recomposition from the context and the two
     * fixed times, so showing a different range needs a new instance.
     */
    private val content: @Composable () -> Unit = {
        val subtitle = QuietHoursUtil.getSubtitle(context, start, end)
        WebexText.SecondaryText(text = subtitle, fontSize = FontSize.MEDIUM)
    }

    // A composable lambda is compiled to a function taking the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
