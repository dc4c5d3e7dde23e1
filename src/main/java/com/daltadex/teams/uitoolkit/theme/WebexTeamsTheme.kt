/*
 * The toolkit's Compose theme. WebexTeamsTheme(themeType) hands its content the light or dark
 * colour set (read back through WebexTeamsTheme.colors) inside a Material3 theme built from the
 * same colours (and the older Material theme, for its menus and dialogs), and this file holds the text styles, sizes and shapes the components share.
 */
package com.daltadex.teams.uitoolkit.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.LineHeight
import com.daltadex.teams.uitoolkit.theme.colors.WebexTeamsColors

/** Light or dark: which colour set a theme gives its content. */
enum class ThemeType { LIGHT, DARK }

internal val LocalWebexTeamsColors = staticCompositionLocalOf<WebexTeamsColors?> { null }

/**
 * Wraps [content] in the toolkit theme of [themeType]; without one it follows the system's dark
 * setting.
 */
@Composable
fun WebexTeamsTheme(
    themeType: ThemeType = if (isSystemInDarkTheme()) ThemeType.DARK else ThemeType.LIGHT,
    content: @Composable () -> Unit
) {
    // A coloured theme (the settings' Jade, Rose, ...) lays its accent over the screen's activity theme.
    val accent = android.util.TypedValue().takeIf {
        LocalContext.current.theme.resolveAttribute(com.daltadex.teams.R.attr.teams_theme_accent, it, true)
    }?.let { Color(it.data) }
    val colors = (if (themeType == ThemeType.DARK) WebexTeamsColors.dark else WebexTeamsColors.light)
        .let { base -> accent?.let { base.withAccent(it) } ?: base }
    val scheme = if (themeType == ThemeType.DARK) {
        darkColorScheme(
            primary = colors.themeButtonColors.themeButtonAccentNormal,
            background = colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
            surface = colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
            onBackground = colors.themeTextColors.themeTextPrimaryNormal,
            onSurface = colors.themeTextColors.themeTextPrimaryNormal,
            error = colors.themeTextColors.themeTextErrorNormal,
        )
    } else {
        lightColorScheme(
            primary = colors.themeButtonColors.themeButtonAccentNormal,
            background = colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
            surface = colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
            onBackground = colors.themeTextColors.themeTextPrimaryNormal,
            onSurface = colors.themeTextColors.themeTextPrimaryNormal,
            error = colors.themeTextColors.themeTextErrorNormal,
        )
    }
    // The older Material components (menus, dialogs) read the same colours from a Material theme of their own.
    val older = if (themeType == ThemeType.DARK) {
        androidx.compose.material.darkColors(
            primary = scheme.primary, background = scheme.background, surface = scheme.surface,
            onBackground = scheme.onBackground, onSurface = scheme.onSurface, error = scheme.error,
        )
    } else {
        androidx.compose.material.lightColors(
            primary = scheme.primary, background = scheme.background, surface = scheme.surface,
            onBackground = scheme.onBackground, onSurface = scheme.onSurface, error = scheme.error,
        )
    }
    CompositionLocalProvider(LocalWebexTeamsColors provides colors) {
        androidx.compose.material.MaterialTheme(colors = older) {
            MaterialTheme(colorScheme = scheme, shapes = webexTeamsShapes, content = content)
        }
    }
}

/** What the components read from the theme around them. */
object WebexTeamsTheme {
    val colors: WebexTeamsColors
        @Composable
        @ReadOnlyComposable
        // Outside a toolkit theme (content drawn with no wrapper) the colours follow the app's dark setting.
        get() = LocalWebexTeamsColors.current ?: if (isSystemInDarkTheme()) WebexTeamsColors.dark else WebexTeamsColors.light

    /** Whether components take Material's own look (borders, container colours) over the toolkit's. */
    val materialColor: Boolean
        @Composable
        @ReadOnlyComposable
        get() = false
}

val transparent = Color(0x00000000)
val gray70 = Color(0xFF4D4D4D)
val whiteAlpha50 = Color(0x80FFFFFF)
val roundedCornerFiftyPercentShape = RoundedCornerShape(50)
val webexTeamsShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp),
)

/** The toolkit's text face: the app's Roboto fonts. */
val robotoFontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold),
    Font(R.font.roboto_light, FontWeight.Light),
)

fun getFontSize(size: FontSize): TextUnit = when (size) {
    FontSize.XSMALL -> 10.sp
    FontSize.SMALL -> 12.sp
    FontSize.MEDIUM -> 14.sp
    FontSize.LARGE -> 16.sp
    FontSize.XLARGE -> 20.sp
    FontSize.XXLARGE -> 24.sp
}

fun getLineHeight(lineHeight: LineHeight): TextUnit = when (lineHeight) {
    LineHeight.SMALL -> 16.sp
    LineHeight.MEDIUM -> 20.sp
    LineHeight.LARGE -> 24.sp
    LineHeight.XLARGE -> 28.sp
}

@JvmName("lineHeightOf")
fun LineHeight.getLineHeight(): TextUnit = getLineHeight(this)

/** Primary text of [size] and [fontWeight] in the theme's primary text colour. */
fun getDefaultTextStyle(
    colors: WebexTeamsColors,
    size: FontSize = FontSize.MEDIUM,
    fontWeight: FontWeight = FontWeight.Normal,
): TextStyle = TextStyle(
    color = colors.themeTextColors.themeTextPrimaryNormal,
    fontSize = getFontSize(size),
    fontWeight = fontWeight,
    fontFamily = robotoFontFamily,
)

/** Like the default style, in the secondary text colour. */
fun getSecondaryTextStyle(colors: WebexTeamsColors, size: FontSize = FontSize.MEDIUM): TextStyle =
    getDefaultTextStyle(colors, size).copy(color = colors.themeTextColors.themeTextSecondaryNormal)

/** Link text: accent colour, underlined. */
fun WebexTeamsColors.getHyperLinkTextStyle(size: FontSize = FontSize.MEDIUM): TextStyle =
    getDefaultTextStyle(this, size).copy(
        color = buttonHyperlinkColors.buttonHyperlinkText,
        textDecoration = TextDecoration.Underline,
    )

/**
 * The text of input fields; [isLarge] picks the large size. Callers may say whether the text may
 * show an input's error state ([enableErrorState]); the style is the same.
 */
@Suppress("UNUSED_PARAMETER")
fun getWebexInputTextStyle(colors: WebexTeamsColors, isLarge: Boolean = false, enableErrorState: Boolean = false): TextStyle =
    getDefaultTextStyle(colors, if (isLarge) FontSize.LARGE else FontSize.MEDIUM)
        .copy(color = colors.textInputColors.textInputText)

/** The text of banners. */
val webexBannerTextStyle = TextStyle(
    fontSize = 14.sp,
    lineHeight = 20.sp,
    fontFamily = robotoFontFamily,
)
