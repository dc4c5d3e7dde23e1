/*
 * Resolves the TeamsActivity ApplicationViewModel through Koin for a fragment. The owner producer
 * decides which ViewModelStore holds it, so when the producer returns the host activity, every
 * fragment using that owner shares one instance.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltadex.teams.TeamsActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ApplicationViewModelProvider(
    private val thisActivityViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Extras come from the explicit producer if given. Otherwise they come from the owner's
        // defaults when it is a ComponentActivity, or from the fragment's defaults in any other
        // case.
        val creationExtras = extrasProducer?.invoke() ?: if (owner is ComponentActivity) {
            owner.defaultViewModelCreationExtras
        } else {
            thisActivityViewModel.defaultViewModelCreationExtras
        }
        // Definitions are looked up in the fragment's Koin scope regardless of which store owns
        // the instance.
        val koinScope = thisActivityViewModel.getKoinScope()
        return resolveViewModel(
            TeamsActivity.ApplicationViewModel::class,
            viewModelStore = viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            parameters = parameters,
            scope = koinScope

        )
    }
}
