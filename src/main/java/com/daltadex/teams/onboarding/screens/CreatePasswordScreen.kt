/*
 * The create-password step where the new style of sign-in is off: the same form as the new screen
 * (a masked field, the Create button and the password rules).
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel

@Composable
fun CreatePasswordScreen(onboardingModel: OnboardingModel, onboardingVM: IOnboardingViewModel, activity: Activity?) =
    CreatePasswordNewScreen(onboardingModel = onboardingModel, scfOnboardingViewModel = onboardingVM, activity = activity)
