/*
 * Telemetry for push delivery: the event classes the push handler reports (generic, message and
 * call pushes) and PushNotificationTelemetryUtils, which logs each event and keeps the most recent
 * ones for inspection. Events carry the non-PII form of the payload only.
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.teams.logging.TeamsLogger

/** Common fields of a push telemetry event. */
abstract class PushNotificationTelemetryEvent(
    val name: String,
    val notificationId: String,
    val pid: String,
    val success: Boolean,
    val errorCode: Int,
    val payload: String
) {
    override fun toString(): String = "${javaClass.simpleName}($name, id=$notificationId, pid=$pid, success=$success, error=$errorCode)"
}

class GenericPushNotificationTelemetryEvent(
    name: String,
    notificationId: String,
    pid: String,
    success: Boolean,
    errorCode: Int,
    payload: String,
    val verb: String = "",
    val objectType: String = "",
    val deliveryDuration: Int = 0,
    val priority: Int = 0,
    val conversationId: String = "",
    val activityId: String = ""
) : PushNotificationTelemetryEvent(name, notificationId, pid, success, errorCode, payload)

class MessagePushNotificationTelemetryEvent(
    name: String,
    notificationId: String,
    pid: String,
    val activityId: String,
    val conversationId: String = "",
    success: Boolean = false,
    errorCode: Int = 0,
    payload: String = "",
    val verb: String = "",
    val activityObjectType: String = ""
) : PushNotificationTelemetryEvent(name, notificationId, pid, success, errorCode, payload)

class CallPushNotificationTelemetryEvent(
    name: String,
    notificationId: String,
    pid: String,
    val callId: String,
    val locusUrl: String,
    success: Boolean,
    errorCode: Int,
    payload: String
) : PushNotificationTelemetryEvent(name, notificationId, pid, success, errorCode, payload)

object PushNotificationTelemetryUtils {
    private const val KEEP = 50
    private val recent = ArrayDeque<PushNotificationTelemetryEvent>()

    @Synchronized
    fun sendEvent(event: PushNotificationTelemetryEvent) {
        TeamsLogger.info("PushTelemetry", event.toString())
        recent.addLast(event)
        while (recent.size > KEEP) recent.removeFirst()
    }

    @Synchronized
    fun recentEvents(): List<PushNotificationTelemetryEvent> = recent.toList()
}
