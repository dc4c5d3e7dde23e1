/*
 * Supplies a SmartReplyViewModel on demand as an invocable function. Each call resolves it through
 * Koin from the owner's ViewModelStore, within the fragment's Koin scope.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltadex.teams.ai.smartreply.SmartReplyViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class SmartReplyViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    parameters: (() -> ParametersHolder)?
) : (() -> SmartReplyViewModel) {

    private val parameters: (() -> ParametersHolder)? = parameters

    override fun invoke(): SmartReplyViewModel {
        val store = ownerProducer().viewModelStore
        // Extras from a given producer are used first. Without a producer, the fragment's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The owner and extras producers are called on every invoke, so the store and extras are
        // fetched fresh each time.
        return resolveViewModel(
            SmartReplyViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            parameters = parameters,
            scope = fragment.getKoinScope()
        )
    }
}
