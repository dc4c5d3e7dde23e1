/*
 * Draws an extra-large message icon button whose clicks go to the fragment's
 * handleSendMessageOnClick. The icon and accessibility text switch between SMS and chat according
 * to isSmsChatButtonVisible. Button colors come from a cobranding helper built from view models
 * taken out of the fragment's Koin scope.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable

import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R

import org.koin.android.ext.android.getKoinScope

internal class CallRecordingDetailsFragmentMessageButton(private val fragment: CallRecordingDetailsFragment) {
    @Composable
    operator fun invoke() {
        WebexButton.MessageIconButton(
            onClick = fragment::handleSendMessageOnClick,
            iconRes = if (fragment.isSmsChatButtonVisible()) com.daltadex.teams.palette.R.drawable.ic_sms_message_regular else com.daltadex.teams.palette.R.drawable.ic_chat_regular,
            contentDescription = fragment.getString(if (fragment.isSmsChatButtonVisible()) R.string.LS_SMS else R.string.LS_Message),
            size = WebexIconButtonSize.XX_LARGE,
            colors = CobrandingColorsHelper(
                fragment.requireContext(),
                fragment.getKoinScope().get<CobrandingViewModel>(),
                fragment.getKoinScope().get<MobileSettingsViewModel>())
                .getMessageButtonColors(WebexTeamsTheme.colors.buttonMessageColors),
        )
    }
}
