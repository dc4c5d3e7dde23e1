/*
 * Builds the toolkit's rounded banners as Compose functions on one object. The connection banners
 * wrap a fixed-colour Surface around their own content. Every other public banner fills a
 * WebexBannerInfo with its type, label settings and one trailing element, then hands it to
 * IconBanner. IconBanner picks colours by type through BannerUtils and passes everything to
 * IconBannerContent. It also keeps a remembered Boolean state that says whether the label is
 * treated as multiline, which onTextLayout rewrites from each measured text layout unless the
 * content has fixed lines.
 */
package com.daltadex.teams.uitoolkit.components.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.webexBannerTextStyle

/**
 * Holds the banner composables without state of its own; the only mutable state is the isMultiline
 * state created inside each IconBanner call and passed along by reference.
 */
object WebexBanner {

    /**
     *  Connection Alert banner.
     *
     *  @param message Banner message, it is the content of banner
     *  @param modifier Banner modifier
     */
    @Composable
    fun ConnectionBanner(
        modifier: Modifier = Modifier,
        message: String,
    ) {
        // The connection alert takes the announcement background and text colours straight from
        // the theme instead of going through BannerUtils. It draws its label through
        // ConnectionBannerContent rather than IconBannerContent, so it gets no leading icon
        // choice, trailing element or line handling from this object.
        Surface(
            modifier,
            shape = RoundedCornerShape(12.dp),
            color = WebexTeamsTheme.colors.bannerColors.bannerAnnouncementBackground,
            contentColor = WebexTeamsTheme.colors.bannerColors.bannerAnnouncementText
        ) {
            ConnectionBannerContent(message)
        }
    }

    /**
     *  Connection Warning banner.
     *
     *  @param modifier Banner Modifier
     *  @param bannerTitle Banner title, it is the warning content
     *  @param bannerSubtitle Banner subtitle, it is the extra info
     */
    @Composable
    fun ConnectionWarningBanner(
        modifier: Modifier = Modifier,
        bannerTitle: String,
        bannerSubtitle: String = ""
    ){
        // Uses the same 12 dp rounded shape as the other banners but the issue palette, which is
        // also the tint BannerIcon gives the warning type; an empty subtitle is passed on
        // unchanged to ConnectionWarningBannerContent.
        Surface(
            modifier,
            shape = RoundedCornerShape(12.dp),
            color = WebexTeamsTheme.colors.bannerColors.bannerIssueBackground,
            contentColor = WebexTeamsTheme.colors.bannerColors.bannerIssueText
        ) {
            ConnectionWarningBannerContent(bannerTitle, bannerSubtitle)
        }
    }

    /** A warning banner of plain [text], on at most [maxLines] lines. */
    @Composable
    fun WarningBanner(modifier: Modifier = Modifier, text: String, maxLines: Int = 1) =
        WarningBanner(modifier = modifier, label = text, maxLines = maxLines)

    /**
     * Banner with customized leading icon and trailing icon or button.
     *
     * @param bannerType The type of banner. Banner has 5 types,
     * [BannerType.ANNOUNCEMENT]
     * [BannerType.TOAST]
     * [BannerType.SUCCESS]
     * [BannerType.ERROR]
     * [BannerType.WARNING]
     * @param label Banner label, it is the content of banner
     * @param iconResId Resource ID of the leadIcon, if this value is null, the default leading icon is displayed based on banner type
     * @param showLeadingIcon True: display custom leading icon; False: do not display custom leading icon
     * @param showIconButton True: display trailing close icon; False: do not display trailing close icon
     * @param buttonEnabled True: trailing button enabled; False: trailing button disabled
     * @param showButton True: display trailing button; False: do not display trailing button
     * @param buttonText Trailing button text
     * @param buttonContentDescription Trailing button description for Talkback
     * @param iconContentDescription Trailing close icon description for Talkback
     * @param modifier Banner modifier
     * @param maxLines Label's max lines
     * @param fixedLines True: Label fixed max lines; False: Label max lines depends on the content length
     * @param horizontalArrangement Horizontal arrangement of the banner children
     * @param verticalArrangement Vertical alignment of the banner children
     * @param onIconClick Action point on icon button click
     * @param onButtonClick Action point on button click
     */
    /**
     * The banner in the recurring meeting edit's call form: [bannerTitle], [externalContentString]
     * and [removingParticipants], the ones not blank, each on its own line.
     */
    @Composable
    fun CustomizeIndicatorIconBanner(
        modifier: Modifier = Modifier,
        bannerType: BannerType = BannerType.ANNOUNCEMENT,
        externalContentString: String,
        bannerTitle: String = "",
        editable: Boolean = false,
        removingParticipants: String = "",
        maxLines: Int = 1,
    ) = CustomizeIndicatorIconBanner(
        modifier = modifier,
        bannerType = bannerType,
        label = listOf(bannerTitle, externalContentString, removingParticipants).filter { it.isNotBlank() }.joinToString("\n"),
        maxLines = maxLines,
        fixedLines = false,
    )

