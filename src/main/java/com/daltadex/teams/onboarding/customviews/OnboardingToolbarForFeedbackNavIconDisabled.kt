/*
 * Draws the feedback toolbar navigation icon in its disabled state with the Material 3 Icon. It
 * uses the same getNavIconForFeedback and getNavIconContentForFeedback mapping as the enabled
 * variant, and differs only in its tint.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.daltadex.scf.commonhead.models.FeedbackIconType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Suppress("FunctionName", "StringLiteralDuplication")
internal class OnboardingToolbarForFeedbackNavIconDisabled(
    private val navIconType: FeedbackIconType
) {

    @Composable
    operator fun invoke() {
        // The tint is taken from the primary button's disabled background colour, so switching
        // between the enabled and disabled variants changes only the colour.
        Icon(
            painter = painterResource(id = getNavIconForFeedback(navIconType)),
            contentDescription = stringResource(id = getNavIconContentForFeedback(navIconType)),
            tint = WebexTeamsTheme.colors.buttonPrimaryColors.buttonPrimaryBackgroundDisabled
        )
    }
}
