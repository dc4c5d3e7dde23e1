/*
 * Draws the feedback toolbar navigation icon in its enabled state with the Material 3 Icon. A
 * FeedbackIconType is mapped through getNavIconForFeedback to a drawable and through
 * getNavIconContentForFeedback to a description string, and the icon is tinted with the primary
 * button background.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.daltadex.scf.commonhead.models.FeedbackIconType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Suppress("FunctionName", "StringLiteralDuplication")
internal class OnboardingToolbarForFeedbackNavIconEnabled(
    private val navIconType: FeedbackIconType
) {

    @Composable
    operator fun invoke() {
        // The image and the description come from the same navIconType, so they stay paired for
        // each feedback icon type.
        Icon(
            painter = painterResource(id = getNavIconForFeedback(navIconType)),
            contentDescription = stringResource(id = getNavIconContentForFeedback(navIconType)),
            tint = WebexTeamsTheme.colors.buttonPrimaryColors.buttonPrimaryBackground
        )
    }
}
