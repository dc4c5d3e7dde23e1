/*
 * Compose images for the onboarding screens' Webex header, FedRAMP and footer logos, each with a
 * localized accessibility label. Each logo gets a layoutId from LogoId so that an enclosing layout
 * can place it, and a test tag made from its drawable's integer id. The footer logo can also run a
 * caller-supplied action on a long press.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R as wR

/**
 * Shows all three logos stacked and centered inside the app theme.
 */
@Composable
fun PreviewLogos() {
    WebexTeamsTheme {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            WebexHeaderLogo()
            FedRAMPLogo()
            WebexFooterLogo()
        }
    }
}

@Composable
fun WebexHeaderLogo(
    modifier: Modifier = Modifier
) {
    val logo = R.drawable.ic_logo_webex_teams
    // Padding is applied outside the fixed size, so the logo takes 104 dp across and 16 + 74 + 24
    // = 114 dp down.
    Image(
        painter = painterResource(logo),
        contentDescription = stringResource(wR.string.LS_OnboardingAccessibilityLabelForWebexLogo),
        modifier =
        modifier
            .padding(top = 16.dp, bottom = 24.dp)
            .layoutId(LogoId.HeaderLogo.id)
            .size(width = 104.dp, height = 74.dp)
            .testTag(logo.toString()),
    )
}

@Composable
fun FedRAMPLogo(
    modifier: Modifier = Modifier
) {
    val fedRampLogo = R.drawable.ic_logo_fedramp
    // The second padding comes after size, so it insets the image within the 130 dp box: the image
    // draws in 130 by 122 dp, and the whole footprint is 130 by 16 + 130 + 24 = 170 dp.
    Image(
        painter = painterResource(fedRampLogo),
        contentDescription = stringResource(wR.string.LS_OnboardingAccessibilityLabelForFedRampLogo),
        modifier =
        modifier
            .padding(top = 16.dp, bottom = 24.dp)
            .layoutId(LogoId.FedRAMPLogo.id)
            .testTag(fedRampLogo.toString())
            .size(width = 130.dp, height = 130.dp)
            .padding(top = 8.dp)
    )
}

/**
 * The layoutId and padding live only in the default modifier, so a caller that passes its own
 * modifier drops both.
 */
@Composable
fun WebexFooterLogo(
    onLongPressAction: () -> Unit = {},
    modifier: Modifier = Modifier
        .layoutId(LogoId.FooterLogo.id)
        .padding(top = 16.dp, bottom = 16.dp)
) {
    val logo = R.drawable.ic_cisco_logo
    Image(
        painter = painterResource(logo),
        contentDescription =
        stringResource(wR.string.LS_OnboardingAccessibilityLabelForWebexByCiscoLogo),
        modifier =
        modifier
            // A long press on the logo runs the given action.
            .pointerInput(Unit) {
                // Only the long press is handled, so a plain tap does nothing.
                detectTapGestures(onLongPress = { onLongPressAction() })
            }
            .testTag(logo.toString()),
    )
}
