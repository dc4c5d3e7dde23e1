/*
 * Resolves a CallHistoryViewModel through Koin each time it is invoked. Because it implements a
 * function type, it can serve as a lazy view model initializer. Each call asks ownerProducer for
 * the store owner, chooses creation extras, and resolves against the fragment's Koin scope with
 * the given qualifier and parameters.
 */
package com.daltadex.teams.ui.calls.dialpad

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltadex.teams.ui.calls.callhistory.CallHistoryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class DialOutFullScreenFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CallHistoryViewModel {

    override operator fun invoke(): CallHistoryViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Extras are chosen in this order: the extrasProducer result, then the owner's defaults
        // when the owner is a ComponentActivity, otherwise the fragment's own defaults.
        return resolveViewModel(CallHistoryViewModel::class, viewModelStore,
            extras = extrasProducer?.invoke()
                ?: if (owner is ComponentActivity) owner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }

}
