/*
 * Opens and clears the app's SharedPreferences files by name. The encrypted flag of the callers is
 * kept in the signature; the files are the platform's private preference files.
 */
package com.daltadex.teams.util

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object SharedPrefsUtils {
    @JvmStatic
    @JvmOverloads
    fun getSharedPreferences(context: Context, name: String, isEncrypted: Boolean = true): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Empties the file [name] on [dispatcher]. */
    @JvmStatic
    fun clearSharedPrefs(context: Context, name: String, isEncrypted: Boolean, dispatcher: CoroutineDispatcher) {
        CoroutineScope(dispatcher).launch {
            getSharedPreferences(context, name, isEncrypted).edit().clear().commit()
        }
    }
}
