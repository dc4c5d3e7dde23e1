/*
 * Shows an error message in small error-styled text only while isErrorShown is true. One second after
 * the text appears, it reads the same text aloud to accessibility services through the hosting
 * Android view.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Visible when [isErrorShown] is true.
 * Displayed error message with [errorMsg].
 */
@Composable
fun OnboardingErrorView(
    modifier: Modifier = Modifier,
    isErrorShown: Boolean,
    errorMsg: String,
) {
    // Returning before the effect leaves it out of the composition, so hiding the view cancels a
    // pending announcement and showing it again starts a new one.
    if (!isErrorShown) {
        return
    }
    // The hosting view is captured here because the accessibility announcement is sent through it.
    val view = LocalView.current
    WebexText.ErrorText(
        text = errorMsg,
        modifier = modifier,
        fontSize = FontSize.SMALL
    )
    // The coroutine starts after the text is composed; the delay lets the message appear on screen
    // before it is announced.
    LaunchedEffect(
        view,
        errorMsg,
        block = remember<suspend CoroutineScope.() -> Unit>(view, errorMsg) {
            {
                // Announce the error to accessibility services after a short delay.
                delay(1000) // one second
                AccessibilityUtil.announceForAccessibilityCompat(view, errorMsg)
            }
        })
}

/**
 * Renders the view visible with a sample message inside the app theme, for design previews only.
 */
@Deprecated("No functionality here are tests, only visualization.")
@WebexDesignSystemUiModePreviews
@Composable
fun PreviewOnboardingErrorView() {
    WebexTeamsTheme {
        OnboardingErrorView(
            isErrorShown = true,
            errorMsg = "We are sorry, something went wrong."
        )
    }
}
