/*
 * The toolkit's text composables. PrimaryText and SecondaryText draw a string or annotated string
 * in the theme's primary or secondary text colour at a FontSize; the others combine a title with a
 * subtitle or an icon. A clickable text becomes one button for accessibility; a heading is marked
 * as one.
 */
package com.daltadex.teams.uitoolkit.components.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getDefaultTextStyle

/**
 * Draws the toolkit's text. Every overload ends in the private BaseText, which applies the Roboto
 * style for a FontSize (or a caller's style), the resolved colour, and optional click and heading
 * semantics. The string PrimaryText resolves its alias parameters and may add a trailing arrow,
 * then hands an AnnotatedString to the annotated PrimaryText. That overload picks the colour from
 * an explicit colour, the enabled state or the theme. SecondaryText and its variants do the same
 * in the secondary colour, with no click or heading. The title composables arrange PrimaryText and
 * SecondaryText in rows and columns with icons, and put any click on the row or the icon rather
 * than the text.
 */
object WebexText {

    /**
     * Several parameters are aliases chained by their defaults: size to fontSize, color to
     * fontColor to textColor, and textAlign to alignmentText. The last name in each chain decides
     * when several are passed.
     */
    @Composable
    fun PrimaryText(
        text: String,
        modifier: Modifier = Modifier,
        size: FontSize = FontSize.MEDIUM,
        fontSize: FontSize = size,
        color: Color = Color.Unspecified,
        fontColor: Color = color,
        fontWeight: FontWeight? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
        enabled: Boolean = true,
        isClickable: Boolean = false,
        isHeading: Boolean = false,
        underline: Boolean = false,
        style: TextStyle? = null,
        showArrowIcon: Boolean = false,
        singleLine: Boolean = false,
        textColor: Color = fontColor,
        onClick: () -> Unit = {},
        alignmentText: TextAlign? = textAlign,
    ) {
        // These locals shadow the earlier names with the end of each chain, so every use below
        // sees the resolved value. With color = Red and textColor = Blue the text is blue; with
        // fontColor = Gray alone, textColor takes Gray by default and the text is gray.
        val fontColor = textColor
        // alignmentText wins over textAlign in the same way. size is passed on but never read,
        // because the annotated overload is always given fontSize explicitly.
        val textAlign = alignmentText
        // A single-line text is cut to one line.
        val maxLines = if (singleLine) 1 else maxLines
        // Without the arrow, the caller's modifier goes straight to the text; with the arrow, it
        // goes on the Row instead.
        if (!showArrowIcon) {
            PrimaryText(AnnotatedString(text), modifier, size, fontSize, fontColor, fontWeight, maxLines, overflow, textAlign,
                lineHeight, letterSpacing, softWrap, enabled, isClickable, isHeading, underline, style, onClick)
            return
        }
        // The arrow after the text tells that a tap leads on to more.
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all the width the arrow leaves, so a long text wraps or
            // clips before the arrow instead of pushing it off the row. The click and heading
            // semantics stay on this text, not on the Row.
            PrimaryText(AnnotatedString(text), Modifier.weight(1f), size, fontSize, fontColor, fontWeight, maxLines, overflow,
                textAlign, lineHeight, letterSpacing, softWrap, enabled, isClickable, isHeading, underline, style, onClick)
            // The arrow always takes the theme's primary text colour, whatever colour, enabled
            // state or style the text was given.
            Text(text = "\u203A", color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal)
        }
    }

    /**
     * Resolves the colour and the click state, then draws through BaseText.
     */
    @Composable
    fun PrimaryText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        size: FontSize = FontSize.MEDIUM,
        fontSize: FontSize = size,
        color: Color = Color.Unspecified,
        fontWeight: FontWeight? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
        enabled: Boolean = true,
        isClickable: Boolean = false,
        isHeading: Boolean = false,
        underline: Boolean = false,
        style: TextStyle? = null,
        onClick: () -> Unit = {},
    ) {
        val colors = WebexTeamsTheme.colors.themeTextColors
        // An explicit colour outranks the enabled state: color = Red with enabled = false still
        // draws red. Only an unspecified colour falls back to the disabled or the primary theme
        // colour.
        val textColor = when {
            color != Color.Unspecified -> color
            !enabled -> colors.themeTextSecondaryDisabled
            else -> colors.themeTextPrimaryNormal
        }
        // A disabled text never takes a tap, even when isClickable is true. With underline false,
        // null is passed as the decoration, which leaves any decoration in style in place.
        BaseText(text, modifier, fontSize, textColor, fontWeight, maxLines, overflow, textAlign, lineHeight,
            letterSpacing, softWrap, enabled && isClickable, isHeading, if (underline) TextDecoration.Underline else null, style, onClick)
    }

    /**
     * Wraps the string as an AnnotatedString without spans and passes every setting on to
     * SecondaryAnnotatedText.
     */
    @Composable
    fun SecondaryText(
        text: String,
        modifier: Modifier = Modifier,
        size: FontSize = FontSize.MEDIUM,
        fontSize: FontSize = size,
        color: Color = Color.Unspecified,
        fontWeight: FontWeight? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
        style: TextStyle? = null,
    ) = SecondaryAnnotatedText(AnnotatedString(text), modifier, size, fontSize, color, fontWeight, maxLines, overflow,
        textAlign, lineHeight, softWrap, style)

    @Composable
    fun SecondaryAnnotatedText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        size: FontSize = FontSize.MEDIUM,
        fontSize: FontSize = size,
        color: Color = Color.Unspecified,
        fontWeight: FontWeight? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        softWrap: Boolean = true,
        style: TextStyle? = null,
    ) {
        // Only an unspecified colour falls back to the theme's secondary text colour. There is no
        // enabled parameter, so secondary text never dims.
        val textColor = if (color != Color.Unspecified) color else WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
        // Secondary text is never clickable or a heading and keeps the default letter spacing; the
        // empty trailing lambda is the onClick that is never attached.
        BaseText(text, modifier, fontSize, textColor, fontWeight, maxLines, overflow, textAlign, lineHeight,
            TextUnit.Unspecified, softWrap, false, false, null, style) {}
    }

    /** The same text, for callers that name it annotatedText. */
    @Composable
    fun SecondaryAnnotatedText(
        modifier: Modifier = Modifier,
        annotatedText: AnnotatedString,
        fontSize: FontSize = FontSize.MEDIUM,
    ) = SecondaryAnnotatedText(text = annotatedText, modifier = modifier, fontSize = fontSize)

    /** Small secondary text under a title, with styled spans. */
    @Composable
    fun SecondarySubTitleText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        fontSize: FontSize = FontSize.SMALL,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        textAlign: TextAlign? = null,
    ) = SecondaryAnnotatedText(text = text, modifier = modifier, fontSize = fontSize, maxLines = maxLines, overflow = overflow, textAlign = textAlign)

    /** Small secondary text under a title. */
    @Composable
    fun SecondarySubTitleText(
        text: String,
        modifier: Modifier = Modifier,
        fontSize: FontSize = FontSize.SMALL,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        textAlign: TextAlign? = null,
    ) = SecondaryText(text = text, modifier = modifier, fontSize = fontSize, maxLines = maxLines, overflow = overflow, textAlign = textAlign)

    /**
     * Error text is primary text with the theme's error colour passed as an explicit colour, so
     * the disabled-colour rule in PrimaryText never replaces it.
     */
    @Composable
    fun ErrorText(
        text: String,
        modifier: Modifier = Modifier,
        fontSize: FontSize = FontSize.MEDIUM,
        fontWeight: FontWeight? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        textAlign: TextAlign? = null,
    ) = PrimaryText(text = text, modifier = modifier, fontSize = fontSize, fontWeight = fontWeight, maxLines = maxLines,
        overflow = overflow, textAlign = textAlign, color = WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal)

    /** Error text whose size is named textSize, as the embedded app editor calls it. */
    @Composable
    fun ErrorText(text: String, modifier: Modifier = Modifier, textSize: FontSize) =
        ErrorText(text = text, modifier = modifier, fontSize = textSize)

    /** Secondary text whose size is named textSize, as the embedded app editor calls it. */
    @Composable
    fun SecondaryText(text: String, modifier: Modifier = Modifier, textSize: FontSize) =
        SecondaryText(text = text, modifier = modifier, fontSize = textSize)

    /**
     * Calls BaseText directly rather than PrimaryText, so the disabled colour and the caller's
     * decoration (for example a strike-through) apply without going through the enabled and
     * underline switches.
     */
    @Composable
    fun DisabledText(text: String, modifier: Modifier = Modifier, decoration: TextDecoration? = null) {
        // Arguments in order: no weight, unlimited lines, clip, no alignment, unspecified line
        // height and letter spacing, soft wrap on, not clickable, not a heading, then the caller's
        // decoration and no style.
        BaseText(AnnotatedString(text), modifier, FontSize.MEDIUM, WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryDisabled,
            null, Int.MAX_VALUE, TextOverflow.Clip, null, TextUnit.Unspecified, TextUnit.Unspecified, true, false, false, decoration, null) {}
    }

    /** A title with a subtitle under it. */
    @Composable
    fun PrimaryTitleWithSubTitle(
        title: String,
        subTitle: String,
        modifier: Modifier = Modifier,
        fontSize: FontSize = FontSize.LARGE,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
        enabled: Boolean = true,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        fontSizeSubTitle: FontSize = FontSize.MEDIUM,
    ) {
        // The caller's modifier and arrangement go on the Row around the column, not on either
        // text.
        Row(modifier = modifier, horizontalArrangement = horizontalArrangement) {
            Column {
                // Only the title dims when enabled is false; the subtitle always keeps the
                // secondary colour.
                PrimaryText(text = title, fontSize = fontSize, maxLines = maxLines, overflow = overflow, enabled = enabled)
                // An empty subtitle adds nothing, so the column then holds just the title.
                if (subTitle.isNotEmpty()) {
                    SecondaryText(text = subTitle, fontSize = fontSizeSubTitle, maxLines = maxLines, overflow = overflow)
                }
            }
        }
    }

    /** An icon before a title; the row is clickable when [isClickable] (some callers name the click onSelectOptionClicked). */
    @Composable
    fun PrimaryTitleWithLeadingIcon(
        title: String,
        @DrawableRes iconResId: Int,
        modifier: Modifier = Modifier,
        isClickable: Boolean = false,
        isSelected: Boolean = false,
        iconSize: Dp = 24.dp,
        onClick: () -> Unit = {},
        onSelectOptionClicked: () -> Unit = onClick,
    ) {
        // The click covers the whole row, icon and spacer included. onSelectOptionClicked defaults
        // to onClick, so a caller that passes only onClick still gets it, and a caller that passes
        // both gets onSelectOptionClicked.
        Row(
            modifier = if (isClickable) modifier.clickable(onClick = onSelectOptionClicked) else modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so the title is what accessibility reads.
            Icon(painter = painterResource(iconResId), contentDescription = null, modifier = Modifier.size(iconSize))
            Spacer(Modifier.width(12.dp))
            // The title takes no caller modifier or colour; isSelected only makes it bold.
            PrimaryText(text = title, fontWeight = if (isSelected) FontWeight.Bold else null)
        }
    }

    /** The leading-icon title as the AI note menu calls it: [title] after [leadingIconId] (none for 0), a click calls [onClicked]. */
    @Composable
    fun PrimaryTitleWithLeadingIcon(title: String, @DrawableRes leadingIconId: Int, onClicked: () -> Unit) {
        // With no icon, the click goes on the text itself; otherwise the row overload makes the
        // whole row clickable with onClicked.
        if (leadingIconId == 0) PrimaryText(text = title, modifier = Modifier.clickable(onClick = onClicked))
        else PrimaryTitleWithLeadingIcon(title = title, iconResId = leadingIconId, isClickable = true, onClick = onClicked)
    }

    /** The leading-icon title as the section picker's add row calls it: [text] after [leadingPainterId], the icon [iconSize] dp. */
    @Composable
    fun PrimaryTitleWithLeadingIcon(text: String, @DrawableRes leadingPainterId: Int, iconSize: Int) =
        PrimaryTitleWithLeadingIcon(title = text, iconResId = leadingPainterId, iconSize = iconSize.dp)

    /**
     * The leading-icon title in the meeting form's call form: [leadingIcon] before [title], bold
     * when [selected]; the row's own click acts while [enabled]. [leadingIconColor] is the number
     * the callers pass with the icon (24); the icon takes the theme's secondary text colour.
     */
    @Composable
    fun PrimaryTitleWithLeadingIcon(
        modifier: Modifier = Modifier,
        @DrawableRes leadingIcon: Int,
        leadingIconColor: Int,
        title: String,
        enabled: Boolean = true,
        textAlign: TextAlign? = null,
        selected: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        // A row that is not enabled takes no tap of its own: the row around it (the form's invitees row) takes it.
        Row(modifier = if (enabled) modifier.clickable(onClick = onClick) else modifier, verticalAlignment = Alignment.CenterVertically) {
            // The icon is fixed at 24 dp in the secondary text colour and is followed by a 16 dp
            // gap, where the overload above uses 12 dp.
            Icon(painterResource(leadingIcon), null, Modifier.size(24.dp), WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal)
            Spacer(Modifier.width(16.dp))
            PrimaryText(text = title, textAlign = textAlign, fontWeight = if (selected) FontWeight.Bold else null)
        }
    }

    /**
     * An icon (unless [showLeadingIcon] is false) before a title with a subtitle (plain or styled)
     * under it; the
     * row's own click acts when [clickable] and [enabled].
     */
    @Composable
    fun PrimaryTitleWithSubTitleAndLeadingIcon(
        modifier: Modifier = Modifier,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        @DrawableRes leadingIcon: Int,
        leadingIconColor: Int = 0,
        iconSize: Int = 24,
        title: String,
        subTitle: CharSequence,
        showLeadingIcon: Boolean = true,
        fontSize: FontSize = FontSize.LARGE,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        titleMaxLines: Int = Int.MAX_VALUE,
        subTitleMaxLines: Int = Int.MAX_VALUE,
        enabled: Boolean = true,
        clickable: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        // When clickable is true, enabled = false keeps the clickable modifier but stops it from
        // taking taps. When clickable is false, enabled changes nothing, because neither text is
        // passed it.
        Row(
            modifier = if (clickable) modifier.clickable(enabled = enabled, onClick = onClick) else modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Hiding the icon also drops its spacer, so the texts start at the row's edge.
            if (showLeadingIcon) {
                Icon(painterResource(leadingIcon), null, Modifier.size(iconSize.dp), WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal)
                Spacer(Modifier.width(16.dp))
            }
            Column {
                PrimaryText(text = title, fontSize = fontSize, maxLines = titleMaxLines, overflow = overflow, textAlign = textAlign)
                if (subTitle.isNotEmpty()) {
                    // An AnnotatedString subtitle keeps its spans. Any other CharSequence, such as
                    // a Spanned, is flattened with toString and loses its styling. The subtitle is
                    // drawn by PrimaryText with an explicit secondary colour, so it never switches
                    // to the disabled colour.
                    PrimaryText(
                        text = subTitle as? AnnotatedString ?: AnnotatedString(subTitle.toString()),
                        fontSize = FontSize.MEDIUM,
                        color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal,
                        maxLines = subTitleMaxLines,
                        overflow = overflow,
                        textAlign = textAlign,
                    )
                }
            }
        }
    }

    /** A title followed by an icon, the icon with its own click. */
    @Composable
    fun PrimaryTitleWithTrailingIcon(
        text: String,
        @DrawableRes leadingIconRes: Int,
        modifier: Modifier = Modifier,
        iconModifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        contentDescription: String? = null,
        enabled: Boolean = true,
        onLeadingIconClick: () -> Unit = {},
    ) {
        // The row itself takes no tap; only the icon is clickable.
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // When enabled is false, the text takes PrimaryText's disabled colour, and the icon's
            // click below is switched off too.
            PrimaryText(text = text, textAlign = textAlign, enabled = enabled)
            Spacer(Modifier.width(8.dp))
            // iconModifier comes first, so the 16 dp size and the click wrap whatever the caller
            // put on it. The contentDescription belongs here because the icon is a separate tap
            // target.
            Icon(
                painter = painterResource(leadingIconRes),
                contentDescription = contentDescription,
                modifier = iconModifier.size(16.dp).clickable(enabled = enabled, onClick = onLeadingIconClick),
            )
        }
    }

    /**
     * The one place where text is drawn: every public text composable in this object ends here
     * with its colour already resolved.
     */
    @Composable
    private fun BaseText(
        text: AnnotatedString,
        modifier: Modifier,
        fontSize: FontSize,
        color: Color,
        fontWeight: FontWeight?,
        maxLines: Int,
        overflow: TextOverflow,
        textAlign: TextAlign?,
        lineHeight: TextUnit,
        letterSpacing: TextUnit,
        softWrap: Boolean,
        clickable: Boolean,
        isHeading: Boolean,
        decoration: TextDecoration?,
        style: TextStyle?,
        onClick: () -> Unit,
    ) {
        var textModifier = modifier
        // The click is added after the caller's modifier, so any padding in that modifier lies
        // outside the tappable area.
        if (clickable) textModifier = textModifier.clickable(onClick = onClick)
        // heading() marks the node as a heading, so screen readers can move from heading to
        // heading.
        if (isHeading) textModifier = textModifier.semantics { heading() }
        // A caller's style replaces the default one completely. fontSize reaches the text only
        // through the default style, so when a style is given, its size and font family come from
        // that style. The arguments below still override the style wherever they are specified,
        // such as a non-null fontWeight or the colour.
        val base = style ?: getDefaultTextStyle(WebexTeamsTheme.colors, fontSize)
        // A null textAlign becomes Unspecified so the style's alignment applies; a null decoration
        // likewise keeps the style's decoration.
        Text(
            text = text,
            modifier = textModifier,
            color = color,
            fontWeight = fontWeight,
            maxLines = maxLines,
            overflow = overflow,
            textAlign = textAlign ?: TextAlign.Unspecified,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing,
            softWrap = softWrap,
            textDecoration = decoration,
            style = base,
        )
    }

    /** The primary text in the size [style], as the health checker's and the presence list's rows name it. */
    @Composable
    fun PrimaryText(
        text: String,
        style: FontSize,
        modifier: Modifier = Modifier,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
    ) = PrimaryText(text = text, modifier = modifier, size = style, overflow = overflow, maxLines = maxLines)

    /** The texts in the form the file tiles call them: the text named textContent, its colour textColor. */
    @Composable
    fun PrimaryText(textContent: String, fontSize: FontSize, textColor: Color, overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE) =
        PrimaryText(text = textContent, fontSize = fontSize, color = textColor, overflow = overflow, maxLines = maxLines)

    /**
     * Mirrors the file-tile form of PrimaryText for secondary text. It goes through SecondaryText,
     * so an unspecified textColor becomes the theme's secondary text colour.
     */
    @Composable
    fun SecondaryText(textContent: String, fontSize: FontSize, textColor: Color, overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE) =
        SecondaryText(text = textContent, fontSize = fontSize, color = textColor, overflow = overflow, maxLines = maxLines)
}