    @Composable
    fun CustomizeIndicatorIconBanner(
        modifier: Modifier = Modifier,
        bannerType: BannerType = BannerType.ANNOUNCEMENT,
        label: String,
        showIconButton: Boolean = false,
        buttonEnabled:Boolean = false,
        buttonText:String = "",
        showButton: Boolean = false,
        iconResId: Int? = null,
        buttonContentDescription: String = "",
        iconContentDescription: String = "",
        maxLines: Int = 1,
        fixedLines: Boolean = true,
        showLeadingIcon: Boolean = true,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
        verticalArrangement: Alignment.Vertical = Alignment.CenterVertically,
        onIconClick: () -> Unit = {},
        onButtonClick:() -> Unit = {}
    ) {
        // Only this builder assigns leadingIcon, so it is the one banner where callers choose the
        // leading icon resource or hide it; a null iconResId lets the type's default icon apply,
        // as in BannerIcon. buttonEnabled defaults to false here, while the typed banners below
        // default it to true.
        val bannerInfo = WebexBannerInfo(bannerType).apply {
            leadingIcon = BannerIconInfo(iconResId = iconResId, showLeadingIcon = showLeadingIcon)
            content = BannerContentInfo(label, maxLines, fixedLines)
            // The trailing slot holds exactly one element, and the close icon wins. If
            // showIconButton and showButton are both true, only the icon is kept and the button's
            // text, callback and enabled flag are dropped. If both are false, an icon info with
            // showLeadingIcon set to false is stored, so the slot is never left unassigned.
            trailingIcon = if (showIconButton) {
                BannerIconInfo(iconContentDescription = iconContentDescription, onIconClick = onIconClick)
            } else if (showButton) {
                BannerButtonInfo(
                    enabled = buttonEnabled,
                    buttonText = buttonText,
                    contentDescription = buttonContentDescription,
                    onButtonClick = onButtonClick
                )
            } else {
                BannerIconInfo(showLeadingIcon = false)
            }
        }
        // The caller's arrangement and alignment are forwarded here. The typed banners below call
        // IconBanner without them, so they always get Arrangement.Center and
        // Alignment.CenterVertically.
        IconBanner(modifier, bannerInfo, horizontalArrangement, verticalArrangement)
    }

    /**
     *  Announcement banner.
     *
     *  @param modifier   Banner Modifier
     *  @param label Banner label, it is the content of banner
     *  @param showIconButton True: display trailing close icon; False: do not display trailing close icon
     *  @param iconContentDescription Trailing close icon description for Talkback
     *  @param onIconClick Action point on icon button click
     *  @param showButton True: display trailing button; False: do not display trailing button
     *  @param buttonContentDescription Trailing button description for Talkback
     *  @param buttonText Trailing button text
     *  @param onButtonClick Action point on button click
     *  @param buttonEnabled True: trailing button enabled; False: trailing button disabled
     *  @param maxLines Label max lines
     *  @param fixedLines True: Label fixed max lines; False: Label max lines depends on the content length
     */
    /** The announcement banner in the form the files screen calls it: its text and a close button. */
    @Composable
    fun AnnouncementBanner(text: String, isCloseButtonVisible: Boolean, onCloseButtonPress: () -> Unit, maxLines: Int, modifier: Modifier = Modifier) =
        AnnouncementBanner(modifier = modifier, label = text, showIconButton = isCloseButtonVisible, onIconClick = onCloseButtonPress, maxLines = maxLines)

