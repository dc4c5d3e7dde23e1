/*
 * The toolkit's buttons: sizes, types and styles, the size lookups ButtonMain reads, and the
 * object WebexButton whose variants (primary, secondary outlined, ghost, cancel, join, message, and
 * their icon and image forms) pick the colours of their kind from the theme and draw through the
 * Base* buttons of ButtonMain.
 */
package com.daltadex.teams.uitoolkit.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.ButtonJoinColors
import com.daltadex.teams.uitoolkit.theme.colors.ButtonMessageColors
import com.daltadex.teams.uitoolkit.theme.colors.ButtonPrimaryColors
import com.daltadex.teams.uitoolkit.theme.robotoFontFamily

/**
 * Sizes for text buttons; each value picks a height, content padding, text style, icon size and
 * icon spacing through the lookup functions below, each of which covers every value.
 */
enum class WebexButtonSize { X_SMALL, SMALL, MEDIUM, LARGE }

/**
 * Sizes for icon-only buttons, a scale separate from WebexButtonSize: SMALL, MEDIUM and LARGE
 * share the 28, 32 and 40.dp heights of the text sizes with those names, and the larger values go
 * on in 8.dp steps to 64.dp.
 */
enum class WebexIconButtonSize { SMALL, MEDIUM, LARGE, X_LARGE, XX_LARGE, XXX_LARGE }

/** The kinds of button a banner or a screen can ask for. */
enum class WebexButtonType { Primary, Secondary, SecondaryOutlined, Cancel, CancelOutlined, Join, JoinOutlined }

/** Everything WebexTeamsButton draws a button from. */
class WebexButtonStyle(
    val backgroundColor: Color,
    val pressedStateBackgroundColor: Color,
    val disabledBackgroundColor: Color,
    val shape: Shape = RoundedCornerShape(50),
    val border: BorderStroke? = null,
    val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    val buttonTextStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = robotoFontFamily),
)

/**
 * Button height per size, 24 to 40.dp; getWithIconContentPaddingFor halves it for the end padding,
 * so MEDIUM gives 16.dp there.
 */
fun getButtonSize(size: WebexButtonSize): Dp = when (size) {
    WebexButtonSize.X_SMALL -> 24.dp
    WebexButtonSize.SMALL -> 28.dp
    WebexButtonSize.MEDIUM -> 32.dp
    WebexButtonSize.LARGE -> 40.dp
}

/**
 * Padding for a text-only button. Horizontal padding grows by 2 or 4.dp a step and vertical by
 * 2.dp, so LARGE is 20.dp by 8.dp; the icon paddings below reuse only the vertical part.
 */
fun getContentPaddingFor(size: WebexButtonSize): PaddingValues = when (size) {
    WebexButtonSize.X_SMALL -> PaddingValues(horizontal = 10.dp, vertical = 2.dp)
    WebexButtonSize.SMALL -> PaddingValues(horizontal = 12.dp, vertical = 4.dp)
    WebexButtonSize.MEDIUM -> PaddingValues(horizontal = 16.dp, vertical = 6.dp)
    WebexButtonSize.LARGE -> PaddingValues(horizontal = 20.dp, vertical = 8.dp)
}

/**
 * Start is 8.dp plus the icon spacing, end is half the button height, and top and bottom come from
 * the plain padding. For MEDIUM: start 8 + 6 = 14.dp, end 32 / 2 = 16.dp, vertical 6.dp. For
 * LARGE: start 16.dp, end 20.dp, vertical 8.dp.
 */
fun getWithIconContentPaddingFor(size: WebexButtonSize): PaddingValues {
    val plain = getContentPaddingFor(size)
    return PaddingValues(start = 8.dp + getIconSpacingFor(size), end = getButtonSize(size) / 2, top = plain.calculateTopPadding(), bottom = plain.calculateBottomPadding())
}

/**
 * Icons on both sides get a fixed 8.dp left and right, with the vertical value taken from the
 * plain padding's top; for SMALL that gives 8.dp by 4.dp.
 */
fun getWithLeftAndRightIconContentPaddingFor(size: WebexButtonSize): PaddingValues {
    val plain = getContentPaddingFor(size)
    return PaddingValues(horizontal = 8.dp, vertical = plain.calculateTopPadding())
}

/**
 * X_SMALL and SMALL share 12.sp, MEDIUM is 14.sp and LARGE 16.sp, all Medium weight in
 * robotoFontFamily. A MEDIUM button therefore matches the default buttonTextStyle of
 * WebexButtonStyle.
 */
