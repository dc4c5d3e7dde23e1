/*
 * The bodies the start route (LicenseContent) lays over the start screen when the user opens the
 * server-environment chooser: in a dialog on tablets, in a bottom sheet on phones. Both show the
 * chooser over the model the route was given.
 */
package com.daltadex.teams.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.OnboardingModel
import kotlin.jvm.internal.Ref

fun TabletDialogContent(
    onboardingModel: OnboardingModel,
    activity: OnboardingActivity,
    isAppMenuOpen: MutableState<Boolean>
): @Composable () -> Unit = {
    AppServerEnvSelectorContent(Ref.ObjectRef<OnboardingModel>().apply { element = onboardingModel }, activity, isAppMenuOpen)
}

fun BottomSheetContent(
    onboardingModel: OnboardingModel,
    activity: OnboardingActivity,
    isAppMenuOpen: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    AppServerEnvSheetContent(Ref.ObjectRef<OnboardingModel>().apply { element = onboardingModel }, activity, isAppMenuOpen)
}
