package com.daltadex.teams.ui.messages.translation

import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Reusable animated translation icon component that shows different states:
 * - Idle: Secondary overlay color
 * - Translating: Pulsating between secondary overlay and secondary text color
 * - Translated: Success color
 * - Error: Error color
 */
@Composable
fun AnimatedTranslationIcon(
    isTranslating: Boolean = false,
    isTranslated: Boolean = false,
    hasError: Boolean = false,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The context is read from the composition only to resolve the accessibility strings below.
    val context = LocalContext.current
    val colors = WebexTeamsTheme.colors

    // Pulsating animation for translating state
    val infiniteTransition = rememberInfiniteTransition(label = "translation_pulse")
    // The pulse alternates between the idle overlay color and the secondary text color. Each leg
    // is a 500 ms EaseOut tween after a 1 ms delay, and Reverse mode plays it back, so one
    // out-and-back cycle takes about 1002 ms. The transition runs in every state, but its value is
    // read only when translating.
    val pulseColor by infiniteTransition.animateColor(
        initialValue = colors.themeOverlayColors.themeOverlaySecondary,
        targetValue = colors.themeTextColors.themeTextSecondaryNormal,
        animationSpec = infiniteRepeatable(
            animation = tween(500, 1, EaseOut),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulse_color"
    )

    // Determine the icon color based on state
    val iconColor = when {
        // Error takes precedence over translated, and translated over translating. For example,
        // hasError=true with isTranslated=true gives the error color.
        hasError -> colors.themeTextColors.themeTextErrorNormal
        isTranslated -> colors.themeTextColors.themeTextSuccessNormal
        // While translating, each new pulse value becomes the target of the color animation below.
        // That animation also fades any switch between fixed states over 500 ms.
        isTranslating -> pulseColor
        else -> colors.themeOverlayColors.themeOverlaySecondary
    }

    // Animate the color change
    val animatedColor by animateColorAsState(
        targetValue = iconColor,
        animationSpec = tween(500, 1, EaseOut),
        label = "icon_color"
    )

    // Generate accessibility content description based on state
    val accessibilityDescription = when {
        // The description checks translating first, then translated, then error. Idle gives null,
        // so the icon has no spoken label.
        isTranslating -> context.getString(R.string.translating_message)
        isTranslated -> context.getString(R.string.translated_message)
        hasError -> context.getString(R.string.failed_to_translate)
        else -> null  // No description needed when idle
    }

    // The outer box provides the 16 dp tap target and the click handling. The caller's modifier is
    // applied before the size and clickable.
    Box(
        modifier = modifier
            .size(16.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Background with border, rounded corners, and 2dp padding
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(
                    color = colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
                    shape = RoundedCornerShape(2.dp)
                )
                .border(
                    width = 0.5.dp,
                    color = colors.themeOutlineColors.themeOutlineSecondaryNormal,
                    shape = RoundedCornerShape(2.dp)
                )
                .padding(2.dp),
            contentAlignment = Alignment.Center
        ) {
            // The inner box is also 16 dp, and its 2 dp padding on each side leaves 12 dp,
            // matching the icon size. The drawable is scaled to fit that space, and the animated
            // color tints it.
            Icon(
                painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_translate_32),
                contentDescription = accessibilityDescription,
                modifier = Modifier.size(12.dp),
                tint = animatedColor
            )
        }
    }
}

/**
 * The preview shows four icons side by side with 16 dp gaps: idle, translating, translated and
 * error. Only the error case passes hasError, so the other three keep its default of false.
 */
@Preview
@Composable
fun AnimatedTranslationIconPreview() {
    WebexTeamsTheme {
        Column {
            Row {
                AnimatedTranslationIcon(isTranslating = false, isTranslated = false)
                Spacer(modifier = Modifier.size(16.dp))
                AnimatedTranslationIcon(isTranslating = true, isTranslated = false)
                Spacer(modifier = Modifier.size(16.dp))
                AnimatedTranslationIcon(isTranslating = false, isTranslated = true)
                Spacer(modifier = Modifier.size(16.dp))
                AnimatedTranslationIcon(isTranslating = false, isTranslated = false, hasError = true)
            }
        }
    }
}
