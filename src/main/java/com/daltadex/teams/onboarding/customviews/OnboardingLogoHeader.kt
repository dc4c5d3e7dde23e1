/*
 * Draws an onboarding header: a large logo image above a row holding a wordmark, an optional bold
 * title and an optional arrow icon. The caller's configuration items only decide whether that row
 * responds to taps, and the caller's callback runs when it does. The arrow's angle is a plain
 * float from the caller, so any animation of it is driven outside and simply applied on each
 * recomposition. The outer column carries a layout id so an enclosing layout that matches children
 * by id can place the whole header.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.daltadex.scf.commonhead.models.OnboardingAppConfigItem
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.teams.onboarding.screens.LogoId
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R

/**
 * If onClick is null, an enabled row still accepts taps but does nothing; rotation is in degrees.
 */
@Composable
fun OnboardingLogoHeader(
    modifier: Modifier = Modifier,
    items: List<OnboardingAppConfigItem> = listOf(),
    onClick: (() -> Unit)? = null,
    showMoreConfigurationArrow: Boolean = false,
    moreConfigurationArrowDescription: String = "",
    rotation: Float = 0f,
    headerTitle: String = "",
    logoDescription: String = stringResource(R.string.LS_OnboardingAccessibilityLabelForWebexLogo),
    headerWordMarkDescription: String = stringResource(R.string.LS_OnboardingAccessibilityLabelForWebexLogo),
) {
    // The id comes from LogoId.HeaderLogo, so any layout that positions this header must use the
    // same id.
    Column(
        modifier = modifier.layoutId(LogoId.HeaderLogo.id),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = com.daltadex.teams.R.drawable.ic_logo_webex_teams),
            contentDescription = logoDescription,
            modifier = Modifier.size(105.dp)
        )
        // Merging descendants makes accessibility services read the wordmark, title and arrow
        // descriptions as one button node. The enabled check runs on every recomposition: two
        // Show_Enabled items give 2 > 1, so taps work, while one Show_Enabled item gives 1, so the
        // row ignores taps and onClick never runs.
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .semantics(mergeDescendants = true) { role = Role.Button }
                // Clickable only when more than one item is enabled
                .clickable(
                    enabled = items.filter { it.itemVisibility == OnboardingItemVisibility.Show_Enabled }.size > 1,
                    onClick = { onClick?.invoke() }
                )
        ) {
            // All three refs are created every time, even when the title or arrow is not drawn.
            val (logo, logoTitle, moreConfigurationArrow) = createRefs()

            Image(
                painter = painterResource(id = com.daltadex.teams.R.drawable.ic_webex_wordmark),
                contentDescription = headerWordMarkDescription,
                modifier = Modifier
                    .size(84.dp, 22.dp)
                    .constrainAs(logo) {
                        // The wordmark is the anchor that the title and arrow align to, fixed at
                        // the container's top-start corner.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        width = Dimension.wrapContent
                    }
            )

            // An empty or whitespace-only title is skipped, leaving nothing after the wordmark.
            if (headerTitle.isNotBlank()) {
                WebexText.SecondaryText(
                    headerTitle,
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(logoTitle) {
                            // Linking both top and bottom to the wordmark centres the title
                            // vertically on it, and the title starts right at the wordmark's end
                            // with no margin.
                            top.linkTo(logo.top)
                            bottom.linkTo(logo.bottom)
                            start.linkTo(logo.end)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        },
                    fontSize = FontSize.LARGE,
                    fontWeight = FontWeight.Bold
                )
            }

            if (showMoreConfigurationArrow) {
                Icon(
                    painter = painterResource(id = com.daltadex.teams.R.drawable.onboarding_arrow_down),
                    contentDescription = moreConfigurationArrowDescription,
                    modifier = Modifier
                        .graphicsLayer {
                            // Rotation is applied in the draw layer, so layout size is unchanged.
                            // For example, 180f turns the downward arrow to point up.
                            rotationZ = rotation
                        }
                        .constrainAs(moreConfigurationArrow) {
                            top.linkTo(logo.top)
                            bottom.linkTo(logo.bottom)
                            // The arrow sits after the title, at the container's end edge, and is
                            // vertically centred on the wordmark, like the title.
                            start.linkTo(if (headerTitle.isNotBlank()) logoTitle.end else logo.end, margin = 4.dp)
                            end.linkTo(parent.end)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        },
                    tint = WebexTeamsTheme.colors.buttonSecondaryColors.buttonSecondaryText
                )
            }
        }
    }
}
