/*
 * Composes the fragment's root content: the existing-call and call-pull dialogs first, then the
 * content view with its loading state.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.runtime.Composable

internal class OnCreateViewContent(
    private val fragment: BaseVoicemailFragment,
) {
    @Composable
    operator fun invoke() {
        fragment.ShowExistingCallDialog()
        fragment.ShowCallPullDialog()
        fragment.ContentViewWithLoading()
    }
}
