/*
 * Draws the onboarding toolbar navigation icon in its disabled state. It uses the same getNavIcon
 * and getNavIconContent mapping as the enabled variant. The only difference is the tint, taken
 * from the primary button's disabled background colour.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.daltadex.scf.commonhead.models.OnboardingNavigationIconType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Suppress("FunctionName", "StringLiteralDuplication")
internal class OnboardingToolbarNavIconDisabled(
  private val navIconType: OnboardingNavigationIconType
) {

  @Composable
  operator fun invoke() {
    // Because only the tint differs, the enabled and disabled icons for one type share the same
    // drawable and description.
    Icon(
      painter = painterResource(id = getNavIcon(navIconType)),
      contentDescription = stringResource(id = getNavIconContent(navIconType)),
      tint = WebexTeamsTheme.colors.buttonPrimaryColors.buttonPrimaryBackgroundDisabled
    )
  }
}
