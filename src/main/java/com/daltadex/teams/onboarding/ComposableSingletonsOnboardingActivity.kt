/*
 * Holds two composable lambdas as shared single instances: one draws the splash screen on its own,
 * the other is a navigation destination body that draws the splash screen inside the app theme.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.teams.onboarding.screens.SplashScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsOnboardingActivityKt {
    internal val splash: @Composable () -> Unit =
        {
            SplashScreen()
        }

    internal val splashRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            WebexTeamsTheme { SplashScreen() }
        }
}
