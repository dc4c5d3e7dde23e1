/*
 * The frame of every onboarding screen: a scrolling column with the screen's title at the top and
 * the screen's own content below it. While the core works on a request it lays a spinner over the
 * screen.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel

@Composable
fun BaseOnboardingScreen(
    modifier: Modifier = Modifier,
    activity: Activity,
    viewModelImp: OnboardingModel,
    screenTitle: String,
    scfOnboardingViewModel: IOnboardingViewModel,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(Modifier.fillMaxSize()) {
        Box {
            Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp)) {
                Text(screenTitle, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(bottom = 16.dp))
                content()
            }
            if (viewModelImp.showSpinner) OverlaySpinner()
        }
    }
}

/** The form the create-password step calls: the activity may be absent (previews) and the content scrolls only when asked. */
@Composable
fun BaseOnboardingScreen(
    modifier: Modifier = Modifier,
    activityParam: Activity?,
    onboardingModel: OnboardingModel,
    screenTitle: String,
    scfOnboardingViewModel: IOnboardingViewModel,
    isScrollEnable: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(Modifier.fillMaxSize()) {
        Box {
            val column = if (isScrollEnable) modifier.fillMaxSize().verticalScroll(rememberScrollState()) else modifier.fillMaxSize()
            Column(column.padding(24.dp)) {
                Text(screenTitle, style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(bottom = 16.dp))
                content()
            }
            if (onboardingModel.showSpinner) OverlaySpinner()
        }
    }
}

/** The form the alternate sign-in step calls: the same frame under the names it uses (any context of the screen). */
@Composable
fun BaseOnboardingScreen(
    modifier: Modifier = Modifier,
    activity: Context?,
    onboardingModel: OnboardingModel,
    title: String,
    scfOnboardingViewModel: IOnboardingViewModel,
    isScrollEnable: Boolean,
    content: @Composable ColumnScope.() -> Unit
) = BaseOnboardingScreen(modifier = modifier, activityParam = activity as? Activity, onboardingModel = onboardingModel, screenTitle = title,
    scfOnboardingViewModel = scfOnboardingViewModel, isScrollEnable = isScrollEnable, content = content)
