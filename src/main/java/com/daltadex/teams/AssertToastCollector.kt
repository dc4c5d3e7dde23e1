/*
 * Collects the asserts that fail while the app runs (UcfAssert hands each one on) and, when the
 * developer options ask for it, shows each failure as a toast: every failure, or only the first of
 * each assert. reset forgets the asserts seen so far, as after a change of those options.
 */
package com.daltadex.teams

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.daltadex.teams.appshared.settings.Settings

class AssertToastCollector(private val context: Context, private val settings: Settings) {
    /** The messages of the asserts that failed since the last reset, in order. */
    val asserts = LinkedHashSet<String>()

    fun onAssert(message: String) {
        val first = synchronized(asserts) { asserts.add(message) }
        if (!settings.enableAssertToasts || (settings.toastUniqueAssertsOnly && !first)) {
            return
        }
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
    }

    fun reset() = synchronized(asserts) { asserts.clear() }
}
