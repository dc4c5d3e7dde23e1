/*
 * Draws one compose option as a round icon button that reports taps as
 * ComposeViewEvent.OptionEvent, and includes a dark-theme preview of it. A single modifier chain
 * sets the size and the circle background first, then adds a clickable with a ripple, then adds
 * inner padding. That chain is passed to Icon along with the option's painter and content
 * description.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType

@Composable
fun ComposeOptionIcon(
    visible: Boolean = true,
    option: ComposeViewOption,
    iconSize: Int = 48,
    padding: Int = 12,
    tint: Color = getComposeOptionIconTintColor(),
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    // A hidden option emits nothing, so it takes no space and cannot be tapped.
    if (!visible) {
        return
    }

    val icon = painterResource(option.iconResId)
    // Size comes before padding, so the padding shrinks the glyph inside the fixed circle. With
    // the defaults, a 48 dp circle holds a 24 dp icon (48 − 2×12).
    var modifier = Modifier
        .size(iconSize.dp)
        .background(getComposeOptionIconBackgroundColor(), CircleShape)
    val source = remember { MutableInteractionSource() }
    val indication = ripple()
    // The click lambda is remembered per callback and option, so a new one is built only when
    // either of them changes.
    val click = remember(composeViewEvent, option) {
        {
            composeViewEvent(ComposeViewEvent.OptionEvent(option))
        }
    }

    // Clickable sits before padding, so the touch area and ripple cover the full iconSize square,
    // not just the padded glyph.
    modifier = modifier
        .clickable(
            interactionSource = source,
            indication = indication,
            onClick = click
        )
        .padding(padding.dp)

    Icon(
        painter = icon,
        contentDescription = stringResource(option.contentDescription),
        modifier = modifier,
        tint = tint
    )
}

@Preview(showBackground = true)
@Composable
private fun ComposeOptionIconPreview() {
    WebexTheme(
        themeType = ThemeType.DARK
    ) {
        ComposeOptionIcon(
            option = ComposeViewOption.Camera,
            composeViewEvent = {}
        )
    }
}
