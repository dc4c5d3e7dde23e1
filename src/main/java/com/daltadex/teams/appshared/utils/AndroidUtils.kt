/*
 * Platform helpers: the running Android version, the process id, the device language, theme
 * attributes and team colours.
 */
package com.daltadex.teams.appshared.utils

import android.content.Context
import android.os.Build
import android.os.Process
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import java.util.Locale

fun hasAndroid12(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

fun hasAndroid13(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun getPid(): Int = Process.myPid()

/** The device language as a language tag, e.g. "en-US". */
fun getOsLanguage(): String = Locale.getDefault().toLanguageTag()

/** The resource a theme attribute of [context] points at (0 when it holds a plain value). */
fun resolveAttribute(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

/** The resource the theme attribute [attr] of this context points at. */
@JvmName("resolveThemeAttribute")
fun Context.resolveAttribute(@AttrRes attr: Int): Int = resolveAttribute(this, attr)

/** The colour of a team ([teamColor], e.g. "#FF8800"), or the theme colour [defaultAttr] without one. */
@ColorInt
fun getTeamsColorOrDefault(context: Context, teamColor: String?, @AttrRes defaultAttr: Int): Int {
    if (!teamColor.isNullOrBlank()) {
        try {
            return android.graphics.Color.parseColor(teamColor)
        } catch (e: IllegalArgumentException) {
            // not a colour: fall back to the theme's
        }
    }
    val value = TypedValue()
    context.theme.resolveAttribute(defaultAttr, value, true)
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}

/** The same, for this context. */
@ColorInt
@JvmName("getTeamsColorOrDefaultOf")
fun Context.getTeamsColorOrDefault(teamColor: String?, @AttrRes defaultAttr: Int): Int = getTeamsColorOrDefault(this, teamColor, defaultAttr)
