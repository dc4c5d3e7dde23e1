/*
 * Lays out a banner row made of a weighted column, which holds an optional leading icon and the
 * banner text, followed by an optional trailing control that is either an icon button or a button
 * picked by its type. The shared multilineState drives the icon alignment: when true, the inner
 * row aligns its children to the top and the leading icon gets a 2dp spacer above it; when false,
 * both are centered vertically. The same state object is handed to the text's layout callback,
 * built from IconBannerTextLayout with the one-line height in pixels. Callers build the object
 * once with all its inputs and then call it like a composable function.
 */
package com.daltadex.teams.uitoolkit.components.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.uitoolkit.components.button.WebexButtonType
import com.daltadex.teams.uitoolkit.theme.webexBannerTextStyle

/**
 * All inputs are fixed at construction except multilineState, whose value is read inside invoke,
 * so Compose recomposes this content whenever that value changes.
 */
internal class IconBannerContent(
    private val horizontalArrangement: Arrangement.Horizontal,
    private val verticalAlignment: Alignment.Vertical,
    private val trailingIcon: BaseBannerIconInfo,
    private val multilineState: MutableState<Boolean>,
    private val leadingIcon: BaseBannerIconInfo,
    private val bannerContent: BannerContentInfo,
    private val definedOneLineHeightPX: Float,
    private val bannerInfo: WebexBannerInfo
) {
    /**
     * Declared as an operator so an instance can be called directly from composable code, with no
     * named method.
     */
    @Composable
    operator fun invoke() {
        // heightIn sets only a 48dp minimum, so wrapped text can make the row taller.
        Row(
            modifier = Modifier
                .heightIn(48.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .wrapContentWidth(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            // Content column with leading icon and banner text
            Column(
                modifier = Modifier.weight(0.5f, false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Top alignment keeps the icon level with the first line of wrapped text, while a
                // single line is centered against the icon.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = if (multilineState.value) {
                        Alignment.Top
                    } else {
                        Alignment.CenterVertically
                    }
                ) {
                    // The type check smart-casts leadingIcon so iconId and color can be read; a
                    // BaseBannerIconInfo of any other subtype shows no leading icon.
                    if (leadingIcon is BannerIconInfo && leadingIcon.isVisible) {
                        // Nudge the icon down to line up with the first line of multiline text
                        val spaceHeight = if (multilineState.value) {
                            2.dp
                        } else {
                            0.dp
                        }
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Spacer(Modifier.height(spaceHeight))
                            WebexBanner.BannerIcon( bannerInfo.type, leadingIcon.iconId, leadingIcon.color)
                        }
                    }
                    // An AnnotatedString is kept as it is, with its styling; any other
                    // CharSequence is turned into plain text with toString.
                    val text = bannerContent.text as? AnnotatedString
                        ?: AnnotatedString(bannerContent.text.toString())
                    // Soft wrapping is off only when maxLines is 1. For example, maxLines = 1
                    // keeps the text on one line and ends it with an ellipsis, while maxLines = 3
                    // wraps the text and puts the ellipsis on the third line.
                    Text(
                        text = text,
                        maxLines = bannerContent.maxLines,
                        softWrap = bannerContent.maxLines != 1,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = remember(bannerContent, definedOneLineHeightPX) {
                            // remember is keyed on the content and the pixel height, so the
                            // callback object is rebuilt only when one of those changes.
                            IconBannerTextLayout(bannerContent, definedOneLineHeightPX, multilineState)
                        },
                        style = webexBannerTextStyle
                    )
                }
            }

            // A null clickAction turns a tap into a no-op through the safe call. The test tag lets
            // UI tests find this icon.
            if ((trailingIcon is BannerIconInfo) && trailingIcon.isVisible) {
                IconButton(
                    onClick = { trailingIcon.clickAction?.invoke() },
                    modifier = Modifier
                        .padding(start = BannerUtils.ICON_PADDING)
                        .size(BannerUtils.ICON_SIZE)
                        .testTag("webex_banner_cancel_icon"), content = IconBannerCancelContent(trailingIcon, bannerInfo )
                )
            }
            // Trailing button
            if ((trailingIcon is BannerButtonInfo) && trailingIcon.isVisible) {
                // The when covers every button type. Cancel, Primary, Secondary and JoinOutlined
                // draw nothing, so a visible button of one of those types leaves no trailing
                // control.
                when (trailingIcon.type) {
                    WebexButtonType.Cancel,
                    WebexButtonType.Primary,
                    WebexButtonType.Secondary,
                    WebexButtonType.JoinOutlined -> {}
                    // The Join and SecondaryOutlined branches both use the X_SMALL size, start
                    // padding of ICON_PADDING and the isEnabled flag.
                    WebexButtonType.Join -> {
                        WebexButton.JoinButton(
                            onClick = { trailingIcon.clickAction?.invoke() },
                            modifier = Modifier.padding(start = BannerUtils.ICON_PADDING),
                            buttonText = trailingIcon.buttonText,
                            contentDescription = trailingIcon.contentDescription,
                            enabled = trailingIcon.isEnabled,
                            size = WebexButtonSize.X_SMALL
                        )
                    }
                    WebexButtonType.SecondaryOutlined -> {
                        WebexButton.SecondaryOutlinedButton(
                            onClick = { trailingIcon.clickAction?.invoke() },
                            modifier = Modifier.padding(start = BannerUtils.ICON_PADDING),
                            buttonText = trailingIcon.buttonText,
                            contentDescription = trailingIcon.contentDescription,
                            enabled = trailingIcon.isEnabled,
                            size = WebexButtonSize.X_SMALL
                        )
                    }
                    WebexButtonType.CancelOutlined -> {
                        WebexButton.CancelOutlinedButton(
                            onClick = { trailingIcon.clickAction?.invoke() },
                            modifier = Modifier.padding(start = BannerUtils.ICON_PADDING),
                            buttonText = trailingIcon.buttonText,
                            contentDescription = trailingIcon.contentDescription,
                            size = WebexButtonSize.X_SMALL
                        )
                    }
                }
            }
        }
    }
}