fun getTextStyleFor(size: WebexButtonSize): TextStyle = TextStyle(
    fontSize = when (size) {
        WebexButtonSize.X_SMALL, WebexButtonSize.SMALL -> 12.sp
        WebexButtonSize.MEDIUM -> 14.sp
        WebexButtonSize.LARGE -> 16.sp
    },
    fontWeight = FontWeight.Medium,
    fontFamily = robotoFontFamily,
)

/**
 * X_SMALL and SMALL share a 14.dp icon; BaseTextButtonContent uses these sizes for the trailing
 * icon.
 */
fun getIconSizeFor(size: WebexButtonSize): Dp = when (size) {
    WebexButtonSize.X_SMALL, WebexButtonSize.SMALL -> 14.dp
    WebexButtonSize.MEDIUM -> 16.dp
    WebexButtonSize.LARGE -> 20.dp
}

/**
 * The icon-to-text gap is 8.dp for LARGE and 6.dp for every other size; it also feeds the start
 * padding of getWithIconContentPaddingFor.
 */
fun getIconSpacingFor(size: WebexButtonSize): Dp = if (size == WebexButtonSize.LARGE) 8.dp else 6.dp

/**
 * Only delegates to getIconSizeFor, so both names always give the same size.
 */
fun getIconSize(size: WebexButtonSize): Dp = getIconSizeFor(size)

/**
 * Only delegates to getIconSpacingFor, so the icon's right padding always equals the icon-to-text
 * spacing.
 */
fun getIconRightPadding(size: WebexButtonSize): Dp = getIconSpacingFor(size)

/**
 * Icon-button diameter per size, from 28.dp up to 64.dp.
 */
fun getIconButtonSize(size: WebexIconButtonSize): Dp = when (size) {
    WebexIconButtonSize.SMALL -> 28.dp
    WebexIconButtonSize.MEDIUM -> 32.dp
    WebexIconButtonSize.LARGE -> 40.dp
    WebexIconButtonSize.X_LARGE -> 48.dp
    WebexIconButtonSize.XX_LARGE -> 56.dp
    WebexIconButtonSize.XXX_LARGE -> 64.dp
}

/** The size of the material icon that a button of this size shows. */
@JvmName("materialIconSizeOf")
fun WebexIconButtonSize.getMaterialIconSize(): Dp = getMaterialIconSize(this)

/**
 * Icon size inside an icon button, with pairs sharing a value: SMALL and MEDIUM take 16.dp,
 * X_LARGE and XX_LARGE 24.dp. For LARGE, a 20.dp icon in a 40.dp button leaves 10.dp on each side.
 * The extension above delegates here.
 */
fun getMaterialIconSize(size: WebexIconButtonSize): Dp = when (size) {
    WebexIconButtonSize.SMALL, WebexIconButtonSize.MEDIUM -> 16.dp
    WebexIconButtonSize.LARGE -> 20.dp
    WebexIconButtonSize.X_LARGE, WebexIconButtonSize.XX_LARGE -> 24.dp
    WebexIconButtonSize.XXX_LARGE -> 28.dp
}

/** The message button's colours, with the pressed background while [isPressed]. */
fun ButtonMessageColors.getMessageButtonColors(isPressed: Boolean = false): ButtonColors = ButtonColors(
    containerColor = if (isPressed) buttonMessageBackgroundPressed else buttonMessageBackground,
    contentColor = buttonMessageIcon,
    disabledContainerColor = buttonMessageBackgroundDisabled,
    disabledContentColor = buttonMessageIconDisabled,
)

/** Content of a text button: optional icons around the label. */
@Composable
internal fun BaseTextButtonContent(
    @DrawableRes leadingIcon: Int?,
    contentDescription: String,
    buttonSize: WebexButtonSize,
    text: String,
    @DrawableRes trailingIcon: Int?,
) {
    // Order inside the button: the optional leading icon (handed to LeadingIcon with the size),
    // the text in getTextStyleFor's style, then the optional trailing icon.
    if (leadingIcon != null) LeadingIcon(leadingIcon, buttonSize)
    Text(text = text, style = getTextStyleFor(buttonSize))
    // The trailing icon gets a spacer of the icon spacing in front of it; for LARGE that is an
    // 8.dp gap before a 20.dp icon. The icon has a null content description, so accessibility
    // services skip it.
    if (trailingIcon != null) {
        Spacer(Modifier.size(getIconSpacingFor(buttonSize)))
        Icon(painter = painterResource(trailingIcon), contentDescription = null, modifier = Modifier.size(getIconSizeFor(buttonSize)))
    }
}

/**
 * Each variant reads its colours from the theme during composition and forwards them to a private
 * helper (Filled, Outlined, Ghost) or straight to a Base* composable. Many overloads only rename
 * parameters for a given caller and forward to a main variant. Most variants attach a testTag so
 * UI tests can find the button.
 */
