/*
 * Builds the Compose pieces of a personal-room info screen: a toolbar, label-and-value rows, a row
 * with an optional join button, a tappable call-in row, a menu row with an arrow, and underlined
 * hyperlink text. Most rows take a visible flag and emit nothing when it is false. Rows that act
 * as a single control wrap their children with clearAndSetSemantics, so screen readers hear one
 * description instead of each text. Colors come from the current theme, so these must be called
 * inside WebexTeamsTheme.
 */
package com.daltadex.teams.ui.personalroom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.palette.R as PaletteR
import com.daltadex.teams.ui.widget.AppBarButton
import com.daltadex.teams.ui.widget.DialogToolbar
import com.daltadex.teams.ui.widget.StandardToolbar
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.R as UiToolkitR
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.LineHeight
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.text.BodyDefaultRegular
import com.daltadex.teams.uitoolkit.components.text.BodySecondaryRegular
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getFontSize
import com.daltadex.teams.uitoolkit.theme.getLineHeight

@Composable
fun PmrInfoToolbar(isDialog: Boolean, navigationClick: () -> Unit, actionClick: () -> Unit) {
    val title = stringResource(R.string.pmr_my_pmr)

    if (isDialog) {
        DialogToolbar(
            title = title, navigationClick = navigationClick
        )
    } else {
        StandardToolbar(
            titleRes = title, navigationClick = navigationClick
        ) {
            val icon = PaletteR.drawable.ic_share_c_native_adr_bold
            val share = stringResource(R.string.share)

            // The localized share string is used as both the test tag and the content description,
            // so the tag text follows the device language.
            AppBarButton(
                iconId = icon,
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .testTag(stringResource(R.string.share))
                    .width(20.dp),
                contentDescription = share,
                onClick = actionClick
            )
        }
    }
    val view = LocalView.current
    // Announce the screen title once for accessibility services
    LaunchedEffect(Unit) {
        AccessibilityUtil.announceForAccessibilityCompat(
            view, title
        )
    }
}

@Composable
internal fun PmrInfoItem(
    modifier: Modifier = Modifier, title: String, value: String, visible: Boolean = true
) {
    // When visible is false nothing is emitted, so the row takes no space rather than leaving a
    // blank gap.
    if (visible) Column(
        modifier
            .fillMaxWidth()
            .padding(start = 24.dp)
    ) {
        BodyDefaultRegular(
            title, color = webexColors.themeTextColors.themeTextPrimaryNormal
        )
        BodySecondaryRegular(
            value, color = webexColors.themeTextColors.themeTextTeamDefaultNormal
        )
    }
}

@Composable
internal fun PmrInfoItemMeetingLink(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    visible: Boolean = true,
    meetingLink: String?,
    onClick: () -> Unit
) {
    // The outer Row uses a fresh Modifier, while the caller's modifier goes to the inner Column.
    if (visible) Row(
        Modifier
            .padding(start = 24.dp, end = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f lets the text column take the width the button leaves over, so long
        // values wrap instead of pushing the button off the row.
        Column(modifier.weight(1f)) {
            BodyDefaultRegular(
                title,
                modifier = Modifier.testTag("PmrInfoItemMeetingLinkTitle"),
                color = webexColors.themeTextColors.themeTextPrimaryNormal
            )
            BodySecondaryRegular(
                value,
                modifier = Modifier.testTag("PmrInfoItemMeetingLinkValue"),
                color = webexColors.themeTextColors.themeTextTeamDefaultNormal
            )
        }

        // The join button appears only when meetingLink is non-null, and that string becomes the
        // button's label text.
        meetingLink?.let {
            StartMeetingButton(it, onClick)
        }
    }
}

@Composable
internal fun StartMeetingButton(
    text: String, onClick: () -> Unit
) {
    val testTag = "StartMeetingButton"
    // Merge the button's children into a single semantics node
    val testTagModifier = Modifier
        .testTag(testTag)
        .semantics(mergeDescendants = true) {}

    WebexButton.JoinButton(
        onClick = { onClick() },
        modifier = testTagModifier,
        text = text,
        size = WebexButtonSize.X_SMALL
    )
}


@Composable
internal fun PmrInfoItemCall(
    modifier: Modifier = Modifier,
    value: String,
    phoneValue: String,
    visible: Boolean = true,
    onClick: () -> Unit
) {
    // The accessibility text combines both the label and the number, for example the value "Toll"
    // and a phone number formatted into one spoken phrase.
    val accessibilityValue =
        stringResource(R.string.accessibility_pmr_call_in_toll_number, value, phoneValue)
    if (visible) Column(
        modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick)
            .clearAndSetSemantics { contentDescription = accessibilityValue }
    ) {
        BodyDefaultRegular(
            value, color = webexColors.themeTextColors.themeTextPrimaryNormal
        )
        Hyperlink(phoneValue)
    }
}

@Composable
internal fun ListMenuItemWithAction(
    primary: String, secondaryText: String? = null, onClick: () -> Unit
) {
    // With no secondaryText, the spoken description is the primary text followed by ", " and the
    // link-role word. When secondaryText is given, it replaces the primary text entirely in what
    // is spoken.
    val itemTitle = if (secondaryText == null) {
        primary + ", " + stringResource(R.string.accessibility_role_link)
    } else {
        secondaryText
    }
    val accessibilityModifier = Modifier
        .clickable(onClick = onClick)
        .clearAndSetSemantics { contentDescription = itemTitle }

    Row(
        modifier = accessibilityModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A weight of 1f makes the text fill the row, so the 24dp arrow icon always stays at the
        // trailing edge.
        BodyDefaultRegular(primary, Modifier.weight(1f))
        Icon(
            painter = painterResource(PaletteR.drawable.ic_arrow_right_regular),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(24.dp),
            tint = webexColors.themeTextColors.themeTextSecondaryNormal
        )
    }
}

@Composable
fun Hyperlink(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
    color: Color = WebexTeamsTheme.colors.themeTextColors.themeTextAccentNormal,
    direction: TextDirection? = null,
) {
    // The color is passed both as the Text parameter and inside the TextStyle. The explicit
    // parameter takes precedence, so both agree either way. The lineHeight parameter likewise
    // overrides the style.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = align,
        lineHeight = getLineHeight(LineHeight.MEDIUM),
        style = TextStyle(
            color = color,
            fontSize = getFontSize(FontSize.MEDIUM),
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(UiToolkitR.font.roboto_regular, FontWeight.Normal)),
            textDecoration = TextDecoration.Underline,
            textDirection = direction ?: TextDirection.Unspecified
        )
    )
}


@Preview(showBackground = true)
@Composable
private fun ElementsLight() {
    WebexTeamsTheme(themeType = ThemeType.LIGHT) {
    }
}

@Preview(showBackground = true)
@Composable
private fun HyperlinkLight() {
    WebexTeamsTheme(themeType = ThemeType.LIGHT) {
    }
}

@Preview(showBackground = true)
@Composable
private fun HyperlinkDark() {
    WebexTeamsTheme(themeType = ThemeType.DARK) {
    }
}
