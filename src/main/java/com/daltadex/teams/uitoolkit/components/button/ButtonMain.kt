/*
 * Builds the toolkit's Compose buttons in two families. The internal Base* functions wrap the
 * Material3 button and icon-button composables, and they size them through the size, padding,
 * text-style and icon lookups keyed on WebexButtonSize or WebexIconButtonSize. The public Webex*
 * functions route through the private WebexTeamsButton. WebexTeamsButton draws a Surface and picks
 * the background itself from WebexButtonStyle and the pressed state it collects from the
 * interaction source. Every variant captures LocalContext during composition, and on each click it
 * runs WebexToolkitUtils.addAudioOnClick before the caller's onClick.
 */
package com.daltadex.teams.uitoolkit.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.WebexToolkitUtils
import com.daltadex.teams.uitoolkit.theme.transparent

/**
 * Filled Material3 button with an optional leading drawable and a text label, sized by buttonSize.
 * The caller supplies colors and the interaction source, so any press-state styling stays with the
 * caller.
 */
@Composable
internal fun BaseFilledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    contentDescription: String = "",
    @DrawableRes iconId: Int? = null,
    enabled: Boolean = true,
    buttonSize: WebexButtonSize,
    buttonColors: ButtonColors,
    interactionSource: MutableInteractionSource
) {
    // LocalContext can only be read during composition, so it is captured here for the click
    // lambda, which runs outside composition.
    val context = LocalContext.current
    // Used below as a minimum height through heightIn, so larger content can still grow the
    // button.
    val buttonHeight = getButtonSize(buttonSize)
    // An icon switches to the with-icon padding set for the same size, which leaves room for the
    // icon and the spacer drawn in the content.
    val buttonContentPadding =
        if (iconId != null) { getWithIconContentPaddingFor(buttonSize) } else { getContentPaddingFor(buttonSize) }

    // The click wrapper runs addAudioOnClick first and then the caller's handler, for every
    // enabled click.
    Button(
        modifier = modifier.heightIn(min = buttonHeight).semantics {
            this.contentDescription = contentDescription
        },
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        enabled = enabled,
        colors = buttonColors,
        contentPadding = buttonContentPadding,
        interactionSource = interactionSource,
    ) {
        // The icon's contentDescription is null, so screen readers take their label from the
        // button-level semantics set above.
        if (iconId != null) {
            Icon(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.size(getIconSizeFor(buttonSize)),
            )
            // Spacer sized by getIconSpacingFor keeps a fixed gap between icon and label for each
            // button size.
            Spacer(Modifier.size(getIconSpacingFor(buttonSize)))
        }
        Text(
            text = text,
            style = getTextStyleFor(buttonSize),
        )
    }
}

/**
 * Outlined Material3 button whose leading slot takes any composable, for example LeadingIcon or
 * LeadingImage below, which draw their own spacer after the graphic.
 */
@Composable
internal fun BaseOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    contentDescription: String = "",
    leadingContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    buttonSize: WebexButtonSize,
    buttonColors: ButtonColors,
    border: BorderStroke,
    interactionSource: MutableInteractionSource
) {
    val context = LocalContext.current
    val buttonHeight = getButtonSize(buttonSize)
    // Any non-null leadingContent selects the with-icon padding, whatever it actually draws.
    val buttonContentPadding =
        if (leadingContent != null) { getWithIconContentPaddingFor(buttonSize) } else {
            getContentPaddingFor(buttonSize)
        }

    // mergeDescendants makes the button and its children one accessibility node. A non-empty
    // contentDescription becomes that node's label, and an empty one leaves the merged text as the
    // label.
    OutlinedButton(
        modifier = modifier.heightIn(min = buttonHeight).semantics(mergeDescendants = true) {
            // manually description text
            if (contentDescription.isNotEmpty()) {
                this.contentDescription = contentDescription
            }
        },
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        enabled = enabled,
        colors = buttonColors,
        border = border,
        contentPadding = buttonContentPadding,
        interactionSource = interactionSource,
    ) {
        // Drawn before the text, so in a left-to-right layout it sits to the label's start.
        leadingContent?.let {
            it()
        }
        // When a description is given, the text is hidden from accessibility so the merged node is
        // not read twice. With contentDescription "" nothing is hidden, and the label text is what
        // gets announced.
        Text(
            text = text,
            modifier = Modifier.semantics {
                // hide text as the content already been described on button level
                if (contentDescription.isNotEmpty()) {
                    invisibleToUser()
                }
            },
            style = getTextStyleFor(buttonSize),
        )
    }
}

