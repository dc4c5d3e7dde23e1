/*
 * What the onboarding screens' previews use: the phone and tablet preview sizes, a front and an
 * activity to hand the screen, and the wide layout the screens take on large screens.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel

@Preview(name = "Phone", widthDp = 360, heightDp = 740, showBackground = true)
@Preview(name = "Tablet", widthDp = 840, heightDp = 1200, showBackground = true)
annotation class OnboardingPreviewMultiScreen

internal val previewScfOnboardingViewModel: IOnboardingViewModel get() = IOnboardingViewModel()

internal val previewActivity: Activity get() = Activity()

/** The screen as it is laid out on a wide screen: a centred column of fixed width. */
@Composable
fun ExpandedLayout(content: @Composable () -> Unit) {
    Box(Modifier.width(480.dp)) { content() }
}

/** A view model for the create-password previews: the text is kept as typed and every password passes. */
open class PreviewCreatePasswordOnboardingViewModel : IOnboardingViewModel() {
    override fun getDecodedText(text: String?): String = text ?: ""
    override fun getEncodedText(text: String?): String = text ?: ""
    override fun validatePassword(password: String?, confirmPassword: String?) =
        com.daltadex.scf.commonhead.models.OnboardingPasswordValidationResult().apply { isValid = true }
}

/** The same, for the preview of the create-password step while it loads. */
class PreviewFullLoadingOnboardingViewModel : PreviewCreatePasswordOnboardingViewModel()
