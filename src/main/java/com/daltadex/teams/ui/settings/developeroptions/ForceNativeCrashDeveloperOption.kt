/*
 * A developer option that, when tapped, hands control to NativeUtilities.nativeCrash to crash the
 * app.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.daltadex.scf.NativeUtilities
import com.daltadex.teams.R

class ForceNativeCrashDeveloperOption(
    val context: Context
) : DeveloperOption(
    context.getString(R.string.force_native_crash),
    context.getString(R.string.force_native_crash_description),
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
            // Any crash comes from inside NativeUtilities.nativeCrash; this handler does nothing
            // else.
            NativeUtilities.nativeCrash()
        }
    }
}
