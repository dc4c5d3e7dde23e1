/*
 * Wraps LogoScreenView in a composable lambda so it can be passed as content.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.runtime.Composable
import com.daltadex.teams.ui.views.LogoScreenView

val logoScreenLambda = @Composable {
    LogoScreenView()
}