object WebexButton {

    /**
     * The arguments go to ButtonColors in its positional order: container, content, disabled
     * container, disabled content. All four are Color, so swapping two would compile and swap the
     * colours.
     */
    private fun colorsOf(background: Color, text: Color, disabledBackground: Color, disabledText: Color) =
        ButtonColors(background, text, disabledBackground, disabledText)

    @Composable
    private fun primaryColors(): ButtonColors = WebexTeamsTheme.colors.buttonPrimaryColors.let {
        // Enabled and disabled colours come from the theme's primary group.
        colorsOf(it.buttonPrimaryBackground, it.buttonPrimaryText, it.buttonPrimaryBackgroundDisabled, it.buttonPrimaryTextDisabled)
    }

    @Composable
    private fun joinColors(): ButtonColors = WebexTeamsTheme.colors.buttonJoinColors.let {
        // The join group names its background Fill; the same fill background is also the text and
        // border colour of the outlined join variant.
        colorsOf(it.buttonJoinFillBackground, it.buttonJoinText, it.buttonJoinFillBackgroundDisabled, it.buttonJoinTextDisabled)
    }

    @Composable
    private fun cancelColors(): ButtonColors = WebexTeamsTheme.colors.buttonCancelColors.let {
        // Colours from the theme's cancel group; the outlined and ghost cancel variants use the
        // error text colour instead.
        colorsOf(it.buttonCancelBackground, it.buttonCancelText, it.buttonCancelBackgroundDisabled, it.buttonCancelTextDisabled)
    }

    @Composable
    private fun outlinedColors(text: Color): ButtonColors = WebexTeamsTheme.colors.buttonSecondaryColors.let {
        // The background is transparent in both states, so only the text and border tell them
        // apart. The disabled text always comes from the secondary group, whatever [text] is, so a
        // disabled CancelOutlinedButton does not show red text.
        colorsOf(Color.Transparent, text, Color.Transparent, it.buttonSecondaryTextDisabled)
    }

    @Composable
    private fun ghostColors(text: Color): ButtonColors = WebexTeamsTheme.colors.buttonGhostColors.let {
        // Built like outlinedColors, but the disabled text comes from the ghost group; ghost
        // buttons get no border.
        colorsOf(Color.Transparent, text, Color.Transparent, it.buttonGhostTextDisabled)
    }

    @Composable
    private fun outlinedBorder(enabled: Boolean, color: Color? = null): BorderStroke = WebexTeamsTheme.colors.buttonSecondaryColors.let {
        // The border is 1.dp wide. When disabled it is always the secondary disabled border, even
        // if [color] is given. When enabled it is [color], or the secondary border when [color] is
        // null. So CancelOutlinedButton has a red border only while enabled.
        BorderStroke(1.dp, if (!enabled) it.buttonSecondaryBorderDisabled else color ?: it.buttonSecondaryBorder)
    }

    @Composable
    private fun Filled(onClick: () -> Unit, modifier: Modifier, text: String, contentDescription: String, enabled: Boolean,
                       size: WebexButtonSize, testTag: String, colors: ButtonColors, @DrawableRes icon: Int? = null) {
        // Adds the test tag to the caller's modifier. It remembers one MutableInteractionSource
        // per call site, so the source survives recomposition. [icon] stays null unless a join
        // variant passes one.
        BaseFilledButton(onClick = onClick, modifier = modifier.testTag(testTag), text = text, contentDescription = contentDescription,
            iconId = icon, enabled = enabled, buttonSize = size, buttonColors = colors, interactionSource = remember { MutableInteractionSource() })
    }

    @Composable
    private fun Outlined(onClick: () -> Unit, modifier: Modifier, text: String, contentDescription: String, enabled: Boolean,
                         size: WebexButtonSize, testTag: String, textColor: Color, borderColor: Color? = null,
                         leading: (@Composable () -> Unit)? = null) {
        // Colours and border both follow [enabled] here, so callers choose only the text colour
        // and an optional border colour. [leading] is handed to BaseOutlinedButton as
        // leadingContent.
        BaseOutlinedButton(onClick = onClick, modifier = modifier.testTag(testTag), text = text, contentDescription = contentDescription,
            leadingContent = leading, enabled = enabled, buttonSize = size, buttonColors = outlinedColors(textColor),
            border = outlinedBorder(enabled, borderColor), interactionSource = remember { MutableInteractionSource() })
    }

