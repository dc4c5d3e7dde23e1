/*
 * Renders OneTapJoinAudioCallDialog with a number, a longer string beginning with that number, and
 * an empty callback.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.runtime.Composable

private object OneTapDialogViewPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OneTapJoinAudioCallDialog(
            "+1-555-555-0100", "+1-555-555-0100,,*01*123456789##*01*", { }
        )
    }
}
