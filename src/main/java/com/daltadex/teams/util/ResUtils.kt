/*
 * Resource lookups for code that has no context at hand: they read the application's resources.
 */
package com.daltadex.teams.util

import androidx.annotation.StringRes
import com.daltadex.teams.TeamsApplication

object ResUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = TeamsApplication.applicationContext().getString(id)

    /** Text that is already resolved is returned as it is. */
    @JvmStatic
    fun getString(text: String): String = text

    /** The text of the string resource [id]. */
    @JvmStatic
    fun resToString(@StringRes id: Int): String = getString(id)
}
