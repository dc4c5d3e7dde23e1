/*
 * A developer option that, when tapped, blocks the main thread forever so the system reports an
 * app-not-responding event.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.daltadex.teams.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ForceNativeANRDeveloperOption(
    val context: Context
) : DeveloperOption(
    context.getString(R.string.force_native_anr),
    context.getString(R.string.force_native_anr_description),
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
            // MainScope runs this on the main thread, and the loop has no exit condition, so the
            // app stays frozen until the process is killed.
            MainScope().launch {
                // Blocks the main thread so the system reports an ANR
                while (true) {
                    Thread.sleep(50)
                }
            }
        }
    }
}
