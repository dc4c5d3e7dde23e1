/*
 * Resolves a CallHistoryViewModel through Koin when invoked. Each call asks the owner producer for
 * a ViewModelStoreOwner, picks creation extras, and resolves the view model in that owner's store
 * with the fragment's Koin scope. The owner's store decides the view model's lifetime; with
 * FragmentActivityProvider as the owner producer, it lives in the host activity's store.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves the activity-scoped CallHistoryViewModel for BrickletBaseFragment
 */
class CallHistoryViewModelProducer(
    private val fragment: Fragment, // Owner of the Koin scope to use to resolve the ViewModel
    qualifier: Qualifier?, // qualifier for definition resolution
    private val ownerProducer: () -> ViewModelStoreOwner, // ViewModelStoreOwner for the ViewModel
    private val extrasProducer: (() -> CreationExtras)?, // Extra built values for the ViewModel
    parameters: (() -> ParametersHolder)? // extra parameters to be used in definition resolution
) : () -> CallHistoryViewModel {
    private val qualifier: Qualifier? = qualifier
    private val parameters: (() -> ParametersHolder)? = parameters
    override operator fun invoke(): CallHistoryViewModel {
        // The owner is produced on every invoke, so it must be ready at the moment the view model
        // is first requested.
        val owner = ownerProducer()
        val store = owner.viewModelStore
        val extras = extrasProducer?.invoke()
            ?: if (owner is ComponentActivity) owner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            CallHistoryViewModel::class,
            store,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