    /** The error banner in the form the files screen calls it: its text only. */
    @Composable
    fun ErrorBanner(text: String, maxLines: Int, modifier: Modifier = Modifier) =
        ErrorBanner(modifier = modifier, label = text, maxLines = maxLines)

    /** The announcement banner in the form the paired-device screen calls it: a message and an optional action. */
    @Composable
    fun AnnouncementBanner(modifier: Modifier = Modifier, infoMessage: String, hasAction: Boolean, actionText: String, onActionClick: () -> Unit) =
        AnnouncementBanner(modifier = modifier, label = infoMessage, showButton = hasAction, buttonText = actionText, onButtonClick = onActionClick)

    @Composable
    fun AnnouncementBanner(
        modifier: Modifier = Modifier,
        label: String,
        showIconButton: Boolean = false,
        onIconClick: () -> Unit = {},
        showButton: Boolean = false,
        buttonText:String = "",
        onButtonClick:() -> Unit = {},
        buttonEnabled: Boolean = true,
        buttonContentDescription: String ="",
        iconContentDescription: String = "",
        maxLines: Int = 1,
        fixedLines: Boolean = true
    ) {
        // leadingIcon is not set, so the announcement banner keeps whatever WebexBannerInfo starts
        // with. fixedLines defaults to true, so onTextLayout leaves the multiline state at its
        // initial value, which is true only when maxLines is not 1.
        val bannerInfo = WebexBannerInfo(BannerType.ANNOUNCEMENT).apply {
            content = BannerContentInfo(label,maxLines,fixedLines)
            // Uses the same precedence as the customizable banner: close icon first, then button,
            // otherwise the placeholder icon info with showLeadingIcon false.
            trailingIcon = if (showIconButton) {
               BannerIconInfo(
                   iconContentDescription = iconContentDescription,
                   onIconClick = onIconClick)
            } else if (showButton) {
                BannerButtonInfo(
                    buttonText = buttonText,
                    contentDescription = buttonContentDescription,
                    onButtonClick = onButtonClick,
                    enabled = buttonEnabled
                )
            } else {
                BannerIconInfo(showLeadingIcon = false)
            }
        }
        IconBanner(modifier, bannerInfo)
    }

    /**
     *  Toast Banner.
     *
     *  @param modifier Banner Modifier
     *  @param label Banner label, it is the content of banner
     *  @param showIconButton True: display trailing close icon; False: do not display close icon
     *  @param iconContentDescription Trailing close icon description for Talkback
     *  @param onIconClick Action point on icon button click
     *  @param showButton True: display trailing button; False: do not display trailing button
     *  @param buttonText Trailing button text
     *  @param buttonContentDescription Trailing button description for Talkback
     *  @param onButtonClick Action point on button click
     *  @param buttonEnabled True: trailing button enabled; False: trailing button disabled
     *  @param maxLines Label max lines
     *  @param fixedLines True: Label fixed max lines; False: Label max lines depends on the content length
     */
    @Composable
    fun ToastBanner(
        modifier: Modifier = Modifier,
        label: String,
        showIconButton: Boolean = false,
        onIconClick: () -> Unit = {},
        showButton: Boolean = false,
        buttonText:String = "",
        onButtonClick:() -> Unit = {},
        buttonEnabled: Boolean = true,
        buttonContentDescription: String ="",
        iconContentDescription: String = "",
        maxLines: Int = 1,
        fixedLines: Boolean = false
    ) {
        // Unlike the announcement banner, fixedLines defaults to false. After each text layout the
        // multiline state therefore follows the measured label height instead of staying at the
        // value derived from maxLines.
        val bannerInfo = WebexBannerInfo(BannerType.TOAST).apply {
            content = BannerContentInfo(label, maxLines, fixedLines)
            trailingIcon = if (showIconButton) {
                BannerIconInfo(
                    iconContentDescription = iconContentDescription,
                    onIconClick = onIconClick
                )
            } else if (showButton) {
                BannerButtonInfo(
                    enabled = buttonEnabled,
                    buttonText = buttonText,
                    contentDescription = buttonContentDescription,
                    onButtonClick = onButtonClick
                )
            } else {
                BannerIconInfo(showLeadingIcon = false)
            }
        }
        IconBanner(modifier, bannerInfo)
    }
    /**
     * Success Banner.
     *
     * @param modifier  Banner Modifier
     * @param label  Banner label, it is the content of banner
     * @param showIconButton True: display trailing close icon; False: do not display close icon
     * @param iconContentDescription trailing close icon description for talkback
     * @param onIconClick Action point on icon button click
     * @param showButton true: display trailing button; false: do not display trailing button
     * @param buttonText trailing button text
     * @param buttonContentDescription trailing button description for talkback
     * @param onButtonClick Action point on button click
     * @param buttonEnabled true: trailing button enabled; false: trailing button disabled
     * @param maxLines label max lines
     */
    @Composable
    fun SuccessBanner(
        modifier: Modifier = Modifier,
        label: String,
        showIconButton: Boolean = false,
        onIconClick: () -> Unit = {},
        showButton: Boolean = false,
        buttonText:String = "",
        onButtonClick:() -> Unit = {},
        buttonEnabled: Boolean = true,
        buttonContentDescription: String ="",
        iconContentDescription: String = "",
        maxLines: Int = 1
    ) {
        // fixedLines is hard-coded to false, so callers cannot pin the line mode; the flag is
        // always recomputed from the laid-out text height in onTextLayout.
        val bannerInfo = WebexBannerInfo(BannerType.SUCCESS).apply {
            content = BannerContentInfo(label,maxLines,false)
            trailingIcon = if (showIconButton) BannerIconInfo(
                iconContentDescription = iconContentDescription,
                onIconClick = onIconClick)
            else if (showButton) {
                BannerButtonInfo(
                   enabled = buttonEnabled,
                   buttonText = buttonText,
                   contentDescription = buttonContentDescription,
                   onButtonClick = onButtonClick
               )
            } else {
                BannerIconInfo(showLeadingIcon = false)
            }
        }
        IconBanner(modifier, bannerInfo)
    }

