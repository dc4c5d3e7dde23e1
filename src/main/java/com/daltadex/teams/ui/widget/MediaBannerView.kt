/*
 * Turns media banner models for webcasts and practice sessions into toolkit banner and button
 * composables. BannerIconView is the list entry point: it stacks one banner per model in a
 * centered column and picks WebcastBannerView or PracticeSessionBannerView by the model's type.
 * Both build a WebexBannerInfo, mapping the alert style through getBannerType. The webcast banner
 * also maps its first button through getBannerButtonColor and sends that button's clicks to the
 * caller's onClick, tagged with the banner type. WebcastButtonView and PracticeSessionButtonView
 * are compact forms that show a button, a label or a small banner with localized text, and two
 * previews run these paths on sample models.
 */
package com.daltadex.teams.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.AlertBannerType
import com.daltadex.scf.commonhead.models.BannerButton
import com.daltadex.scf.commonhead.models.BannerButtonColor
import com.daltadex.scf.commonhead.models.BannerButtonType
import com.daltadex.scf.commonhead.models.BannerIcon
import com.daltadex.scf.commonhead.models.BannerIconStyle
import com.daltadex.scf.commonhead.models.BannerInfo
import com.daltadex.scf.commonhead.models.Label
import com.daltadex.scf.commonhead.models.MediaBannerInfo
import com.daltadex.scf.commonhead.models.MediaBannerType
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.banner.BannerButtonInfo
import com.daltadex.teams.uitoolkit.components.banner.BannerContentInfo
import com.daltadex.teams.uitoolkit.components.banner.BannerIconInfo
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.banner.WebexBannerInfo
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonType
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Renders the banners in list order, 8dp apart. Entries whose type is neither Webcast nor
 * PracticeSession render nothing, so an empty or all-unknown list gives an empty column. Only the
 * webcast banner receives onClick, because the practice session banner never shows a button.
 */
@Composable
fun BannerIconView(
    bannerInfoList: List<MediaBannerInfo>,
    onClick: (BannerButton, MediaBannerType) -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        bannerInfoList.forEachIndexed { _, it ->
            when (it.type) {
                MediaBannerType.Webcast -> WebcastBannerView(it, onClick)
                MediaBannerType.PracticeSession -> PracticeSessionBannerView(it)
                else -> {}
            }
        }
    }
}

/**
 * Maps the model's button color to a toolkit button style. For example, Join keeps the Join style,
 * Cancel becomes CancelOutlined, and any other color, such as the Default used in the previews,
 * falls back to SecondaryOutlined.
 */
private fun getBannerButtonColor(bannerButton: BannerButton): WebexButtonType {
    val color = when (bannerButton.color) {
        BannerButtonColor.Join -> WebexButtonType.Join
        BannerButtonColor.Cancel -> WebexButtonType.CancelOutlined
        else -> WebexButtonType.SecondaryOutlined
    }
    return color
}

/**
 * Maps the alert style to a toolkit banner type. General maps to TOAST rather than to a type of
 * the same name, and any value not listed falls back to ANNOUNCEMENT, the same as Announcement.
 */
private fun getBannerType(type: AlertBannerType) =
    when (type) {
        AlertBannerType.Success -> BannerType.SUCCESS
        AlertBannerType.Warning -> BannerType.WARNING
        AlertBannerType.Error -> BannerType.ERROR
        AlertBannerType.Announcement -> BannerType.ANNOUNCEMENT
        AlertBannerType.General -> BannerType.TOAST
        else -> BannerType.ANNOUNCEMENT
    }


/**
 * Builds an icon banner from the model: the leading icon is chosen by the icon style, the title
 * comes from titleLabel, and the trailing button comes from the first entry in the button list.
 */
