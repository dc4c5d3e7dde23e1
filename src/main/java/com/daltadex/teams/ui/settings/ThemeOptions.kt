/*
 * The app themes a user can pick, each under the name the settings store keeps.
 */
package com.daltadex.teams.ui.settings

enum class ThemeOptions(val themeName: String) {
    SYSTEM_DEFAULT("system_default"),
    MATERIAL("material"),
    LIGHT_MODE("light_mode"),
    DARK_MODE("dark_mode"),
    INDIGO("indigo"),
    INDIGO_DARK("indigo_dark"),
    JADE("jade"),
    JADE_DARK("jade_dark"),
    LAVENDER("lavender"),
    LAVENDER_DARK("lavender_dark"),
    ROSE("rose"),
    ROSE_DARK("rose_dark"),
    BRONZE("bronze"),
    BRONZE_DARK("bronze_dark"),
}

/** Whether [themeName] (a ThemeOptions name) draws dark; the system and material themes follow the night mode of [context]. */
fun isDarkTheme(context: android.content.Context, themeName: String?): Boolean =
    when (ThemeOptions.entries.firstOrNull { it.themeName == themeName }) {
        ThemeOptions.SYSTEM_DEFAULT, ThemeOptions.MATERIAL, null ->
            (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
        ThemeOptions.LIGHT_MODE, ThemeOptions.INDIGO, ThemeOptions.JADE, ThemeOptions.LAVENDER, ThemeOptions.ROSE,
        ThemeOptions.BRONZE -> false
        else -> true
    }

/** Draws the View screens light or dark as [themeName] draws the Compose ones (the system and material themes follow the system). */
fun applyNightMode(context: android.content.Context, themeName: String?) = androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(
    when (ThemeOptions.entries.firstOrNull { it.themeName == themeName }) {
        ThemeOptions.SYSTEM_DEFAULT, ThemeOptions.MATERIAL, null -> androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        else -> if (isDarkTheme(context, themeName)) androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES else androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
    })

/** The toolkit theme of the theme the user picked in the settings. */
val toolkitThemeType: com.daltadex.teams.uitoolkit.theme.ThemeType
    @androidx.compose.runtime.Composable
    get() {
        val settings = org.koin.compose.koinInject<com.daltadex.teams.appshared.settings.Settings>()
        val dark = isDarkTheme(androidx.compose.ui.platform.LocalContext.current, settings.appThemeName)
        return if (dark) com.daltadex.teams.uitoolkit.theme.ThemeType.DARK else com.daltadex.teams.uitoolkit.theme.ThemeType.LIGHT
    }
