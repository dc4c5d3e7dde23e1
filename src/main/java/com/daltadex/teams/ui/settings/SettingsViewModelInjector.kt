/*
 * Supplies a SettingsViewModel on demand by resolving it from the Koin scope of the given Android
 * component. The optional qualifier and parameters are passed to the lookup unchanged.
 */
package com.daltadex.teams.ui.settings

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Custom Koin injection.
 *
 * We will inject the View Model in this class and return it.
 *
 * @param thisInject Which class are we injecting the dependency in.
 * @param qualifier Which Koin definition of requesting element (e.g view model is linked to).
 * @param parameters Passing parameters to Koin injection.
 */
class SettingsViewModelInjector(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
): () -> SettingsViewModel {
    /**
     * The lookup happens on every call rather than at construction, so the caller decides when the
     * scope is consulted.
     */
    override fun invoke() =
            thisInject.getKoinScope().get<SettingsViewModel>(qualifier = qualifier, parameters = parameters)
}
