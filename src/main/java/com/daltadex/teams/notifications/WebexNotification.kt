/*
 * The typed forms of an incoming data push, built by WebexNotificationManager from the raw FCM
 * data map. Each form reads its fields from the map under the names the push handler and the
 * quick call manager use for them (meetingId, eventIds, locusUrl, callId, callTo, pushId, type,
 * displayName, lineId, sessionId, direction, disposition...), and answers the event questions
 * those callers ask from the push's "type" field. Only the members the callers use are here.
 */
package com.daltadex.teams.notifications

import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.daltadex.teams.logging.TeamsLogger

/** Any data push; the base form carries the raw map and the message id. */
open class WebexNotification(val data: Map<String, String>, val messageId: String) {
    protected fun field(key: String): String = data[key].orEmpty()

    /** The push's event type, as sent under "type". */
    val type: String get() = field(TYPE_KEY)

    open fun logDescription(): String = "${javaClass.simpleName}(messageId=$messageId, type=$type, keys=${data.keys})"

    companion object {
        const val TYPE_KEY = "type"
    }
}

/** A meeting (Locus) push: meeting events, reminders and Locus calls. */
class WebexMeetingNotification(data: Map<String, String>, messageId: String) : WebexNotification(data, messageId) {
    val meetingId: String get() = field(PushNotificationConstants.NOTIFICATION_EXTRA_SCF_MEETING_ID)
    val locusUrl: String get() = field(PushNotificationConstants.NOTIFICATION_CALL_LOCUS_URL_KEY)

    /** Comma-separated under "eventIds", or a single "eventId". */
    val eventIds: List<String>
        get() = (data["eventIds"] ?: data[PushNotificationConstants.NOTIFICATION_EXTRA_LOCUS_EVENT_ID] ?: "")
            .split(",").map { it.trim() }.filter { it.isNotEmpty() }

    fun isMeetingInit() = type == "meetingInit"
    fun isMeetingExpired() = type == "meetingExpired"
    fun isSelfJoin() = type == "selfJoin"
    fun isCallerHungUp() = type == "callerHungUp"
    fun isIncomingLocusCall() = type == "incomingCall"
    fun isInstantMeetingInviteParticipant() = type == "instantMeetingInviteParticipant"
    fun isScreenShareInvite() = type == "screenShareInvite"
    fun isScreenShareAccepted() = type == "screenShareAccepted"

    fun callerName(): String = data["callerName"] ?: defaultCallerName

    fun logAllKnownKeys() {
        TeamsLogger.debug("PushNotification", "Meeting push meetingId:$meetingId eventIds:$eventIds locusUrl:$locusUrl type:$type")
    }

    companion object {
        const val defaultCallerName = "Unknown"
    }
}

/** A Broadworks calling push. */
class WebexBroadworksNotification(data: Map<String, String>, messageId: String) : WebexNotification(data, messageId) {
    val callId: String get() = field(PushNotificationConstants.NOTIFICATION_EXTRA_CALL_ID)
    val callTo: String get() = field("callTo")

    fun isIncomingCall() = type == "incomingCall"
    /** A call that ended or was answered elsewhere takes the ringing notification away. */
    fun isReasonToRemoveIncomingNotification() = type == "callEnded" || type == "answeredElsewhere"
    fun callerName(): String = field("callerName")
}

/** A UCM (CUCM) calling push. */
class WebexUCMNotification(data: Map<String, String>, messageId: String) : WebexNotification(data, messageId) {
    val pushId: String get() = field("pushId")
    var displayName: String = field("displayName")
    val trackingId: String get() = field(PushNotificationConstants.NOTIFICATION_MSG_TRACKING_ID_KEY)
    val orgId: String get() = field("orgId")
    val clusterId: String get() = field("clusterId")
    /** The line the call came in on (multi-line users); line 1 when the push names none. */
    val lineId: Int get() = field("lineId").toIntOrNull() ?: 1

    fun isIncomingCall() = type == "incomingCall"
    fun isMissedCall() = type == "missedCall"
    fun isSharedLineCancel() = type == "sharedLineCancel"
    fun isMultilineEnabled() = data.containsKey("lineId")
    fun callerName(): String = displayName
}

/** A call-history push: a session's direction and disposition, or the user viewing/deleting sessions. */
class WebexCallHistoryNotification(data: Map<String, String>, messageId: String) : WebexNotification(data, messageId) {
    val sessionId: String get() = field("sessionId")
    val callerName: String get() = field("callerName")
    val direction: String get() = field("direction")
    val disposition: String get() = field("disposition")

    fun isMissedCall() = disposition == "MISSED"
    fun isDeclinedCall() = disposition == "DECLINED"
    fun userViewedSessions() = type == "userViewedSessions"
    fun userDeletedSession() = type == "userDeletedSession"
}
