/*
 * Resolves a CallManager from the Koin scope of the given component on every invocation, using the
 * stored qualifier and optional parameters lambda.
 */
package com.daltadex.teams.ui.voicemails

import android.content.ComponentCallbacks
import com.daltadex.teams.ui.calls.CallManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CallManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<CallManager> {
    final override fun invoke(): CallManager {
        // The lookup repeats on each call rather than being cached here.
        return callbacks.getKoinScope().get(CallManager::class, qualifier, parameters);
    }
}
