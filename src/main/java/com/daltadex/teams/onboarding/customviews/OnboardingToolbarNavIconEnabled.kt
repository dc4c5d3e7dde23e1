/*
 * Draws the onboarding toolbar navigation icon in its enabled state. The icon type is mapped by
 * getNavIcon to a drawable and by getNavIconContent to a content-description string resource, and
 * the icon is tinted with the primary button background colour.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.daltadex.scf.commonhead.models.OnboardingNavigationIconType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Suppress("FunctionName", "StringLiteralDuplication")
internal class OnboardingToolbarNavIconEnabled(
  private val navIconType: OnboardingNavigationIconType
) {

  @Composable
  operator fun invoke() {
    // Both lookups use the same navIconType, so the picture and its spoken label always describe
    // one icon.
    Icon(
      painter = painterResource(id = getNavIcon(navIconType)),
      contentDescription = stringResource(id = getNavIconContent(navIconType)),
      tint = WebexTeamsTheme.colors.buttonPrimaryColors.buttonPrimaryBackground
    )
  }
}
