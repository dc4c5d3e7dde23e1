/*
 * Resolves a CallHistoryViewModel through Koin; as a Function0 it can serve as a lazy initializer.
 * Each call reads the owner's store, picks creation extras, then resolves in the fragment's Koin
 * scope.
 */
package com.daltadex.teams.ui.calls

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltadex.teams.ui.calls.callhistory.CallHistoryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class CallHistoryViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<CallHistoryViewModel> {
    override fun invoke(): CallHistoryViewModel {
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Explicit extras win; otherwise an activity owner supplies its own defaults and any other
        // owner uses this fragment's defaults.
        val defaultExtras = extrasProducer?.invoke() ?: if (owner is ComponentActivity) {
            owner.defaultViewModelCreationExtras
        } else {
            fragment.defaultViewModelCreationExtras
        }
        return resolveViewModel(
            CallHistoryViewModel::class,
            store,
            extras = defaultExtras,
            qualifier = qualifier,
            parameters = parameters,
            scope = fragment.getKoinScope()
        )
    }
}
