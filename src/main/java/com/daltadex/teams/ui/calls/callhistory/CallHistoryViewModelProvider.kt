/*
 * Supplies a CallHistoryViewModel through Koin each time it is invoked. The store comes from the
 * owner producer, the creation extras from the optional producer or a default, and the Koin scope
 * from the fragment. resolveViewModel then returns the instance already held in that store or
 * creates one.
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

class CallHistoryViewModelProvider(
    private val thisActivityViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Without an extras producer, the owner's defaults are used when it is a
        // ComponentActivity, otherwise the fragment's own defaults, even if the owner is a
        // different store owner.
        val creationExtras = extrasProducer?.invoke() ?: if (owner is ComponentActivity) {
            owner.defaultViewModelCreationExtras
        } else {
            thisActivityViewModel.defaultViewModelCreationExtras
        }
        val koinScope = thisActivityViewModel.getKoinScope()
        return resolveViewModel(
            CallHistoryViewModel::class,
            viewModelStore = viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            parameters = parameters,
            scope = koinScope

        )
    }
}
