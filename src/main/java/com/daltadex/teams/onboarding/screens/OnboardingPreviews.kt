/*
 * What the onboarding screens' previews use: the phone and tablet preview sizes, a front and an
 * activity to hand the screen, and the wide layout the screens take on large screens.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel

@Preview(name = "Phone", widthDp = 360, heightDp = 740, showBackground = true)
@Preview(name = "Tablet", widthDp = 840, heightDp = 1200, showBackground = true)
annotation class OnboardingPreviewMultiScreen

internal val previewScfOnboardingViewModel: IOnboardingViewModel get() = IOnboardingViewModel()

internal val previewActivity: Activity get() = Activity()

/** The screen as it is laid out on a wide screen: a centred column of fixed width. */
@Composable
fun ExpandedLayout(content: @Composable () -> Unit) {
    Box(Modifier.width(480.dp)) { content() }
}
