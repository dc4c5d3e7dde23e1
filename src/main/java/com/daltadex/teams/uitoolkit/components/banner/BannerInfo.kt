/*
 * What a toolkit banner is made of: its type, its content (text, line count) and its leading and
 * trailing parts (an icon, or a button for the trailing part), and BannerUtils, which gives each
 * type its colours and the banner's sizes. WebexBanner fills these and IconBannerContent draws
 * them; the small composables the banner row is cut into are here too.
 */
package com.daltadex.teams.uitoolkit.components.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.components.button.WebexButtonType
import com.daltadex.teams.uitoolkit.theme.colors.WebexTeamsColors
import com.daltadex.teams.uitoolkit.theme.webexBannerTextStyle

enum class BannerType { ANNOUNCEMENT, TOAST, SUCCESS, ERROR, WARNING }

/** A leading or trailing part of a banner. */
sealed class BaseBannerIconInfo {
    abstract val isVisible: Boolean
    abstract val clickAction: (() -> Unit)?
}

/** An icon: a leading one (its own drawable and tint, or the type's) or the trailing close icon. */
class BannerIconInfo(
    val iconResId: Int? = null,
    val showLeadingIcon: Boolean = true,
    val iconContentDescription: String = "",
    val onIconClick: (() -> Unit)? = null,
    val colorTint: Color? = null,
) : BaseBannerIconInfo() {
    /** A leading icon of the caller's, in its tint. */
    constructor(iconID: Int, colorTint: Color?) : this(iconResId = iconID, colorTint = colorTint)

    /** No icon at all where [isVisible] is false. */
    constructor(isVisible: Boolean) : this(showLeadingIcon = isVisible)

    val iconId: Int? get() = iconResId
    val color: Color? get() = colorTint
    override val isVisible: Boolean get() = showLeadingIcon
    override val clickAction: (() -> Unit)? get() = onIconClick
}

/** The trailing button. */
class BannerButtonInfo(
    val buttonText: String = "",
    val contentDescription: String = "",
    val enabled: Boolean = true,
    val type: WebexButtonType = WebexButtonType.SecondaryOutlined,
    override val isVisible: Boolean = true,
    val onButtonClick: (() -> Unit)? = null,
) : BaseBannerIconInfo() {
    /** The button as the media banners give it: its [tooltip] is what it says to accessibility services. */
    constructor(buttonText: String, isEnabled: Boolean, isVisible: Boolean, type: WebexButtonType, tooltip: String, onClick: () -> Unit) :
        this(buttonText, tooltip, isEnabled, type, isVisible, onClick)

    val isEnabled: Boolean get() = enabled
    override val clickAction: (() -> Unit)? get() = onButtonClick
}

/** The banner's text; with [isFixedLines] the label keeps [maxLines] whatever its length. */
class BannerContentInfo(
    val text: CharSequence = "",
    val maxLines: Int = 1,
    val isFixedLines: Boolean = true,
) {
    /** One line of [content]. */
    constructor(content: String) : this(text = content)
}

/** One banner: its [type] and its three parts. */
class WebexBannerInfo(val type: BannerType) {
    var leadingIcon: BaseBannerIconInfo = BannerIconInfo()
    var content: BannerContentInfo = BannerContentInfo()
    var trailingIcon: BaseBannerIconInfo = BannerIconInfo(showLeadingIcon = false)
}

object BannerUtils {
    val ICON_SIZE = 20.dp
    val ICON_PADDING = 8.dp
    val TEXT_PADDING = 8.dp

    fun getBannerBackgroundColor(type: BannerType, colors: WebexTeamsColors): Color = when (type) {
        BannerType.ANNOUNCEMENT -> colors.bannerColors.bannerAnnouncementBackground
        BannerType.TOAST -> colors.bannerColors.bannerToastBackground
        BannerType.SUCCESS -> colors.bannerColors.bannerSuccessBackground
        BannerType.ERROR -> colors.bannerColors.bannerErrorBackground
        BannerType.WARNING -> colors.bannerColors.bannerIssueBackground
    }

    fun getBannerContentColor(type: BannerType, colors: WebexTeamsColors): Color = when (type) {
        BannerType.ANNOUNCEMENT -> colors.bannerColors.bannerAnnouncementText
        BannerType.TOAST -> colors.bannerColors.bannerToastText
        BannerType.SUCCESS -> colors.bannerColors.bannerSuccessText
        BannerType.ERROR -> colors.bannerColors.bannerErrorText
        BannerType.WARNING -> colors.bannerColors.bannerIssueText
    }
}

/** The connection alert's label. */
@Composable
internal fun ConnectionBannerContent(label: String) {
    Text(text = label, modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp), style = webexBannerTextStyle)
}

/** The connection warning's title and, when there is one, its subtitle. */
@Composable
internal fun ConnectionWarningBannerContent(title: String, subtitle: String) {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(text = title, style = webexBannerTextStyle)
        if (subtitle.isNotEmpty()) Text(text = subtitle, style = webexBannerTextStyle)
    }
}

/** The trailing close icon of a banner. */
internal fun IconBannerCancelContent(trailingIcon: BannerIconInfo, bannerInfo: WebexBannerInfo): @Composable () -> Unit = {
    Icon(
        painter = painterResource(trailingIcon.iconId ?: R.drawable.cancel_bold),
        contentDescription = trailingIcon.iconContentDescription,
    )
}

/** The label's layout callback: it updates the banner's multiline state. */
internal fun IconBannerTextLayout(
    content: BannerContentInfo,
    oneLineHeightPx: Float,
    isMultiline: MutableState<Boolean>,
): (TextLayoutResult) -> Unit = { WebexBanner.onTextLayout(content, oneLineHeightPx, isMultiline, it) }
