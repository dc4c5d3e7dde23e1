/*
 * Produces a CallHistoryDetailsViewModel on demand by resolving it with Koin in the store of the
 * owner that ownerProducer returns. The fragment supplies the Koin scope and, as a fallback, the
 * creation extras.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class CallHistoryDetailsViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters : (() -> ParametersHolder)?
) : () -> CallHistoryDetailsViewModel {

    override fun invoke(): CallHistoryDetailsViewModel {
        val owner = ownerProducer()
        return resolveViewModel(
            vmClass = CallHistoryDetailsViewModel::class,
            viewModelStore = owner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
