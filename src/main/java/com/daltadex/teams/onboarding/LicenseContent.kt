/*
 * Shows the onboarding start flow for one navigation destination. It reads a bundled license HTML
 * asset and keeps the rest of the content hidden until the EULA is accepted. Acceptance is held in
 * a MutableState shared with the EULA dialog. After acceptance it shows the new-style or the
 * classic start screen. It can also lay an app configuration chooser over that screen: a rounded
 * dialog on tablets or a bottom sheet on phones. The isAppMenuOpen flag is passed to both the
 * start screen and the chooser content, and dismissing the chooser sets it back to false.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.EulaDialog
import com.daltadex.teams.onboarding.screens.StartNewScreen
import com.daltadex.teams.onboarding.screens.StartScreen
import com.daltadex.teams.uitoolkit.components.dialog.WebexBottomSheetDialog
import com.daltadex.teams.uitoolkit.components.dialog.WebexDialog
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.ViewUtils

class LicenseContent(
    private val activity: OnboardingActivity,
    private val acceptedEula: MutableState<Boolean>,
    private val onboardingModel: OnboardingModel,
    private val enableGuestLogin: Boolean
) {
    @Composable
    fun AnimatedContentScope.Content(navEntry: NavBackStackEntry) {
        // Reads the whole asset into one string; `use` closes the reader even if readText throws.
        val licenseContent = activity.applicationContext.assets.open("android_license.html").bufferedReader().use {
            it.readText()
        }
        // An empty asset means no EULA dialog, so the else branch below marks the EULA as
        // accepted.
        val showEulaDialog = licenseContent.isNotEmpty()
        WebexTeamsTheme {
            // The EULA dialog only appears when a license text is bundled and the settings ask for it;
            // otherwise the EULA counts as accepted.
            if (showEulaDialog && activity.settings.showEulaDialog) {
                EulaDialog(activity.settingsViewModel, showEulaDialog, acceptedEula)
            } else {
                acceptedEula.value = true
            }
            // Nothing below is composed until acceptedEula is true. EulaDialog receives the same
            // state, so accepting there recomposes this block and shows the start screen.
            if (acceptedEula.value) {
                val items = onboardingModel.start.appConfigChooser.appConfigurationItems
                // Only Show_Enabled items count. For example, three items with one hidden leave
                // two visible, so the chooser can open. With one visible item the chooser never
                // appears, even when isAppMenuOpen is true.
                val visibleItems = items.filter {
                    it.itemVisibility == OnboardingItemVisibility.Show_Enabled
                }
                // Remembered so the flag survives recomposition; it starts false, so the chooser
                // is hidden at first.
                val isAppMenuOpen = remember { mutableStateOf(false) }
                if (visibleItems.size > 1 && isAppMenuOpen.value) {
                    if (OSUtils.isTabletDevice()) {
                        // Remembering the lambda keeps the same dismiss callback across
                        // recompositions.
                        val onDismiss = remember { { isAppMenuOpen.value = false } }
                        WebexDialog.showCustomWebexDialog(
                            modifier = Modifier.clip(RoundedCornerShape(16.dp)),
                            content = TabletDialogContent(onboardingModel, activity, isAppMenuOpen),
                            onDismiss = onDismiss
                        )
                    } else {
                        // skipPartiallyExpanded = true opens the sheet fully expanded instead of
                        // half-open.
                        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                        val onDismiss = remember { { isAppMenuOpen.value = false } }
                        WebexBottomSheetDialog.StandardModalBottomSheet(
                            onDismissRequest = onDismiss,
                            sheetState = sheetState,
                            sheetContent = BottomSheetContent(onboardingModel, activity, isAppMenuOpen)
                        )
                    }
                }
                // Both branches pass identical arguments; only the choice of screen depends on the
                // new-style login setting.
                if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
                    StartNewScreen(
                        onboardingModel = onboardingModel,
                        viewModel = activity.scfOnboardingViewModel,
                        activity = ViewUtils.requireActivity(activity),
                        enableGuestLogin = enableGuestLogin,
                        isAppMenuOpen = isAppMenuOpen
                    )
                } else {
                    StartScreen(
                        onboardingModel = onboardingModel,
                        viewModel = activity.scfOnboardingViewModel,
                        activity = ViewUtils.requireActivity(activity),
                        enableGuestLogin = enableGuestLogin,
                        isAppMenuOpen = isAppMenuOpen
                    )
                }
            }
        }
    }
}
