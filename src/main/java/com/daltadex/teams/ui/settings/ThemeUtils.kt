/*
 * The app theme as the settings screens show it: the name a theme shows under ("Dark mode",
 * "Indigo dark", "System default") and the toolkit theme type a theme draws in.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import com.daltadex.teams.uitoolkit.theme.ThemeType

val ThemeOptions.themeDisplayName: String
    get() = themeName.replace('_', ' ').replaceFirstChar { it.uppercase() }

fun ThemeOptions.toolkitThemeType(context: Context): ThemeType =
    if (isDarkTheme(context, themeName)) ThemeType.DARK else ThemeType.LIGHT
