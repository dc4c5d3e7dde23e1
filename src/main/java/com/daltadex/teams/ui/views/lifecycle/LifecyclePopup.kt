/*
 * A popup window with a lifecycle of its own, so that what it shows can observe live data: it is
 * resumed when created and destroyed when dismissed, which removes its observers.
 */
package com.daltadex.teams.ui.views.lifecycle

import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class LifecyclePopup : PopupWindow(), LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

    override val lifecycle: Lifecycle get() = registry

    init {
        super.setOnDismissListener { registry.currentState = Lifecycle.State.DESTROYED }
    }
}