@Composable
fun WebcastBannerView(
    banner: MediaBannerInfo,
    onClick: (BannerButton, MediaBannerType) -> Unit
) {
    val iconStyle = banner.info.icon.style
    val buttonList = banner.info.buttons
    // Only the first button is ever shown. An empty list gets a newly constructed BannerButton, so
    // the trailing button is still built from that object's default fields instead of failing.
    val bannerButton = buttonList.firstOrNull() ?: BannerButton()
    val alertType = banner.info.style
    val bannerType = getBannerType(alertType)
    val webexBannerInfo = WebexBannerInfo(bannerType)

    // Only WebcastStarted gets the live icon with the red tint. Every other style, including the
    // WebcastEnded used in the preview, gets the not-live icon in the secondary text color.
    if (iconStyle == BannerIconStyle.WebcastStarted) {
        // colorResource is a composable call, so the tint is resolved during composition and
        // follows the current theme resources.
        webexBannerInfo.leadingIcon = BannerIconInfo(
            iconID = R.drawable.ic_webcast_live,
            colorTint = colorResource(R.color.dlp_label_red_text_and_icon_color)
        )
    } else {
        webexBannerInfo.leadingIcon = BannerIconInfo(
            iconID = R.drawable.ic_webcast_not_live,
            colorTint = colorResource(R.color.theme_text_secondary_normal_ldt)
        )
    }

    // Title
    val contentText = banner.info.titleLabel.text
    webexBannerInfo.content = BannerContentInfo(content = contentText)

    // Trailing icon
    val bannerButtonText = bannerButton.text
    val buttonIsEnabled = bannerButton.isEnabled
    // The model stores a hidden flag while the toolkit takes a visible flag, hence the negation.
    val buttonIsVisible = !bannerButton.isHidden
    // A Cancel-colored button renders here as CancelOutlined, whereas WebcastButtonView draws the
    // same model with a CancelButton.
    val buttonType = getBannerButtonColor(bannerButton)
    val tooltip = bannerButton.tooltip
    // The click lambda captures this exact button object, which may be the default one, and
    // reports it tagged as Webcast so the caller can inspect its type or other fields.
    val trailingIcon = BannerButtonInfo(
        buttonText = bannerButtonText,
        isEnabled = buttonIsEnabled,
        isVisible = buttonIsVisible,
        type = buttonType,
        tooltip = tooltip,
        onClick = {
            onClick(bannerButton, MediaBannerType.Webcast)
        })
    webexBannerInfo.trailingIcon = trailingIcon

    WebexBanner.IconBanner(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .wrapContentSize(),
        bannerInfo = webexBannerInfo
    )
}

/**
 * Practice session banners show only the title. Both icons are hidden and any buttons in the model
 * are ignored, which is why this view takes no click callback.
 */
@Composable
fun PracticeSessionBannerView(
    banner: MediaBannerInfo
) {
    val alertType = banner.info.style
    val bannerType = getBannerType(alertType)
    val webexBannerInfo = WebexBannerInfo(bannerType)

    // No leading icon
    webexBannerInfo.leadingIcon = BannerIconInfo(isVisible = false)

    // Title
    val contentText = banner.info.titleLabel.text
    webexBannerInfo.content = BannerContentInfo(content = contentText)

    // No trailing icon
    webexBannerInfo.trailingIcon = BannerIconInfo(isVisible = false)

    WebexBanner.IconBanner(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .wrapContentSize(),
        bannerInfo = webexBannerInfo
    )
}


/**
 * Compact webcast control whose form follows the first button's color. Join shows a start button,
 * Cancel shows a stop button, and any other color shows a single-line text label with no click
 * handling. The text always comes from string resources, never from the button's own text field.
 */
@Composable
fun WebcastButtonView(
    bannerInfo: MediaBannerInfo,
    callback: (BannerButtonType, MediaBannerType) -> Unit,
) {
    val buttonList = bannerInfo.info.buttons
    // Uses the same fallback as the banner. With no buttons, the color of the default BannerButton
    // picks the branch below.
    val bannerButton = buttonList.firstOrNull() ?: BannerButton()
    // The Context is read during composition only to resolve the localized button and label
    // strings.
    val context = LocalContext.current
    val modifier = Modifier
        .padding(horizontal = 4.dp)
        .wrapContentSize()
    when (bannerButton.color) {
        BannerButtonColor.Join -> {
            val buttonText = context.getString(R.string.webinar_start_webcast_text)
            val buttonIsEnabled = bannerButton.isEnabled
            val tooltip = bannerButton.tooltip
            // The callback reports the button's type, not its color, together with Webcast. The
            // caller therefore tells start from stop by type, even though the color chose which
            // button is drawn.
            WebexButton.JoinButton(
                onClick = { callback(bannerButton.type, MediaBannerType.Webcast) },
                modifier = modifier,
                text = buttonText,
                tooltip = tooltip,
                enabled = buttonIsEnabled
            )
        }
        BannerButtonColor.Cancel -> {
            val buttonText = context.getString(R.string.webinar_stop_webcast_text)
            val buttonIsEnabled = bannerButton.isEnabled
            val tooltip = bannerButton.tooltip
            WebexButton.CancelButton(
                onClick = { callback(bannerButton.type, MediaBannerType.Webcast) },
                modifier = modifier,
                text = buttonText,
                tooltip = tooltip,
                enabled = buttonIsEnabled
            )
        }
        else -> {
            // This branch renders no button, so the callback is never invoked for such a model.
            val buttonText = context.getString(R.string.webinar_starting_webcast_text)
            WebexText.PrimaryText(
                text = buttonText,
                modifier = modifier,
                size = FontSize.MEDIUM,
                maxLines = 1,
            )
        }
    }
}

/**
 * Compact practice session indicator. Only the model's style is read. The title is a fixed
 * localized string, and the model's titleLabel and buttons are ignored. Its 4dp horizontal padding
 * matches WebcastButtonView rather than the 16dp used by the full banners.
 */