/**
 * Text-style Material3 button with optional leading and trailing drawables, whose content is
 * delegated to BaseTextButtonContent.
 */
@Composable
internal fun BaseTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    contentDescription: String = "",
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    enabled: Boolean = true,
    buttonSize: WebexButtonSize,
    buttonColors: ButtonColors,
    interactionSource: MutableInteractionSource
) {
    val context = LocalContext.current
    val buttonHeight = getButtonSize(buttonSize)
    // Padding depends on which icons are present: both icons give the left-and-right set, a
    // leading icon alone gives the with-icon set, and a trailing icon alone falls through to the
    // plain set, like no icons at all.
    val buttonContentPadding =
        if (leadingIcon != null && trailingIcon != null) {
            getWithLeftAndRightIconContentPaddingFor(buttonSize)
        } else if (leadingIcon != null) {
            getWithIconContentPaddingFor(buttonSize)
        } else {
            getContentPaddingFor(buttonSize)
        }

    TextButton(
        modifier = modifier.heightIn(min = buttonHeight).semantics {
            this.contentDescription = contentDescription
        },
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        enabled = enabled,
        colors = buttonColors,
        contentPadding = buttonContentPadding,
        interactionSource = interactionSource,
    ) {
        // Receives both icon ids, the description and the size, so the icon layout is decided
        // there and not here.
        BaseTextButtonContent(leadingIcon, contentDescription, buttonSize, text, trailingIcon)
    }
}

/**
 * Leading slot helper: a decorative Icon followed by a size-dependent spacer. Icon tints the
 * drawable with the current content color.
 */
@Composable
internal fun LeadingIcon(@DrawableRes iconId: Int, buttonSize: WebexButtonSize) {
    Icon(
        painter = painterResource(iconId),
        contentDescription = null,
        modifier = Modifier.size(getIconSizeFor(buttonSize)),
    )
    Spacer(Modifier.size(getIconSpacingFor(buttonSize)))
}

/**
 * Same layout as LeadingIcon but with Image, which draws the drawable in its own colors without
 * tinting.
 */
@Composable
internal fun LeadingImage(@DrawableRes imageId: Int, buttonSize: WebexButtonSize) {
    Image(
        painter = painterResource(imageId),
        contentDescription = null,
        modifier = Modifier.size(getIconSizeFor(buttonSize)),
    )
    Spacer(Modifier.size(getIconSpacingFor(buttonSize)))
}

/**
 * Filled circular icon-only button. getIconButtonSize sets the outer button size and
 * getMaterialIconSize sets the glyph size inside it, and the description goes on the Icon, which
 * carries the only label here.
 */
@Composable
internal fun BaseFilledIconButton(
    onClick: () -> Unit,
    @DrawableRes iconId: Int,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: WebexIconButtonSize,
    iconButtonColors: IconButtonColors,
    interactionSource: MutableInteractionSource
) {
    val context = LocalContext.current
    FilledIconButton(
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        modifier = modifier.size(getIconButtonSize(buttonSize)),
        enabled = enabled,
        colors = iconButtonColors,
        interactionSource = interactionSource,
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = contentDescription,
            modifier = Modifier.size(getMaterialIconSize(buttonSize)),
        )
    }
}

/**
 * Same as BaseFilledIconButton except the drawable is drawn with Image, which keeps its original
 * colors.
 */
