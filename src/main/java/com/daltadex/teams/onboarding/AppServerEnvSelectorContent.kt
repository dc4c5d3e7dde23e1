/*
 * Renders the app server environment chooser for the onboarding start screen from the current
 * onboarding model. Picking an environment stores it on the activity, reports it to the onboarding
 * view model, and then closes the dialog by setting the shared visibility flag to false.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.daltadex.scf.commonhead.models.AppServerEnvType
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.customviews.AppConfigurationSelector

import kotlin.jvm.internal.Ref

@Composable
fun AppServerEnvSelectorContent(
    onboardingModel: Ref.ObjectRef<OnboardingModel>,
    activity: OnboardingActivity,
    showAppServerEnvConfigDialog: MutableState<Boolean>
) {
    AppConfigurationSelector(
        onboardingModel.element,
        {
            // The reference is read when the link is tapped, so the newest model's text is used.
            activity.openLearnMore(onboardingModel.element.start.appConfigChooser.learnMore.linkText)
        },
        // Selection callback is kept across recompositions while the activity is unchanged
        remember(activity) {
            { appServerEnvType: AppServerEnvType ->
                activity.selectedAppServerEnvType = appServerEnvType
                activity.scfOnboardingViewModel.onStartScreenAppServerEnvTypeClicked(appServerEnvType)
                // Cleared last, so the choice is recorded before the dialog hides.
                showAppServerEnvConfigDialog.value = false
            }
        }
    )
}
