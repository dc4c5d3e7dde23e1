/*
 * Renders the FedRAMP sign-in destination. It reads the login hint from the activity's app config
 * and hands it, with the shared model box and the terms-agreement state, to
 * SignInFedRAMPRouteContent under WebexTeamsTheme.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlin.jvm.internal.Ref

// Navigation destination for FedRAMP sign-in, prefilled with the configured login hint
internal class SignInFedRAMPRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val agreeTermsAndConds: Ref.ObjectRef<MutableState<Boolean>>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The hint is fetched on each composition, outside the theme block, and becomes the
        // content's fedRampLoginEmail. The content passes it on unchanged to whichever sign-in
        // screen it picks.
        val fedRampLoginEmail = activity.appConfig.getLoginHint()
        WebexTeamsTheme { SignInFedRAMPRouteContent(activity, onboardingModel, fedRampLoginEmail, agreeTermsAndConds)() }
    }
}
