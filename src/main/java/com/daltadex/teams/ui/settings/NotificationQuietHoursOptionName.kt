/*
 * Shows the stored name as large primary text. The composable is wrapped in an object that takes a
 * composer and change flags, so it can be passed anywhere that expects that two-argument function.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

class NotificationQuietHoursOptionName(
    private val name: String
) : Function2<Composer, Int, Unit> {
    /**
     * This is built once per instance, so every invoke renders the same name that was captured at
     * construction.
     */
    private val content: @Composable () -> Unit = {
        WebexText.PrimaryText(text = name, fontSize = FontSize.LARGE)
    }

    // A composable lambda is compiled to a function taking the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
