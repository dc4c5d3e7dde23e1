/*
 * Renders the pre-login settings route inside the app theme, sized to the current device
 * configuration. The themed lambda reads LocalConfiguration and maps it to an
 * OnboardingScreenVariant. It then passes the screen the current onboarding model, the onboarding
 * view model and a theme-update callback. The callback is a bound reference to the settings view
 * model's updateTheme, kept in the composer's remembered slots so repeated compositions pass the
 * same object. Trace calls bracket both the outer invocation and the inner lambda.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.OnboardingScreenVariant
import com.daltadex.teams.onboarding.screens.PreLoginSettingsScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

internal class PreLoginSettingsRouteContent(
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val activity: OnboardingActivity
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C666@38747L252,666@38731L268:OnboardingActivity.kt#qezhy1")
        if (isTraceInProgress())
            traceEventStart(
                -900130528,
                changed, -1, "com.daltadex.teams.onboarding.OnboardingActivity.OnboardingContent.<anonymous>.<anonymous> (OnboardingActivity.kt:666)"
            )
        WebexTeamsTheme(null, null, false, false, rememberComposableLambda(
            1710238539,
            true,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C667@38802L7,668@38922L49,668@38858L123:OnboardingActivity.kt#qezhy1")
                if ((changed and 3) == 2 && composer.skipping)
                    return@rememberComposableLambda composer.skipToGroupEnd()
                if (isTraceInProgress())
                    traceEventStart(
                        1710238539, changed, -1, "com.daltadex.teams.onboarding.OnboardingActivity.OnboardingContent.<anonymous>.<anonymous>.<anonymous> (OnboardingActivity.kt:667)"
                    )
                val localConfiguration = LocalConfiguration
                sourceInformationMarkerStart(composer, 2023513938, "CC:CompositionLocal.kt#9igjgp")
                // Consuming the composition local reads the configuration and also makes this
                // lambda recompose when it changes, for example after a rotation. That way the
                // variant below is recomputed.
                val configuration = composer.consume(localConfiguration)
                sourceInformationMarkerEnd(composer)
                val variant = OnboardingScreenVariant.Companion.toOnboardingScreenVariant(configuration)
                val element = onboardingModel.element
                val viewModel = activity.scfOnboardingViewModel
                val settingsViewModel = activity.mobileSettingsViewModel
                // Keep the theme-update reference while the settings view model stays the same instance
                composer.startReplaceGroup(5004770)
                sourceInformation(composer, "CC(remember):OnboardingActivity.kt#9igjgp")
                val changedInstance = composer.changedInstance(settingsViewModel)
                var remembered = composer.rememberedValue()
                // On the first composition the slot holds Composer.Empty, so a reference is
                // created and stored. Later passes reuse it unless changedInstance reports a
                // different settings view model; in that case a reference bound to the new
                // instance replaces it.
                if (changedInstance || remembered === Composer.Empty) {
                    remembered = settingsViewModel::updateTheme
                    composer.updateRememberedValue(remembered)
                }
                // The remembered value comes back untyped, so it is cast to KFunction here and
                // then to a two-argument function for the screen call.
                val updateTheme = remembered as KFunction<*>
                // Ending the group here keeps the remembered slot in its own group, separate from
                // the slots the settings screen creates.
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                PreLoginSettingsScreen(element, viewModel, updateTheme as Function2<Any?, Any?, Unit>, variant, composer, 0)
                if (isTraceInProgress())
                    traceEventEnd()
            },
            composer,
            54
        ), composer, 24576, 15)
        if (isTraceInProgress())
            traceEventEnd()
    }

}
