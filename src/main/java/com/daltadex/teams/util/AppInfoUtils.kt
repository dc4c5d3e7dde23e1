/*
 * What the running app is: the brand's own app, or a partner's build of it (another package name),
 * which may add its own entries (such as an extra About link).
 */
package com.daltadex.teams.util

import android.content.Context

object AppInfoUtils {
    private const val OWN_PACKAGE = "com.daltadex.teams"

    fun isCiscoApp(context: Context): Boolean = context.packageName == OWN_PACKAGE
}
