/*
 * A developer option that, when tapped, blocks the main thread in a polling loop so the system
 * reports an app-not-responding event.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.daltadex.teams.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ForceKotlinANRDeveloperOption(
    val context: Context
) : DeveloperOption(
    context.getString(R.string.force_kotlin_anr),
    context.getString(R.string.force_kotlin_anr_description),
    false
) {
    /**
     * The loop in the click listener runs until this becomes true; nothing in this class sets it.
     */
    var toggle = false

    override fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, _ ->
        }
    }

    override fun createClickListener(): View.OnClickListener? {
        return View.OnClickListener {
            // MainScope dispatches to the main thread, so Thread.sleep blocks that thread instead
            // of suspending the coroutine.
            MainScope().launch {
                // Blocks the main thread until toggle is set, so the system reports an ANR
                while (!toggle) {
                    Thread.sleep(50)
                }
            }
        }
    }
}
