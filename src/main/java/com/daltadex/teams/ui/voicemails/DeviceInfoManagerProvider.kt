/*
 * Resolves a DeviceInfoManager from the Koin scope of the given component each time it is invoked,
 * using the stored qualifier and parameters.
 */
package com.daltadex.teams.ui.voicemails

import android.content.ComponentCallbacks
import com.daltadex.teams.util.DeviceInfoManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeviceInfoManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<DeviceInfoManager> {
    final override fun invoke(): DeviceInfoManager {
        // A null qualifier or parameters lambda is passed straight to Koin unchanged.
        return callbacks.getKoinScope().get(DeviceInfoManager::class, qualifier, parameters);
    }
}
