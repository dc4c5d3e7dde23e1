/*
 * Invoked lazily, it resolves a CallActionsViewModel with Koin in the ViewModelStore of the owner
 * from ownerProducer. Dependencies are resolved from the fragment's Koin scope, with the given
 * qualifier and parameters.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltadex.teams.ui.callbuttons.CallActionsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class CallActionsViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters : (() -> ParametersHolder)?
) : () -> CallActionsViewModel {

    override fun invoke(): CallActionsViewModel {
        val owner = ownerProducer()
        return resolveViewModel(
            vmClass = CallActionsViewModel::class,
            viewModelStore = owner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
