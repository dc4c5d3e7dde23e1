/*
 * Supplies the content for one navigation destination. It forwards the activity, a shared box
 * holding the onboarding model and the didSendCode state to OnboardingContent2Lambda13Content,
 * inside WebexTeamsTheme.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlin.jvm.internal.Ref

// Navigation destination content, rendered inside the app theme
internal class OnboardingContent2Lambda13(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val didSendCode: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A new content object is built on every composition. It holds only references, so the
        // model box and the MutableState stay shared with whoever created them.
        WebexTeamsTheme { OnboardingContent2Lambda13Content(activity, onboardingModel, didSendCode)() }
    }
}
