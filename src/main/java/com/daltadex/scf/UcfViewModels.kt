/*
 * The live view-model fronts of the core. AndroidViewModelFactory adds each front it sets up, a
 * front removes itself in its destructor, and signOut releases every front still alive. Fronts
 * are held weakly, so one that nobody uses any more can still be finalized (which destroys it).
 */
package com.daltadex.scf

import java.util.Collections
import java.util.WeakHashMap

object UcfViewModels {
    private val viewModels: MutableSet<UcfViewModelBase> = Collections.newSetFromMap(WeakHashMap())

    @Synchronized
    fun addViewModel(viewModel: UcfViewModelBase) {
        viewModels.add(viewModel)
    }

    @Synchronized
    fun removeViewModel(viewModel: Any) {
        viewModels.remove(viewModel)
    }

    /** Calls ucfSignOut on every live front; each one removes itself while doing so. */
    fun signOut() {
        val live = synchronized(this) { viewModels.toList() }
        live.forEach { it.ucfSignOut() }
    }
}
