/*
 * Draws an extra-large chat icon button on the voicemail detail screen. A tap is passed back to
 * the owning fragment's handleSendMessageOnClick. The fragment also supplies the label string, the
 * context and the Koin-resolved view models used to choose the button colors.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.runtime.Composable
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R
import org.koin.android.ext.android.get

// Message button of the voicemail detail screen, colored with the current cobranding.
internal class MessageButtonContent(private val fragment: NewVoicemailDetailFragment) {
    @Composable
    operator fun invoke() {
        // Colors start from the theme's buttonMessageColors and pass through a
        // CobrandingColorsHelper, which is built again each time this composable runs.
        WebexButton.MessageIconButton({
            fragment.handleSendMessageOnClick()
        }, com.daltadex.teams.palette.R.drawable.ic_chat_regular, contentDescription = fragment.getString(R.string.LS_Message), size = WebexIconButtonSize.XX_LARGE, colors = CobrandingColorsHelper(fragment.requireContext(), fragment.get<CobrandingViewModel>(), fragment.get<MobileSettingsViewModel>()).getMessageButtonColors(WebexTeamsTheme.colors.buttonMessageColors))
    }
}