    /**
     * Error Banner.
     *
     * @param modifier  Banner Modifier
     * @param label  Banner label, it is the content of banner
     * @param showIconButton true: display trailing close icon; false: do not display close icon
     * @param iconContentDescription trailing close icon description for talkback
     * @param onIconClick Action point on icon button click
     * @param showButton true: display trailing button; false: do not display trailing button
     * @param buttonText trailing button text
     * @param buttonContentDescription trailing button description for talkback
     * @param onButtonClick Action point on button click
     * @param buttonEnabled true: trailing button enabled; false: trailing button disabled
     * @param maxLines label max lines
     */
    @Composable
    fun ErrorBanner(
        modifier: Modifier = Modifier,
        label: String,
        showIconButton: Boolean = false,
        onIconClick: () -> Unit = {},
        showButton: Boolean = false,
        buttonText:String = "",
        onButtonClick:() -> Unit = {},
        buttonEnabled: Boolean = true,
        buttonContentDescription: String ="",
        iconContentDescription: String = "",
        maxLines: Int = 1
    ) {
        val bannerInfo = WebexBannerInfo(BannerType.ERROR).apply {
            // Only label and maxLines are given, so the fixed-lines flag is whatever
            // BannerContentInfo uses when that argument is omitted. The success and warning
            // banners instead pass false explicitly.
            content = BannerContentInfo(label, maxLines)
            trailingIcon = if (showIconButton)
                BannerIconInfo(
                    iconContentDescription = iconContentDescription,
                    onIconClick = onIconClick
                )
            else if (showButton) {
                BannerButtonInfo(
                    enabled = buttonEnabled,
                    buttonText = buttonText,
                    contentDescription = buttonContentDescription,
                    onButtonClick = onButtonClick
                )
            } else {
                BannerIconInfo(showLeadingIcon = false)
            }
        }
        IconBanner(modifier, bannerInfo)
    }

