/*
 * Lazily resolves the CallingHubCallHistoryViewModel through Koin when invoked. Calling
 * ownerProducer at that point decides which ViewModelStore holds the instance, so fragments that
 * share an owner share one view model.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class CallingHubCallHistoryViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters : (() -> ParametersHolder)?
) : () -> CallingHubCallHistoryViewModel {

    override fun invoke(): CallingHubCallHistoryViewModel {
        val owner = ownerProducer()
        return resolveViewModel(
            vmClass = CallingHubCallHistoryViewModel::class,
            viewModelStore = owner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
