/*
 * The bodies the start route (LicenseContent) lays over the start screen when the user opens the
 * server-environment chooser: in a dialog on tablets, in a bottom sheet on phones. Both show the
 * chooser over the model the route was given.
 */
package com.daltadex.teams.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlin.jvm.internal.Ref

fun TabletDialogContent(
    onboardingModel: OnboardingModel,
    activity: OnboardingActivity,
    isAppMenuOpen: MutableState<Boolean>
): @Composable () -> Unit = {
    // The dialog window holds no surface of its own: the chooser draws on the sheet's colours.
    Surface(
        color = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal,
        contentColor = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
    ) {
        AppServerEnvSelectorContent(Ref.ObjectRef<OnboardingModel>().apply { element = onboardingModel }, activity, isAppMenuOpen)
    }
}

fun BottomSheetContent(
    onboardingModel: OnboardingModel,
    activity: OnboardingActivity,
    isAppMenuOpen: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    AppServerEnvSheetContent(Ref.ObjectRef<OnboardingModel>().apply { element = onboardingModel }, activity, isAppMenuOpen)
}