@Composable
internal fun BaseFilledImageButton(
    onClick: () -> Unit,
    @DrawableRes iconId: Int,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonSize: WebexIconButtonSize,
    iconButtonColors: IconButtonColors,
    interactionSource: MutableInteractionSource
) {
    val context = LocalContext.current
    FilledIconButton(
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        modifier = modifier.size(getIconButtonSize(buttonSize)),
        enabled = enabled,
        colors = iconButtonColors,
        interactionSource = interactionSource,
    ) {
        Image(
            painter = painterResource(iconId),
            contentDescription = contentDescription,
            modifier = Modifier.size(getMaterialIconSize(buttonSize)),
        )
    }
}

/**
 * Outlined icon-only button; the caller provides the border and colors, and the icon carries the
 * accessibility label.
 */
@Composable
internal fun BaseOutlinedIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    @DrawableRes iconId: Int,
    enabled: Boolean = true,
    iconButtonSize: WebexIconButtonSize,
    iconButtonColors: IconButtonColors,
    border: BorderStroke,
    interactionSource: MutableInteractionSource
) {
    val context = LocalContext.current
    OutlinedIconButton(
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        modifier = modifier.size(getIconButtonSize(iconButtonSize)),
        enabled = enabled,
        colors = iconButtonColors,
        border = border,
        interactionSource = interactionSource,
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = contentDescription,
            modifier = Modifier.size(getMaterialIconSize(iconButtonSize)),
        )
    }
}

/**
 * Outlined counterpart that draws an untinted Image; both sizes come from iconButtonSize.
 */
@Composable
internal fun BaseOutlinedImageButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    @DrawableRes imageId: Int,
    enabled: Boolean = true,
    iconButtonSize: WebexIconButtonSize,
    iconButtonColors: IconButtonColors,
    border: BorderStroke,
    interactionSource: MutableInteractionSource
) {
    val context = LocalContext.current
    OutlinedIconButton(
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        modifier = modifier.size(getIconButtonSize(iconButtonSize)),
        enabled = enabled,
        colors = iconButtonColors,
        border = border,
        interactionSource = interactionSource,
    ) {
        Image(
            painter = painterResource(imageId),
            contentDescription = contentDescription,
            modifier = Modifier.size(getMaterialIconSize(iconButtonSize)),
        )
    }
}

/**
 * Borderless icon-only button, sized the same way as the filled and outlined variants.
 */
@Composable
internal fun BaseIconButton(
    onClick: () -> Unit,
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    enabled: Boolean = true,
    buttonSize: WebexIconButtonSize,
    iconButtonColors: IconButtonColors,
    interactionSource: MutableInteractionSource
) {
    val context = LocalContext.current
    IconButton(
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        modifier = modifier.size(getIconButtonSize(buttonSize)),
        enabled = enabled,
        colors = iconButtonColors,
        interactionSource = interactionSource,
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = contentDescription,
            modifier = Modifier.size(getMaterialIconSize(buttonSize)),
        )
    }
}

/**
 * Borderless image-only button; with the default empty contentDescription, the image has an empty
 * label.
 */
@Composable
internal fun BaseImageButton(
    onClick: () -> Unit,
    @DrawableRes imageId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    enabled: Boolean = true,
    buttonSize: WebexIconButtonSize,
    iconButtonColors: IconButtonColors,
    interactionSource: MutableInteractionSource
) {
    val context = LocalContext.current
    IconButton(
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        modifier = modifier.size(getIconButtonSize(buttonSize)),
        enabled = enabled,
        colors = iconButtonColors,
        interactionSource = interactionSource,
    ) {
        Image(
            painter = painterResource(imageId),
            contentDescription = contentDescription,
            modifier = Modifier.size(getMaterialIconSize(buttonSize)),
        )
    }
}

/**
 * Public text button styled entirely by WebexButtonStyle; the label uses the style's text style,
 * not a size lookup.
 */
@Composable
fun WebexTextButton(
    onClick: () -> Unit,
    text: String,
    contentDescription: String,
    buttonStyle: WebexButtonStyle,
    modifier: Modifier,
    enabled: Boolean = true
) {
    WebexTeamsButton(
        onClick = onClick,
        contentDescription = contentDescription,
        modifier = modifier,
        enabled = enabled,
        buttonStyle = buttonStyle,
    ) {
        Text(text = text, style = buttonStyle.buttonTextStyle)
    }
}

