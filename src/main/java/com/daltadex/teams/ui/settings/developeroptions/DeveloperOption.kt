/*
 * One row of the developer console: its title, a line of description and the state of its switch.
 * Each option says what its switch does and what a tap on its row does (nothing, when it has no
 * click listener).
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.view.View
import android.widget.CompoundButton

abstract class DeveloperOption(
    title: String,
    val description: String = "",
    enabled: Boolean
) {
    val name: String = title

    @set:JvmName("updateState")
    var state: Boolean = enabled

    /** The form of the state's setter that the options call. */
    fun setState(enabled: Boolean) {
        state = enabled
    }

    abstract fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener

    abstract fun createClickListener(): View.OnClickListener?
}
