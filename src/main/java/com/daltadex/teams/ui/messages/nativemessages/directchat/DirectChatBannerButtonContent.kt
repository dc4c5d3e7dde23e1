/*
 * Shows the direct-chat header as an always-selected filter chip. Clicking it asks the caller to
 * switch the list between extended and collapsed. The caller holds that state and passes it back
 * in as isListExtended.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.daltadex.teams.uitoolkit.components.WebexChip

internal class DirectChatBannerButtonContent(
    private val contentDescription: String,
    private val listStateChangedCallback: (Boolean) -> Unit,
    private val isListExtended: Boolean,
    private val chatHeader: String
) {
    @Composable
    fun invoke(scope: BoxScope) {
        WebexChip.PrimaryFilterChip(
            modifier = Modifier.semantics {
                this.contentDescription = this@DirectChatBannerButtonContent.contentDescription
            },
            selected = true,
            onClick = remember(listStateChangedCallback, isListExtended) {
                {
                    listStateChangedCallback(!isListExtended)
                }
            },
            text = chatHeader,
            showChevronDownIcon = true,
            showChevronUpIcon = isListExtended
        )
    }
}
