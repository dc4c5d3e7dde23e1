/*
 * Resolves a CustomBackgroundViewModel through Koin on each invocation. The instance is stored in
 * the ViewModelStore of whatever owner ownerProducer returns at that moment, and it is built with
 * the fragment's Koin scope, the given qualifier and the parameters.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltadex.teams.ui.personalize.CustomBackgroundViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class CustomBackgroundViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters : (() -> ParametersHolder)?
) : () -> CustomBackgroundViewModel {

    override fun invoke(): CustomBackgroundViewModel {
        val owner = ownerProducer()
        return resolveViewModel(
            vmClass = CustomBackgroundViewModel::class,
            viewModelStore = owner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
