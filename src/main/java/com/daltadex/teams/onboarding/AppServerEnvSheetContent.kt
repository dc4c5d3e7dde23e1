/*
 * Renders the app server environment chooser from the current onboarding model, as an extension on
 * ColumnScope, so it can only be called inside a column layout. A selection is saved on the
 * activity, sent to the onboarding view model, and then hides the chooser by clearing the shared
 * visibility flag.
 */
package com.daltadex.teams.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.daltadex.scf.commonhead.models.AppServerEnvType
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.customviews.AppConfigurationSelector

import kotlin.jvm.internal.Ref

@Composable
fun ColumnScope.AppServerEnvSheetContent(
    onboardingModel: Ref.ObjectRef<OnboardingModel>,
    activity: OnboardingActivity,
    showAppServerEnvConfigDialog: MutableState<Boolean>
) {
    AppConfigurationSelector(
        onboardingModel.element,
        {
            // The reference is read on tap, not at composition, so the link text comes from the
            // newest model.
            activity.openLearnMore(onboardingModel.element.start.appConfigChooser.learnMore.linkText)
        },
        // Selection callback is kept across recompositions while the activity is unchanged
        remember(activity) {
            { appServerEnvType: AppServerEnvType ->
                activity.selectedAppServerEnvType = appServerEnvType
                activity.scfOnboardingViewModel.onStartScreenAppServerEnvTypeClicked(appServerEnvType)
                // Runs after the view model call, so the chooser closes only once the selection is
                // reported.
                showAppServerEnvConfigDialog.value = false
            }
        }
    )
}
