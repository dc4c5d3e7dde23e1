/*
 * Supplies a FeedbackViewModel for an activity as a no-argument function, so callers can invoke it
 * whenever the view model is needed. Each call resolves the view model through Koin, using the
 * activity's view-model store and Koin scope.
 */
package com.daltadex.teams.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltadex.teams.ui.settings.FeedbackViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

class FeedbackViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FeedbackViewModel {

    override fun invoke(): FeedbackViewModel {
        // Retrieve the Koin scope from the activity
        val koinScope: Scope = activity.getKoinScope()
        // Manually resolve the ViewModel
        return resolveViewModel(
            FeedbackViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
