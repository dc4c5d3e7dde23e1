/*
 * The app themes a user can pick, each under the name the settings store keeps. The coloured ones
 * (Jade, Lavender, Rose, Bronze, light and dark) lay their accent over each activity's theme as it
 * is made (ThemeStyles), which the View screens and the toolkit's Compose theme both draw with.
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

/**
 * Draws the View screens light or dark as [themeName] draws the Compose ones (the system and material themes follow the system).
 * A change of accent alone, which no change of light or dark makes anew, makes the activity of [context] again in the new colours.
 */
fun applyNightMode(context: android.content.Context, themeName: String?) {
    val mode = when (ThemeOptions.entries.firstOrNull { it.themeName == themeName }) {
        ThemeOptions.SYSTEM_DEFAULT, ThemeOptions.MATERIAL, null -> androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        else -> if (isDarkTheme(context, themeName)) androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES else androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
    }
    val recreate = context is android.app.Activity && isDarkTheme(context, themeName) == isDarkTheme(context, null) &&
        themeOverlay(themeName) != ThemeStyles.applied[context]
    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(mode)
    if (recreate) context.window.decorView.post { context.recreate() }
}

/** The accent style that [themeName] lays over the app's theme, or 0 for the plain themes. */
fun themeOverlay(themeName: String?): Int = when (ThemeOptions.entries.firstOrNull { it.themeName == themeName }) {
    ThemeOptions.JADE -> com.daltadex.teams.R.style.ThemeOverlay_Teams_Jade
    ThemeOptions.JADE_DARK -> com.daltadex.teams.R.style.ThemeOverlay_Teams_JadeDark
    ThemeOptions.LAVENDER -> com.daltadex.teams.R.style.ThemeOverlay_Teams_Lavender
    ThemeOptions.LAVENDER_DARK -> com.daltadex.teams.R.style.ThemeOverlay_Teams_LavenderDark
    ThemeOptions.ROSE -> com.daltadex.teams.R.style.ThemeOverlay_Teams_Rose
    ThemeOptions.ROSE_DARK -> com.daltadex.teams.R.style.ThemeOverlay_Teams_RoseDark
    ThemeOptions.BRONZE -> com.daltadex.teams.R.style.ThemeOverlay_Teams_Bronze
    ThemeOptions.BRONZE_DARK -> com.daltadex.teams.R.style.ThemeOverlay_Teams_BronzeDark
    else -> 0
}

/** Lays the accent of the user's theme over each activity as it is made, and keeps which one each got. */
object ThemeStyles : android.app.Application.ActivityLifecycleCallbacks {
    val applied = java.util.WeakHashMap<android.app.Activity, Int>()

    override fun onActivityPreCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
        val overlay = themeOverlay(org.koin.core.context.GlobalContext.get().get<com.daltadex.teams.appshared.settings.Settings>().appThemeName)
        if (overlay != 0) activity.theme.applyStyle(overlay, true)
        applied[activity] = overlay
    }

    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
    override fun onActivityStarted(activity: android.app.Activity) {}
    override fun onActivityResumed(activity: android.app.Activity) {}
    override fun onActivityPaused(activity: android.app.Activity) {}
    override fun onActivityStopped(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: android.app.Activity) {}
}

/** The toolkit theme of the theme the user picked in the settings. */
val toolkitThemeType: com.daltadex.teams.uitoolkit.theme.ThemeType
    @androidx.compose.runtime.Composable
    get() {
        val settings = org.koin.compose.koinInject<com.daltadex.teams.appshared.settings.Settings>()
        val dark = isDarkTheme(androidx.compose.ui.platform.LocalContext.current, settings.appThemeName)
        return if (dark) com.daltadex.teams.uitoolkit.theme.ThemeType.DARK else com.daltadex.teams.uitoolkit.theme.ThemeType.LIGHT
    }
