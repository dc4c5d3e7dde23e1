/*
 * The screens an embedded app's page shows in place of the page: the prompt before an app still in
 * development is shared in a meeting (allow it, do not allow it, or close), the error when the page
 * could not be reached, and the error when its certificate is not trusted; each error screen has a
 * button that tries again.
 */
package com.daltadex.teams.ui.embeddedapps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.AppExtension
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.embeddedapp.EmbeddedAppElements
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun InDevelopmentAppPromptScreen(
    isInMeeting: Boolean,
    appExtension: AppExtension,
    appLogo: String?,
    onShareChosen: (Boolean) -> Unit,
    onClose: () -> Unit
) {
    ErrorColumn {
        EmbeddedAppElements.EmbeddedAppIcon(appLogo)
        WebexText.PrimaryText(text = stringResource(R.string.eaf_in_development_title, appExtension.name))
        WebexText.SecondaryText(text = stringResource(if (isInMeeting) R.string.eaf_in_development_meeting_message else R.string.eaf_in_development_message))
        WebexButton.PrimaryButton(onClick = { onShareChosen(true) }, text = stringResource(R.string.eaf_in_development_allow))
        WebexButton.GhostButton(onClick = { onShareChosen(false) }, text = stringResource(R.string.eaf_in_development_disallow))
        WebexButton.GhostButton(onClick = onClose, text = stringResource(R.string.common_close))
    }
}

@Composable
fun WebConnectErrorScreen(message: String, buttonText: String, onTryAgain: () -> Unit) {
    ErrorColumn {
        WebexText.PrimaryText(text = message)
        WebexButton.PrimaryButton(onClick = onTryAgain, text = buttonText)
    }
}

@Composable
fun sslErrorDisplayScreen(appName: String, buttonText: String, onTryAgain: () -> Unit) {
    ErrorColumn {
        WebexText.PrimaryText(text = stringResource(R.string.eaf_ssl_error, appName))
        WebexButton.PrimaryButton(onClick = onTryAgain, text = buttonText)
    }
}

@Composable
private fun ErrorColumn(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) { content() }
}
