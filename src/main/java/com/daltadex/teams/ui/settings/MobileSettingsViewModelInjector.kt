/*
 * Invoking an instance looks up a MobileSettingsViewModel in the component's Koin scope, using the
 * stored qualifier and parameters.
 */
package com.daltadex.teams.ui.settings

import android.content.ComponentCallbacks
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MobileSettingsViewModelInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MobileSettingsViewModel {
    /**
     * Nothing is cached here; each call does a fresh scope lookup.
     */
    override fun invoke() =
        thisInject.getKoinScope()
            .get<MobileSettingsViewModel>(qualifier = qualifier, parameters = parameters)
}
