/*
 * UCM calling pushes: the update recorded when a UCM push arrives (UcmPushTelemetryUtils), and
 * CallSuspendHandler, which remembers each push's id, type and caller name so a later push for
 * the same call (a missed call, say) can find the caller's name.
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.teams.logging.TeamsLogger

/** What a UCM push said about a call. */
data class UcmPushData(val pushId: String, val type: String, val displayName: String?)

/** One telemetry update for a UCM push. */
class UcmPushEventUpdate {
    var pushId: String = ""
    var pushMsgType: String = ""
    var trackingId: String = ""
    var orgId: String = ""
    var clusterId: String = ""
    var alive: Boolean = false
}

object UcmPushTelemetryUtils {
    enum class EventType { RECEIVE_PUSH }

    fun updateTelemetry(type: EventType, update: UcmPushEventUpdate) {
        TeamsLogger.info("UcmPushTelemetry", "$type pushId:${update.pushId} type:${update.pushMsgType} tracking:${update.trackingId} alive:${update.alive}")
    }
}

object CallSuspendHandler {
    private const val KEEP = 20
    private val pushes = LinkedHashMap<String, UcmPushData>()

    @Synchronized
    fun onReceivedUcmPushCallEvent(data: UcmPushData) {
        pushes.remove(data.pushId)
        pushes[data.pushId] = data
        while (pushes.size > KEEP) pushes.remove(pushes.keys.first())
    }

    @Synchronized
    fun findPushDataByPushId(pushId: String): UcmPushData? = pushes[pushId]
}