    /**
     * Warning Banner.
     *
     * @param modifier Banner Modifier
     * @param label Banner label, it is the content of banner
     * @param showIconButton true: display trailing close icon; false: do not display close icon
     * @param iconContentDescription trailing close icon description for talkback
     * @param onIconClick Action point on icon button click
     * @param showButton true: display trailing button; false: do not display trailing button
     * @param buttonText trailing button text
     * @param buttonContentDescription trailing button description for talkback
     * @param onButtonClick Action point on button click
     * @param buttonEnabled true: trailing button enabled; false: trailing button disabled
     * @param maxLines label max lines
     */
    @Composable
    fun WarningBanner(
        modifier: Modifier = Modifier,
        label: CharSequence,
        showIconButton: Boolean = false,
        onIconClick: () -> Unit = {},
        showButton: Boolean = false,
        buttonText:String = "",
        onButtonClick:() -> Unit = {},
        buttonEnabled: Boolean = true,
        buttonContentDescription: String ="",
        iconContentDescription: String = "",
        maxLines: Int = 1
    ) {
        // The warning banner is the one typed banner whose label is a CharSequence, so styled text
        // can be handed straight to BannerContentInfo. Like the success banner, it always passes
        // false for fixed lines.
        val bannerInfo = WebexBannerInfo(BannerType.WARNING).apply {
            content = BannerContentInfo(label, maxLines,false)
            trailingIcon = if (showIconButton)
                BannerIconInfo(
                    iconContentDescription = iconContentDescription,
                    onIconClick = onIconClick
                )
            else if (showButton) {
                BannerButtonInfo(
                    enabled = buttonEnabled,
                    buttonText = buttonText,
                    contentDescription = buttonContentDescription,
                    onButtonClick = onButtonClick
                )
            } else {
                BannerIconInfo(showLeadingIcon = false)
            }
        }
        IconBanner(modifier, bannerInfo)
    }

    /**
     * Banner with customized leading icon and trailing icon or button.
     *
     *@param modifier Banner Modifier
     *@param bannerInfo [WebexBannerInfo] banner info
     *@param horizontalArrangement Horizontal arrangement for the banner children
     *@param verticalArrangement Vertical alignment for the banner children
     */
    @Composable
    fun IconBanner(
        modifier: Modifier = Modifier,
        bannerInfo: WebexBannerInfo,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
        verticalArrangement: Alignment.Vertical = Alignment.CenterVertically
    ) {
        // All three parts are read once from bannerInfo. The builders above set them in apply
        // before this call, and IconBanner itself never changes them.
        val content = bannerInfo.content
        val leadingIcon = bannerInfo.leadingIcon
        val trailingIcon = bannerInfo.trailingIcon
        // remember has no key, so the initial value is computed only on first composition. Later
        // recompositions with a different maxLines keep the current state, and afterwards only
        // onTextLayout changes it. Example: maxLines 3 starts the flag as true; maxLines 1 starts
        // it as false.
        val isMultiline = remember {
            mutableStateOf(content.maxLines != 1)
        }
        val density = LocalDensity.current
        // The style's line height is converted to pixels with the current density so it can be
        // compared with TextLayoutResult.size, which is in pixels. For example, 20 sp at density 2
        // with font scale 1 gives 40 px.
        val lineHeight = with(density) {
            webexBannerTextStyle.lineHeight.toPx()
        }
        // Background and content colours come from BannerUtils keyed by the banner type, so a
        // given type always maps to the same palette entry of the current theme.
        Surface(
            modifier,
            shape = RoundedCornerShape(12.dp),
            color = BannerUtils.getBannerBackgroundColor(
                bannerInfo.type, WebexTeamsTheme.colors
            ),
            contentColor = BannerUtils.getBannerContentColor(
                bannerInfo.type, WebexTeamsTheme.colors
            ),
        ) {
            // The mutable isMultiline state and the pixel line height are passed down together, so
            // the content can call onTextLayout with both once its text has been measured.
            IconBannerContent(
                horizontalArrangement,
                verticalArrangement,
                trailingIcon,
                isMultiline,
                leadingIcon,
                content,
                lineHeight,
                bannerInfo
            )()
        }
    }

