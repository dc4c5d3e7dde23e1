/*
 * Sends the app's telemetry events to the core's reporting (the core's telemetry view model), which
 * forwards them to the service for the destination given. Before the core is set up, an event is
 * only logged.
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.scf.commonhead.models.ReportEntryDestination
import com.daltadex.scf.commonhead.viewmodels.ITelemetryViewModel
import com.daltadex.teams.logging.TeamsLogger
import org.koin.core.context.GlobalContext

object TelemetryManager {
    private const val TAG = "TelemetryManager"

    /** Sends [event] under [name]; [immediate] asks the core not to wait for its next batch. */
    @JvmStatic
    fun sendEvent(name: String, event: TelemetryEvent, immediate: Boolean, destination: ReportEntryDestination) {
        val telemetry = GlobalContext.getOrNull()?.getOrNull<ITelemetryViewModel>()
        if (telemetry == null) {
            TeamsLogger.info(TAG, "no core yet, event not sent: $name")
            return
        }
        telemetry.reportEvent(name, HashMap(event.fields), immediate, destination)
    }
}
