/*
 * Immutable UI state for the message compose view, where null fields mean not yet known.
 */
package com.daltadex.teams.ui.messages

import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.teams.ui.messages.nativemessages.composeview.SpaceIndicator

data class ComposeViewUiState(
    val isOptionPanelOpen: Boolean = false,
    val message: TextFieldValue? = null,
    val spaceIndicators: List<SpaceIndicator>? = null,
    val isReadOnly: Boolean? = null,
    val isEditMode: Boolean? = null,
    val isVoiceClipEnabled: Boolean? = null,
) {
    val isInitialState = !isOptionPanelOpen && message == null && spaceIndicators == null &&
            isReadOnly == null && isEditMode == null && isVoiceClipEnabled == null
    /**
     * A null isReadOnly alone does not hide the view; only true or a fully unset state does.
     */
    val shouldHideComposeView = isReadOnly == true || isInitialState
}
