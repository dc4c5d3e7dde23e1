/*
 * Resolves an AvatarViewModel from the Koin scope of the given component, passing along the
 * optional qualifier and parameter supplier. Each invoke asks the scope again, so whether the same
 * instance comes back depends on how the definition is declared.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.content.ComponentCallbacks
import com.daltadex.teams.ui.avatars.AvatarViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.Function0

class AvatarViewModelInjector(
    private val fragment: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: (() -> ParametersHolder)?
) : Function0<AvatarViewModel> {
    override fun invoke(): AvatarViewModel {
        val koinScope = fragment.getKoinScope()
        val parameter: (() -> ParametersHolder)? = parameter
        // The result is cast, so a definition of another type fails here.
        return koinScope.get(
            AvatarViewModel::class,
            qualifier,
            parameter
        ) as AvatarViewModel
    }
}
