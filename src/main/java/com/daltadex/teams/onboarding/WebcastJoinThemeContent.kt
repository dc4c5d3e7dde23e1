/*
 * Shows the webcast join screen inside the app theme, passing it the onboarding model held in the
 * shared reference, the activity's onboarding view model and the activity resolved through
 * ViewUtils.requireActivity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingShowWebcastJoin
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

import kotlin.jvm.internal.Ref

@Composable
fun WebcastJoinThemeContent(
    onboardingModel: Ref.ObjectRef<OnboardingModel>,
    activity: OnboardingActivity,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    WebexTeamsTheme {
        // The reference is read at composition time, so the screen gets whichever model it holds
        // then.
        JoinMeetingShowWebcastJoin(
            onboardingModel.element,
            activity.scfOnboardingViewModel,
            ViewUtils.requireActivity(activity)
        )
    }
}
