/*
 * Builds the content of a ConstraintLayout header: a fixed-size wordmark image, an optional bold
 * title and an optional rotated arrow icon, each attached to a reference created from the shared
 * scope. Each invocation writes the content tracker and, on the first pass, marks the composition
 * source as Content. Only then does it reset the scope and create fresh references, so this order
 * must be kept. After every composition, a remembered effect object runs through SideEffect. It
 * sends one Unit on the channel once both the start and end states hold values.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlinx.coroutines.channels.Channel

@Suppress("LongParameterList")
class OnboardingLogoHeaderConstraintLayoutContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<Unit>,
  private val start: MutableState<Any?>,
  private val end: MutableState<Any?>,
  private val headerWordMarkDescription: String,
  private val headerTitle: String,
  private val showMoreConfigurationArrow: Boolean,
  private val rotation: Float,
  private val moreConfigurationArrowDescription: String
) {

  @Suppress("LongMethod")
  @Composable
  operator fun invoke() {
    contentTracker.value = Unit

    // Only a source still at Unknown is switched to Content; any other value already set is left
    // alone.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Resetting before createRefs makes reference creation start over each pass, so logo, title
    // and arrow come back in the same order on every recomposition.
    scope.reset()
    // All three references are created even when the title or arrow is not drawn, so the
    // destructuring never changes shape.
    val (logo, title, arrow) = scope.createRefs()
    // constrainAs is only reachable with the layout scope as receiver
    with(scope) {
      // The logo's constraint block is remembered with no key, so it is built once and reused for
      // the life of this composition.
      Image(
        painter = painterResource(id = R.drawable.ic_webex_wordmark),
        contentDescription = headerWordMarkDescription,
        modifier =
          Modifier.size(width = 84.dp, height = 22.dp)
            .constrainAs(ref = logo, constrainBlock = remember { logoConstraints() })
      )

      // A blank or whitespace-only title skips the text entirely, leaving the title reference
      // unattached.
      if (headerTitle.isNotBlank()) {
        // Title constraints are rebuilt only when the logo reference changes.
        WebexText.SecondaryText(
          text = headerTitle,
          modifier =
            Modifier.wrapContentSize()
              .constrainAs(ref = title, constrainBlock = remember(logo) { titleConstraints(logo) }),
          size = FontSize.LARGE,
          fontWeight = FontWeight.Bold
        )
      }

      // When false, the arrow reference stays unattached, as the title's does.
      if (showMoreConfigurationArrow) {
        // The graphics-layer block is keyed on rotation, so a new angle such as 0f to 180f
        // rebuilds it; arrow constraints are keyed on logo like the title's.
        Icon(
          painter = painterResource(id = R.drawable.onboarding_arrow_down),
          contentDescription = moreConfigurationArrowDescription,
          modifier =
            Modifier.graphicsLayer(block = remember(rotation) { arrowRotation(rotation) })
              .constrainAs(
                ref = arrow,
                constrainBlock = remember(logo) { arrowConstraints(logo) }
              ),
          tint = WebexTeamsTheme.colors.buttonSecondaryColors.buttonSecondaryText
        )
      }
    }

    // Keyed on scope and channel, so one effect object survives recompositions while that pair is
    // unchanged.
    val sideEffect =
      remember(scope, channel) {
        OnboardingLogoHeaderConstraintLayoutEffect(
          scope = scope,
          start = start,
          end = end,
          channel = channel
        )
      }
    // SideEffect runs after each successful composition, so the check below repeats every pass.
    SideEffect(sideEffect::onSideEffect)
  }
}

/**
 * Holds the states by reference, so each run reads their current values rather than ones captured
 * at creation.
 */
private class OnboardingLogoHeaderConstraintLayoutEffect(
  private val scope: ConstraintLayoutScope,
  private val start: MutableState<Any?>,
  private val end: MutableState<Any?>,
  private val channel: Channel<Unit>
) {

  fun onSideEffect() {
    val startInt = start.value
    val endInt = end.value

    // Only notify the layout once both ends are known
    if (startInt == null || endInt == null) {
      // With either end still null, nothing is sent and the next composition checks again.
      return
    }
    // trySend never suspends, which lets it run inside the non-suspending SideEffect callback.
    channel.trySend(Unit)
  }
}
