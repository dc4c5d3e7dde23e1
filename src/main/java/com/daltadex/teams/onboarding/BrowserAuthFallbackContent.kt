/*
 * Draws the browser-authentication fallback screen inside the app theme. It shows the newest
 * fallback error only while the onboarding model is in the BrowserAuth state. Dismissing the
 * screen passes control back to the onboarding view model's back-button handling.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.models.OnboardingState
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.onboarding.screens.CCTSupportedBrowserNotFoundScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

internal class BrowserAuthFallbackContent(
    private val onboardingModel: OnboardingModel,
    private val activity: OnboardingActivity,
) {
    @Composable
    fun Content(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        WebexTeamsTheme {
            // The emptiness check must come before last(), which throws on an empty list. If the
            // latest error is blank, nothing is drawn.
            if (onboardingModel.state == OnboardingState.BrowserAuth && onboardingModel.browserAuth.fallbackInfo.isNotEmpty() && onboardingModel.browserAuth.fallbackInfo.last().error.isNotEmptyOrBlank()) {
                CCTSupportedBrowserNotFoundScreen(message = onboardingModel.browserAuth.fallbackInfo.last().error, context = ViewUtils.requireActivity(activity).applicationContext) {
                    activity.scfOnboardingViewModel.handleBackButtonClicked()
                }
            }
        }
    }
}
