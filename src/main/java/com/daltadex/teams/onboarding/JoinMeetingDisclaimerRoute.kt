/*
 * Shows the meeting disclaimer step by turning the shared onboarding model into disclaimer info
 * and sending the user's choice back to the activity. The model is read from the holder each time
 * this composable runs, not captured when the class is built.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.utils.OnboardingUtils
import com.daltadex.teams.ui.views.JoinMeetingDisclaimerScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

import kotlin.jvm.internal.Ref

internal class JoinMeetingDisclaimerRoute(
        private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
        private val activity: OnboardingActivity
) {


    @Composable
    operator fun invoke(
            scope: AnimatedContentScope,
            it: NavBackStackEntry
    ) {
        WebexTeamsTheme {
            // The info is derived again on every composition, so reassigning the holder's element
            // shows up the next time this recomposes.
            val disclaimerInfo = OnboardingUtils.getMeetingDisclaimerInfo(onboardingModel.element)
            // The screen hands back info, actionType and isRefreshed, but the activity's handler
            // takes actionType first, so the lambda reorders the arguments.
            JoinMeetingDisclaimerScreen(
                    disclaimerInfo,
                    { info, actionType, isRefreshed ->
                        activity.handleMeetingDisclaimerAction(
                                actionType,
                                info,
                                isRefreshed
                        )
                    }
            )
        }
    }
}
