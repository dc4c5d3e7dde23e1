/*
 * Passes the fragment's PersistentChatBanner through as a composable lambda, adding nothing.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.runtime.Composable

internal class PersistentChatBannerContent(private val fragment: MessageFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.PersistentChatBanner()
    }
}
