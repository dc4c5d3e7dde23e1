/*
 * A developer option that crashes the app by throwing an uncaught exception from its tap handler.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.daltadex.teams.R

class ForceKotlinCrashDeveloperOption(
    val context: Context
) : DeveloperOption(
    context.getString(R.string.force_kotlin_crash),
    context.getString(R.string.force_kotlin_crash_description),
    false
) {

    /**
     * Does nothing; this option acts only through its click listener.
     */
    override fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, _ ->
        }
    }

    override fun createClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            // The exception escapes the click handler on the main thread, which ends the process.
            throw RuntimeException("crash time")
        }
    }
}