/**
 * Public button that hosts arbitrary content inside a wrap-content Box aligned to its top start.
 * The Box lets the content use BoxScope while it sits in WebexTeamsButton's centered Row.
 */
@Composable
fun WebexButtonWithCustomContent(
    onClick: () -> Unit,
    contentDescription: String,
    buttonStyle: WebexButtonStyle,
    modifier: Modifier,
    enabled: Boolean = true,
    customContent: @Composable BoxScope.() -> Unit,
){
    WebexTeamsButton(
        onClick = onClick,
        contentDescription = contentDescription,
        modifier = modifier,
        enabled = enabled,
        buttonStyle = buttonStyle
    ) {
        Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.TopStart){
            customContent()
        }
    }
}

/**
 * Shared body for the public buttons. The default interaction source is remembered, so press state
 * survives recomposition, and that same source feeds both the pressed-color lookup and the
 * Surface.
 */
@Composable
private fun WebexTeamsButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember{ MutableInteractionSource() },
    buttonStyle: WebexButtonStyle,
    testTag: String = "webex_teams_button",
    content: @Composable RowScope.() -> Unit
){
    // Recomposes whenever the Surface reports a press starting or ending through the shared
    // interactionSource.
    val isPressed: Boolean by interactionSource.collectIsPressedAsState()
    val context = LocalContext.current
    // Background choice, for example: enabled and pressed gives pressedStateBackgroundColor,
    // enabled and released gives backgroundColor, and disabled gives disabledBackgroundColor
    // whatever the press state. The content color is derived from this value.
    val contentComposed =
        if (enabled) {
            if (isPressed) {
                buttonStyle.pressedStateBackgroundColor
            } else {
                buttonStyle.backgroundColor
            }
        } else {
            buttonStyle.disabledBackgroundColor
        }
    val shape = buttonStyle.shape
    val border = buttonStyle.border

    // The modifier clips to the style's shape before painting the background, so the color fills
    // only the shape. Surface color is transparent, so that modifier background is what shows.
    // semantics(true) merges the children and marks the node with the Button role.
    Surface(modifier = modifier
        .testTag(testTag)
        .clip(shape)
        .background(contentComposed)
        .semantics(true) {
            role = Role.Button
        },
        onClick = {
            WebexToolkitUtils.addAudioOnClick(context)
            onClick()
        },
        enabled = enabled,
        shape = shape,
        color = transparent,
        contentColor = contentColorFor(contentComposed),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border =  border,
        interactionSource = interactionSource) {

        // Enforces Material's default minimum button size and draws the ripple from the shared
        // interaction source, before the style's content padding is applied.
        Row(
            modifier =
            Modifier.defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
                .indication(interactionSource, ripple())
                .padding(buttonStyle.contentPadding)
                .semantics {
                    // The description is set on the row inside the merged Surface node, so it
                    // becomes part of the button's single accessibility label.
                    this.contentDescription = contentDescription
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            content()
        }
    }
}

/**
 * Public button with the text first and a tinted icon after it. buttonSize affects only the icon's
 * start padding and size, and the text style still comes from buttonStyle.
 */
@Composable
fun WebexRightIconAndTextButton(
    onClick: () -> Unit,
    text: String,
    contentDescription: String,
    buttonStyle: WebexButtonStyle,
    buttonSize: WebexButtonSize,
    modifier: Modifier,
    @DrawableRes iconId: Int,
    tint: Color,
    enabled: Boolean = true,
    testTag: String = "webex_button_icon"

) {
    WebexTeamsButton(
        onClick = onClick,
        contentDescription = contentDescription,
        modifier = modifier,
        enabled = enabled,
        buttonStyle = buttonStyle
    ) {
        Text(text = text, style = buttonStyle.buttonTextStyle)
        // The testTag parameter is applied to this icon, not the button; the button keeps
        // WebexTeamsButton's default tag.
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier =
            Modifier.padding(start = getIconRightPadding(buttonSize))
                .size(getIconSize(buttonSize))
                .testTag(testTag),
            tint = tint,
        )
    }
}