    /**
     * Draws the leading icon for a banner type. A non-null iconResId replaces the type's default
     * drawable, and a non-null color replaces its default tint. Every branch applies the same end
     * padding and size from BannerUtils. The icon has no content description, so accessibility
     * services skip it and read only the label.
     */
    @Composable
    internal fun BannerIcon(
        type: BannerType,
        iconResId: Int?,
        color: Color?
    ) {
        // This test tag is shared by every type whenever a custom resource is supplied, so tests
        // can tell a custom icon from a default one but not which type it belongs to.
        val test = "webex_banner_customized_icon"
        when(type) {
            BannerType.SUCCESS -> {
                // Default check icon with the success text tint; the success-specific test tag is
                // applied only when no custom resource was given.
                val icon = painterResource(id = iconResId?:R.drawable.check_circle_filled)
                val col = color?:WebexTeamsTheme.colors.bannerColors.bannerSuccessText
                Icon(painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = BannerUtils.TEXT_PADDING)
                        .size(BannerUtils.ICON_SIZE)
                        .testTag(if(iconResId==null)
                            "webex_banner_success_icon" else test),
                    tint = col)
            }
            // Default error icon and error text tint, with the error-specific tag only for the
            // default drawable.
            BannerType.ERROR -> {
                val icon = painterResource(id = iconResId?:R.drawable.error_legacy_filled)
                val col = color?:WebexTeamsTheme.colors.bannerColors.bannerErrorText
                Icon(painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = BannerUtils.TEXT_PADDING)
                        .size(BannerUtils.ICON_SIZE)
                        .testTag(if(iconResId==null) "webex_banner_error_icon" else test),
                    tint = col)
            }
            // Default info icon tinted with the announcement text colour, the same colour
            // IconBanner's Surface uses for content of this type.
            BannerType.ANNOUNCEMENT -> {
                val icon = painterResource(id = iconResId?:R.drawable.info_circle_filled)
                val col = color?:WebexTeamsTheme.colors.bannerColors.bannerAnnouncementText
                Icon(painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = BannerUtils.TEXT_PADDING)
                        .size(BannerUtils.ICON_SIZE)
                        .testTag(if(iconResId==null) "webex_banner_announcement_icon" else test),
                    tint = col)
            }
            // The warning default is tinted with the issue text colour, matching the palette of
            // the connection warning banner.
            BannerType.WARNING ->{
                val icon = painterResource(id = iconResId?:R.drawable.warning_filled)
                val col = color?:WebexTeamsTheme.colors.bannerColors.bannerIssueText
                Icon(painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = BannerUtils.TEXT_PADDING)
                        .size(BannerUtils.ICON_SIZE)
                        .testTag(if(iconResId==null) "webex_banner_warning_icon" else test),
                    tint = col)
            }
            // Toast reuses the announcement info icon and test tag when no resource is supplied,
            // but tints with the theme's secondary text colour instead of a banner colour. A test
            // looking up the announcement tag can therefore match the default icon of either type.
            BannerType.TOAST -> {
                val icon = painterResource(id = iconResId?:R.drawable.info_circle_filled)
                val col = color?:WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                Icon(painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = BannerUtils.TEXT_PADDING)
                        .size(BannerUtils.ICON_SIZE)
                        .testTag(if(iconResId==null) "webex_banner_announcement_icon" else test),
                    tint = col)
            }
        }
    }

    /**
     * Reads the current multiline flag. When this is called during composition, reading value
     * subscribes the caller, so a later write from onTextLayout recomposes it.
     */
    internal fun isMultiline(    isMultiline: MutableState<Boolean>):Boolean {
        return isMultiline.value
    }

    /**
     * Private writer used only by onTextLayout, so the rule for when the flag changes lives in one
     * place.
     */
    private fun setMultiline(    isMultiline: MutableState<Boolean>,multilineEnabled: Boolean) {
        isMultiline.value = multilineEnabled
    }


    /**
     * Sets the multiline flag from a real text measurement. The flag needs a positive height and a
     * height above one and a half line heights, midway between one and two lines, so it turns true
     * once the label wraps to a second line. Example with a lineHeight of 40 px: one line at 40 px
     * is not above 60, so false; two lines at 80 px give true; an empty layout of height 0 gives
     * false.
     */
    internal fun onTextLayout(content: BannerContentInfo,
        lineHeight: Float,
        isMultiline: MutableState<Boolean>,
        textLayoutResult: TextLayoutResult,
    ) {
        // With fixed lines the flag keeps the value remember gave it in IconBanner, which is true
        // only when maxLines was not 1 at first composition.
        if (content.isFixedLines) {
            // banner has fixed lines no matter expand or collapse
            return
        }
        // The result is written on every layout pass, so the flag can switch back to false if the
        // label later shrinks to a single line.
        setMultiline(
            isMultiline,
            textLayoutResult.size.height > 0 && textLayoutResult.size.height > lineHeight * 1.5
        )
    }
}
