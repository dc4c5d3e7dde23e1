/*
 * Works as a lazy factory that resolves a CallHistoryViewModel through Koin each time it is
 * invoked. Every call asks ownerProducer for the store owner, so the instance is kept in that
 * owner's ViewModelStore, while dependencies come from the fragment's Koin scope.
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

class ActivityCallHistoryViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters : (() -> ParametersHolder)?
) : () -> CallHistoryViewModel {

    override fun invoke(): CallHistoryViewModel {
        val owner = ownerProducer()
        return resolveViewModel(
            vmClass = CallHistoryViewModel::class,
            viewModelStore = owner.viewModelStore,
            extras = extrasProducer?.invoke()
                ?: if (owner is ComponentActivity) owner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