@Composable
fun PracticeSessionButtonView(
    banner: MediaBannerInfo,
) {
    val context = LocalContext.current
    val alertType = banner.info.style
    val bannerType = getBannerType(alertType)
    val webexBannerInfo = WebexBannerInfo(bannerType)

    // No leading icon
    webexBannerInfo.leadingIcon = BannerIconInfo(isVisible = false)

    // Title
    val contentText = context.getString(R.string.webinar_practice_session_text)
    webexBannerInfo.content = BannerContentInfo(content = contentText)

    // No trailing icon
    webexBannerInfo.trailingIcon = BannerIconInfo(isVisible = false)

    WebexBanner.IconBanner(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .wrapContentSize(),
        bannerInfo = webexBannerInfo
    )
}

/**
 * Preview of the full banner list. It shows a waiting webcast with the not-live icon and a Join
 * button, an in-progress webcast with the live icon and an outlined cancel button, and a Warning
 * practice session with no icons or button.
 */
@Preview
@Composable
private fun MediaBannerViewPreview() {
    val webcastWaitingBannerInfo = MediaBannerInfo().apply {
        type = MediaBannerType.Webcast
        info = BannerInfo().apply {
            icon = BannerIcon().apply { style = BannerIconStyle.WebcastEnded }
            style = AlertBannerType.General
            titleLabel = Label().apply { text = "Webcast hasn’t started yet." }
            buttons = listOf(
                BannerButton().apply {
                    isHidden = false
                    text = "Start"
                    color = BannerButtonColor.Join
                }
            )
        }
    }

    val webcastInProgressBannerInfo = MediaBannerInfo().apply {
        type = MediaBannerType.Webcast
        info = BannerInfo().apply {
            icon = BannerIcon().apply { style = BannerIconStyle.WebcastStarted }
            style = AlertBannerType.General
            titleLabel = Label().apply { text = "The webcast is in progress." }
            buttons = listOf(
                BannerButton().apply {
                    isHidden = false
                    text = "Stop webcast"
                    color = BannerButtonColor.Cancel
                }
            )
        }
    }

    val practiceSessionBanner = MediaBannerInfo().apply {
        type = MediaBannerType.PracticeSession
        info = BannerInfo().apply {
            style = AlertBannerType.Warning
            titleLabel = Label().apply { text = "You are in the practice session." }
            buttons = listOf(
                BannerButton().apply {
                    isHidden = false
                    text = "End"
                    // This color has no visible effect, because practice session banners never
                    // read their buttons.
                    color = BannerButtonColor.Default
                }
            )
        }
    }

    val mediaBannerList = listOf(
        webcastWaitingBannerInfo,
        webcastInProgressBannerInfo,
        practiceSessionBanner
    )

    WebexTeamsTheme {
        // The no-op click handler keeps the preview free of side effects when the webcast buttons
        // are tapped.
        BannerIconView(mediaBannerList, onClick = { _, _ -> })
    }
}

/**
 * Preview of the compact controls: a start button, a stop button, a webcast with an empty button
 * list, and the practice session indicator.
 */
@Preview
@Composable
private fun MediaBannerButtonStylePreview() {
    val startWebcastBannerInfo = MediaBannerInfo().apply {
        type = MediaBannerType.Webcast
        // No icon or alert style is set, because WebcastButtonView reads only the buttons.
        info = BannerInfo().apply {
            titleLabel = Label().apply { text = "Webcast hasn’t started yet." }
            buttons = listOf(
                BannerButton().apply {
                    isHidden = false
                    text = "Start"
                    color = BannerButtonColor.Join
                }
            )
        }
    }

    val endWebcastBannerInfo = MediaBannerInfo().apply {
        type = MediaBannerType.Webcast
        info = BannerInfo().apply {
            titleLabel = Label().apply { text = "Webcast hasn’t started yet." }
            buttons = listOf(
                BannerButton().apply {
                    isHidden = false
                    text = "Stop"
                    color = BannerButtonColor.Cancel
                }
            )
        }
    }

    val webcastInProgressBannerInfo = MediaBannerInfo().apply {
        type = MediaBannerType.Webcast
        info = BannerInfo().apply {
            titleLabel = Label().apply { text = "Webcast is in progress." }
            // With no buttons, the branch shown depends on the default BannerButton's color.
            buttons = listOf()
        }
    }

    val practiceSessionBanner = MediaBannerInfo().apply {
        type = MediaBannerType.PracticeSession
        info = BannerInfo().apply {
            style = AlertBannerType.Warning
            titleLabel = Label().apply { text = "Practice session is in progress." }
            // Ignored in this preview, because PracticeSessionButtonView reads only the alert
            // style.
            buttons = listOf(
                BannerButton().apply {
                    isHidden = false
                    text = "Stop"
                    color = BannerButtonColor.Default
                }
            )
        }
    }

    WebexTeamsTheme {
        // Repeats BannerIconView's column settings so the compact controls preview with the same
        // spacing and centering as the banner list.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WebcastButtonView(startWebcastBannerInfo, callback = { _, _ -> })
            WebcastButtonView(endWebcastBannerInfo, callback = { _, _ -> })
            WebcastButtonView(webcastInProgressBannerInfo, callback = { _, _ -> })
            PracticeSessionButtonView(practiceSessionBanner)
        }
    }
}
