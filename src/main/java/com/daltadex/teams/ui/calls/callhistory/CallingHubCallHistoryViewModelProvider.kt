/*
 * Supplies a CallingHubCallHistoryViewModel through Koin on each invocation, using the store of
 * whatever owner the producer returns. An existing instance in that store is reused; otherwise
 * Koin creates one with the given qualifier and parameters.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class CallingHubCallHistoryViewModelProvider(
    private val thisActivityViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // An explicit extras producer wins. Failing that, a ComponentActivity owner gives its
        // defaults, and any other owner falls back to the fragment's defaults.
        val creationExtras = extrasProducer?.invoke() ?: if (owner is ComponentActivity) {
            owner.defaultViewModelCreationExtras
        } else {
            thisActivityViewModel.defaultViewModelCreationExtras
        }
        // The scope always comes from the fragment rather than the owner, even when the store
        // belongs to the activity.
        val koinScope = thisActivityViewModel.getKoinScope()
        return resolveViewModel(
            CallingHubCallHistoryViewModel::class,
            viewModelStore = viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            parameters = parameters,
            scope = koinScope

        )
    }
}