    @Composable
    private fun Ghost(onClick: () -> Unit, modifier: Modifier, text: String, contentDescription: String, enabled: Boolean,
                      size: WebexButtonSize, testTag: String, textColor: Color) {
        // Ghost buttons go through BaseTextButton with ghost colours and no border argument.
        BaseTextButton(onClick = onClick, modifier = modifier.testTag(testTag), text = text, contentDescription = contentDescription,
            enabled = enabled, buttonSize = size, buttonColors = ghostColors(textColor), interactionSource = remember { MutableInteractionSource() })
    }

    /** [label] is another name for the button's text, as some screens call it. */
    @Composable
    fun PrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "", buttonText: String = text,
                      contentDescription: String = "", enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM,
                      testTag: String = "webex_primary_button", label: String = buttonText) =
        Filled(onClick, modifier, label, contentDescription, enabled, size, testTag, primaryColors())

    /** The secondary outlined button with its state named isEnabled, as the embedded app editor calls it. */
    @Composable
    fun SecondaryOutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String, isEnabled: Boolean) =
        SecondaryOutlinedButton(onClick = onClick, modifier = modifier, text = text, enabled = isEnabled)

    /** The primary button as the section picker calls it, its click named onClickAction. */
    @Composable
    fun PrimaryButton(onClickAction: () -> Unit, modifier: Modifier = Modifier, text: String, enabled: Boolean) =
        PrimaryButton(onClick = onClickAction, modifier = modifier, text = text, enabled = enabled)

    /**
     * [buttonText] defaults to [text], so callers can use either name; when both are given,
     * buttonText is shown.
     */
    @Composable
    fun JoinButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "", buttonText: String = text,
                   contentDescription: String = "", enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM,
                   testTag: String = "webex_join_button") =
        Filled(onClick, modifier, buttonText, contentDescription, enabled, size, testTag, joinColors())

    /**
     * A non-null [onClickListener] replaces [onClick], and a non-null [automationTag] replaces
     * [testTag]. [icon] is required and reaches Filled as the button's drawable.
     */
    @Composable
    fun JoinButtonWithIcon(onClick: () -> Unit = {}, @DrawableRes icon: Int, modifier: Modifier = Modifier, text: String = "",
                           contentDescription: String = "", enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM,
                           testTag: String = "webex_join_button_icon",
                           onClickListener: (() -> Unit)? = null, automationTag: String? = null) =
        Filled(onClickListener ?: onClick, modifier, text, contentDescription, enabled, size, automationTag ?: testTag, joinColors(), icon)

    /** A join button drawn outlined, with a leading icon. */
    @Composable
    fun JoinOutlinedButtonWithIcon(onClickListener: () -> Unit, @DrawableRes icon: Int, modifier: Modifier = Modifier, text: String = "",
                                   contentDescription: String = "", enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM,
                                   automationTag: String = "webex_join_outlined_button_icon") =
        Outlined(onClickListener, modifier, text, contentDescription, enabled, size, automationTag,
            WebexTeamsTheme.colors.buttonJoinColors.buttonJoinFillBackground, WebexTeamsTheme.colors.buttonJoinColors.buttonJoinFillBackground) {
            // The join fill background is passed above as both text and border colour, so when
            // enabled this outlines the filled join colour. When disabled, outlinedColors and
            // outlinedBorder switch to the secondary disabled colours.
            JoinOutlinedButtonWithIconContent(icon, size)
        }

    /** The join button with a [tooltip], which it says to accessibility services. */
    @Composable
    fun JoinButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String, tooltip: String, enabled: Boolean = true) =
        JoinButton(onClick, modifier, text, contentDescription = tooltip, enabled = enabled)

    /** The cancel button with a [tooltip], which it says to accessibility services. */
    @Composable
    fun CancelButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String, tooltip: String, enabled: Boolean = true) =
        CancelButton(onClick, modifier, text, contentDescription = tooltip, enabled = enabled)

    /**
     * As with JoinButton, [buttonText] defaults to [text] and wins when both are set.
     */
    @Composable
    fun CancelButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "", buttonText: String = text,
                     contentDescription: String = "", enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM,
                     testTag: String = "webex_cancel_button") =
        Filled(onClick, modifier, buttonText, contentDescription, enabled, size, testTag, cancelColors())

    /**
     * getMessageButtonColors runs with its default isPressed = false, so this button always uses
     * the unpressed message background. [colors] lets a caller supply another message colour
     * group.
     */
    @Composable
    fun MessageButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "", contentDescription: String = "",
                      enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM, testTag: String = "webex_message_button",
                      colors: ButtonMessageColors = WebexTeamsTheme.colors.buttonMessageColors) =
        Filled(onClick, modifier, text, contentDescription, enabled, size, testTag, colors.getMessageButtonColors())

    /**
     * [isEnable] defaults to [enabled] and is the value actually used, so isEnable = false
     * disables the button even when enabled is true.
     */
    @Composable
    fun SecondaryOutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "", buttonText: String = text,
                                contentDescription: String = "", enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM,
                                testTag: String = "webex_secondary_outlined_button", isEnable: Boolean = enabled) =
        Outlined(onClick, modifier, buttonText, contentDescription, isEnable, size, testTag,
            WebexTeamsTheme.colors.buttonSecondaryColors.buttonSecondaryText)

    /**
     * [buttonIcon] defaults to [icon], which defaults to 0, and buttonIcon is what reaches
     * SecondaryOutlinedButtonWithIconContent as leading content. buttonText likewise wins over
     * text.
     */
    @Composable
    fun SecondaryOutlinedButtonWithIcon(onClick: () -> Unit, @DrawableRes icon: Int = 0, modifier: Modifier = Modifier, text: String = "",
                                        contentDescription: String = "", enabled: Boolean = true,
                                        size: WebexButtonSize = WebexButtonSize.MEDIUM, testTag: String = "webex_secondary_outlined_button_icon",
                                        buttonText: String = text, @DrawableRes buttonIcon: Int = icon) =
        Outlined(onClick, modifier, buttonText, contentDescription, enabled, size, testTag,
            WebexTeamsTheme.colors.buttonSecondaryColors.buttonSecondaryText) { SecondaryOutlinedButtonWithIconContent(buttonIcon, size) }

    @Composable
    fun CancelOutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "", buttonText: String = text,
                             contentDescription: String = "", enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM,
                             testTag: String = "webex_cancel_outlined_button") {
        // The theme's error text colour serves as both the text and the border colour.
        val red = WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal
        // The border is red only while enabled; when disabled, outlinedBorder and outlinedColors
        // switch to the secondary disabled colours.
        Outlined(onClick, modifier, buttonText, contentDescription, enabled, size, testTag, red, red)
    }

    /**
     * Plain ghost: transparent, borderless, in the ghost text colour.
     */
    @Composable
    fun GhostButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "", contentDescription: String = "",
                    enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM, testTag: String = "webex_ghost_button") =
        Ghost(onClick, modifier, text, contentDescription, enabled, size, testTag, WebexTeamsTheme.colors.buttonGhostColors.buttonGhostText)

    /**
     * Differs from GhostButton only in its text colour, the ghost accent colour, and in its test
     * tag.
     */
    @Composable
    fun GhostAccentButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "", contentDescription: String = "",
                          enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM, testTag: String = "webex_ghost_accent_button") =
        Ghost(onClick, modifier, text, contentDescription, enabled, size, testTag, WebexTeamsTheme.colors.buttonGhostColors.buttonGhostAccentText)

    /**
     * Uses the error text colour while enabled; when disabled, ghostColors still gives it the
     * ghost disabled text colour.
     */
    @Composable
    fun GhostCancelButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String = "", contentDescription: String = "",
                          enabled: Boolean = true, size: WebexButtonSize = WebexButtonSize.MEDIUM, testTag: String = "webex_ghost_cancel_button") =
        Ghost(onClick, modifier, text, contentDescription, enabled, size, testTag, WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal)

    // Icon-only buttons: the drawable is tinted (Icon) or drawn in its own colours (Image).

    @Composable
    private fun iconColors(background: Color, content: Color): IconButtonColors = IconButtonDefaults.iconButtonColors(
        containerColor = background, contentColor = content,
        disabledContainerColor = background, disabledContentColor = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryDisabled,
    )

    /**
     * Icon buttons take their flag as [enable] and default to LARGE, a 40.dp button. iconColors
     * keeps the same background when disabled and switches only the content to the theme's
     * secondary disabled text colour.
     */
    @Composable
    fun PrimaryIconButton(onClick: () -> Unit, @DrawableRes icon: Int, contentDescription: String, modifier: Modifier = Modifier,
                          enable: Boolean = true, size: WebexIconButtonSize = WebexIconButtonSize.LARGE, testTag: String = "webex_primary_icon_button") =
        WebexTeamsTheme.colors.buttonPrimaryColors.let {
            BaseFilledIconButton(onClick = onClick, iconId = icon, contentDescription = contentDescription, modifier = modifier.testTag(testTag),
                enabled = enable, buttonSize = size, iconButtonColors = iconColors(it.buttonPrimaryBackground, it.buttonPrimaryText), interactionSource = remember { MutableInteractionSource() })
        }

    /**
     * Join counterpart of PrimaryIconButton, built from the join fill background and the join text
     * colour.
     */
    @Composable
    fun JoinIconButton(onClick: () -> Unit, @DrawableRes icon: Int, contentDescription: String, modifier: Modifier = Modifier,
                       enable: Boolean = true, size: WebexIconButtonSize = WebexIconButtonSize.LARGE, testTag: String = "webex_join_icon_button") =
        WebexTeamsTheme.colors.buttonJoinColors.let {
            BaseFilledIconButton(onClick = onClick, iconId = icon, contentDescription = contentDescription, modifier = modifier.testTag(testTag),
                enabled = enable, buttonSize = size, iconButtonColors = iconColors(it.buttonJoinFillBackground, it.buttonJoinText), interactionSource = remember { MutableInteractionSource() })
        }

    /**
     * [drawableId] defaults to [icon] and is the one drawn; icon itself defaults to 0.
     */
    @Composable
    fun CancelIconButton(onClick: () -> Unit, @DrawableRes icon: Int = 0, contentDescription: String, modifier: Modifier = Modifier,
                         enable: Boolean = true, size: WebexIconButtonSize = WebexIconButtonSize.LARGE, testTag: String = "webex_cancel_icon_button",
                         @DrawableRes drawableId: Int = icon) =
        WebexTeamsTheme.colors.buttonCancelColors.let {
            BaseFilledIconButton(onClick = onClick, iconId = drawableId, contentDescription = contentDescription, modifier = modifier.testTag(testTag),
                enabled = enable, buttonSize = size, iconButtonColors = iconColors(it.buttonCancelBackground, it.buttonCancelText), interactionSource = remember { MutableInteractionSource() })
        }

    /**
     * Only containerColor and contentColor of [colors] are read. When disabled, the button keeps
     * that container colour, and iconColors supplies the disabled content colour.
     */
    @Composable
    fun MessageIconButton(onClick: () -> Unit, @DrawableRes icon: Int, contentDescription: String, modifier: Modifier = Modifier,
                          enable: Boolean = true, size: WebexIconButtonSize = WebexIconButtonSize.LARGE,
                          colors: ButtonColors = WebexTeamsTheme.colors.buttonMessageColors.getMessageButtonColors(),
                          testTag: String = "webex_message_icon_button") =
        BaseFilledIconButton(onClick = onClick, iconId = icon, contentDescription = contentDescription, modifier = modifier.testTag(testTag),
            enabled = enable, buttonSize = size, iconButtonColors = iconColors(colors.containerColor, colors.contentColor), interactionSource = remember { MutableInteractionSource() })

    /** The message icon button in the colours of a message-button colour group. */
    @Composable
    fun MessageIconButton(onClick: () -> Unit, @DrawableRes icon: Int = 0, contentDescription: String, modifier: Modifier = Modifier,
                          enable: Boolean = true, size: WebexIconButtonSize = WebexIconButtonSize.LARGE,
                          colors: ButtonMessageColors, testTag: String = "webex_message_icon_button", @DrawableRes iconRes: Int = icon) =
        MessageIconButton(onClick, iconRes, contentDescription, modifier, enable, size, colors.getMessageButtonColors(), testTag)

    /**
     * Transparent, with a border from outlinedBorder(enable). With no colour given, that is the
     * secondary border when enabled and the secondary disabled border when disabled. The size is
     * passed as iconButtonSize here, unlike the filled icon buttons.
     */
    @Composable
    fun SecondaryOutlinedIconButton(onClick: () -> Unit, @DrawableRes drawableId: Int, contentDescription: String = "",
                                    modifier: Modifier = Modifier, enable: Boolean = true,
                                    size: WebexIconButtonSize = WebexIconButtonSize.LARGE, testTag: String = "webex_outlined_icon_button") =
        BaseOutlinedIconButton(onClick = onClick, iconId = drawableId, contentDescription = contentDescription, modifier = modifier.testTag(testTag),
            enabled = enable, iconButtonSize = size, iconButtonColors = iconColors(Color.Transparent, WebexTeamsTheme.colors.buttonSecondaryColors.buttonSecondaryText),
            border = outlinedBorder(enable), interactionSource = remember { MutableInteractionSource() })

    /**
     * [drawableId] defaults to [icon] and is what BaseOutlinedImageButton receives. The colours
     * and border match SecondaryOutlinedIconButton.
     */
    @Composable
    fun SecondaryOutlinedImageButton(onClick: () -> Unit, @DrawableRes icon: Int = 0, contentDescription: String = "",
                                     modifier: Modifier = Modifier, enable: Boolean = true,
                                     size: WebexIconButtonSize = WebexIconButtonSize.LARGE, testTag: String = "webex_outlined_image_button",
                                     @DrawableRes drawableId: Int = icon) =
        BaseOutlinedImageButton(onClick = onClick, imageId = drawableId, contentDescription = contentDescription, modifier = modifier.testTag(testTag),
            enabled = enable, iconButtonSize = size, iconButtonColors = iconColors(Color.Transparent, WebexTeamsTheme.colors.buttonSecondaryColors.buttonSecondaryText),
            border = outlinedBorder(enable), interactionSource = remember { MutableInteractionSource() })

    /**
     * Image form of PrimaryIconButton: the same primary background and text colours, passed to
     * BaseImageButton with imageId instead of iconId.
     */
    @Composable
    fun PrimaryImageButton(onClick: () -> Unit, @DrawableRes drawableId: Int, contentDescription: String,
                           modifier: Modifier = Modifier, enable: Boolean = true,
                           size: WebexIconButtonSize = WebexIconButtonSize.LARGE, testTag: String = "webex_primary_image_button") =
        WebexTeamsTheme.colors.buttonPrimaryColors.let {
            BaseImageButton(onClick = onClick, imageId = drawableId, contentDescription = contentDescription, modifier = modifier.testTag(testTag),
                enabled = enable, buttonSize = size, iconButtonColors = iconColors(it.buttonPrimaryBackground, it.buttonPrimaryText), interactionSource = remember { MutableInteractionSource() })
        }

    /** The same, with the icon passed as [iconRes]. */
    @Composable
    fun GhostIconButton(onClick: () -> Unit, contentDescription: String, size: WebexIconButtonSize, @DrawableRes iconRes: Int, modifier: Modifier = Modifier) =
        GhostIconButton(onClick = onClick, icon = iconRes, contentDescription = contentDescription, modifier = modifier, size = size)

    /**
     * The main ghost icon button, which the iconRes and drawableId overloads also reach: a
     * transparent background with the ghost text colour as content.
     */
    @Composable
    fun GhostIconButton(onClick: () -> Unit, @DrawableRes icon: Int, contentDescription: String = "", modifier: Modifier = Modifier,
                        enabled: Boolean = true, size: WebexIconButtonSize = WebexIconButtonSize.LARGE, testTag: String = "webex_ghost_icon_button") =
        BaseIconButton(onClick = onClick, iconId = icon, contentDescription = contentDescription, modifier = modifier.testTag(testTag),
            enabled = enabled, buttonSize = size, iconButtonColors = iconColors(Color.Transparent, WebexTeamsTheme.colors.buttonGhostColors.buttonGhostText), interactionSource = remember { MutableInteractionSource() })

    /**
     * Image form of GhostIconButton with the same colours; the header overload that names its size
     * intent forwards here.
     */
    @Composable
    fun GhostImageButton(onClick: () -> Unit, @DrawableRes icon: Int, contentDescription: String = "", modifier: Modifier = Modifier,
                         enabled: Boolean = true, size: WebexIconButtonSize = WebexIconButtonSize.LARGE, testTag: String = "webex_ghost_image_button") =
        BaseImageButton(onClick = onClick, imageId = icon, contentDescription = contentDescription, modifier = modifier.testTag(testTag),
            enabled = enabled, buttonSize = size, iconButtonColors = iconColors(Color.Transparent, WebexTeamsTheme.colors.buttonGhostColors.buttonGhostText), interactionSource = remember { MutableInteractionSource() })

    /** A join-coloured icon button in the form the conversation header draws it, its label under it when [showLabel]. */
    @Composable
    fun JoinIconButton(onClick: () -> Unit, showLabel: Boolean, contentDescription: String, intent: WebexIconButtonSize,
                       @DrawableRes drawableId: Int, label: String, buttonColors: ButtonJoinColors) =
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The caller's [label] becomes only the test tag. No enabled argument is passed, so
            // BaseFilledIconButton's own default applies, and [intent] is the size.
            BaseFilledIconButton(onClick = onClick, iconId = drawableId, contentDescription = contentDescription, modifier = Modifier.testTag(label),
                buttonSize = intent, iconButtonColors = iconColors(buttonColors.buttonJoinFillBackground, buttonColors.buttonJoinText),
                interactionSource = remember { MutableInteractionSource() })
            // The caption shown under the button is [contentDescription] at 11.sp, not [label].
            if (showLabel) Text(contentDescription, fontSize = 11.sp)
        }

    /** The join button in the header's form: [title] with the video icon unless not [showIcon]. */
    @Composable
    fun JoinButton(onClick: () -> Unit, title: String, joinActionA11yInfo: String, buttonColors: ButtonJoinColors, showIcon: Boolean) =
        Filled(onClick, Modifier, title, joinActionA11yInfo, true, WebexButtonSize.MEDIUM, "webex_join_button",
            colorsOf(buttonColors.buttonJoinFillBackground, buttonColors.buttonJoinText, buttonColors.buttonJoinFillBackgroundDisabled, buttonColors.buttonJoinTextDisabled),
            if (showIcon) com.daltadex.teams.palette.R.drawable.ic_video_plus_bold else null)

    /** A join-coloured icon button with a count over its corner (the header's active meetings). */
    @Composable
    fun JoinIconWithBadgeButton(onClick: () -> Unit, isEnabled: Boolean, contentDescription: String, testTag: String,
                                buttonSize: WebexIconButtonSize, @DrawableRes drawableRes: Int, colors: ButtonJoinColors,
                                badgeText: String, modifier: Modifier = Modifier) =
        BadgedBox(badge = { Badge { JoinIconWithBadgeButtonBadgeContent(badgeText) } }, modifier = modifier) {
            // The caller's modifier goes on the BadgedBox and the test tag on the inner button, so
            // tests find the button itself. The badge shows badgeText through
            // JoinIconWithBadgeButtonBadgeContent.
            BaseFilledIconButton(onClick = onClick, iconId = drawableRes, contentDescription = contentDescription, modifier = Modifier.testTag(testTag),
                enabled = isEnabled, buttonSize = buttonSize, iconButtonColors = iconColors(colors.buttonJoinFillBackground, colors.buttonJoinText),
                interactionSource = remember { MutableInteractionSource() })
        }

    /** The ghost image button in the form the conversation header uses ([intent] is its size). */
    @Composable
    fun GhostImageButton(onClick: () -> Unit, modifier: Modifier = Modifier, contentDescription: String, intent: WebexIconButtonSize,
                         @DrawableRes drawableId: Int) =
        GhostImageButton(onClick = onClick, icon = drawableId, contentDescription = contentDescription, modifier = modifier, size = intent)

    /** The primary button in the form the PIN screen calls it, in cobranded colours ([customColors]). */
    @Composable
    fun PrimaryButton(label: String, isEnabled: Boolean, customColors: ButtonPrimaryColors, onClick: () -> Unit) =
        Filled(onClick, Modifier, label, "", isEnabled, WebexButtonSize.MEDIUM, "webex_primary_button",
            colorsOf(customColors.buttonPrimaryBackground, customColors.buttonPrimaryText,
                customColors.buttonPrimaryBackgroundDisabled, customColors.buttonPrimaryTextDisabled))

    @Composable
    fun SecondaryOutlinedButton(modifier: Modifier = Modifier, isEnabled: Boolean = true, label: String, onClick: () -> Unit) =
        SecondaryOutlinedButton(onClick = onClick, modifier = modifier, text = label, enabled = isEnabled)

    /** The primary button in cobranded colours ([buttonPrimaryColors]). */
    @Composable
    fun PrimaryButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, buttonPrimaryColors: ButtonPrimaryColors) =
        Filled(onClick, modifier, text, "", true, WebexButtonSize.MEDIUM, "webex_primary_button",
            colorsOf(buttonPrimaryColors.buttonPrimaryBackground, buttonPrimaryColors.buttonPrimaryText,
                buttonPrimaryColors.buttonPrimaryBackgroundDisabled, buttonPrimaryColors.buttonPrimaryTextDisabled))
    /**
     * A round avatar button in [backgroundColor]: the first [letter] of a name in [letterColor], or
     * a lock when [isLocked].
     */
    @Composable
    fun AvatarWithCharacterButton(
        onClick: () -> Unit,
        backgroundColor: Color,
        modifier: Modifier = Modifier,
        letter: String = "",
        letterColor: Color = Color.White,
        isLocked: Boolean = false,
    ) {
        // A fixed 40.dp box wrapped by the caller's modifier. clip comes before background and
        // clickable, so the fill and the click indication are drawn inside the circle.
        androidx.compose.foundation.layout.Box(
            modifier = modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(backgroundColor)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // The lock replaces the letter entirely. It is tinted white whatever [letterColor] is
            // and has no content description.
            if (isLocked) {
                Icon(Icons.Filled.Lock, contentDescription = null, tint = Color.White)
            } else {
                // [letter] is drawn as given, and nothing here cuts it to one character, so any
                // shortening must happen before it is passed.
                Text(text = letter, color = letterColor, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    /** The ghost icon button in the form that names its icon drawableId. */
    @Composable
    fun GhostIconButton(
        onClick: () -> Unit,
        @DrawableRes drawableId: Int,
        modifier: Modifier = Modifier,
        size: WebexIconButtonSize = WebexIconButtonSize.LARGE,
        contentDescription: String = "",
    ) = GhostIconButton(onClick = onClick, icon = drawableId, contentDescription = contentDescription, modifier = modifier, size = size)
}
