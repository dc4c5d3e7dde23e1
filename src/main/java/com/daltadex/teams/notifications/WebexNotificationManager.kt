/*
 * Turns an FCM RemoteMessage into the app's push forms: WebexNotificationData copies the message's
 * data map and delivery fields, and createWebexNotificationFromFCMMessage picks the typed
 * notification by the id field the push carries (pushId for UCM, callId for Broadworks, sessionId
 * for call history, meetingId or locusUrl for meetings); anything else is a plain WebexNotification.
 */
package com.daltadex.teams.notifications

import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.google.firebase.messaging.RemoteMessage

/** The data part of an FCM message with the fields the push handler logs and measures. */
class WebexNotificationData(
    val data: Map<String, String>,
    val messageId: String,
    val from: String?,
    val sentTime: Long,
    val originalPriority: Int,
    val priority: Int
)

object WebexNotificationManager {
    fun createDataParamsFromFCM(message: RemoteMessage): WebexNotificationData =
        WebexNotificationData(
            HashMap(message.data),
            message.messageId.orEmpty(),
            message.from,
            message.sentTime,
            message.originalPriority,
            message.priority
        )

    fun createWebexNotificationFromFCMMessage(message: WebexNotificationData): WebexNotification {
        val data = message.data
        return when {
            data.containsKey("pushId") -> WebexUCMNotification(data, message.messageId)
            data.containsKey(PushNotificationConstants.NOTIFICATION_EXTRA_CALL_ID) -> WebexBroadworksNotification(data, message.messageId)
            data.containsKey("sessionId") -> WebexCallHistoryNotification(data, message.messageId)
            data.containsKey(PushNotificationConstants.NOTIFICATION_EXTRA_SCF_MEETING_ID) ||
                data.containsKey(PushNotificationConstants.NOTIFICATION_CALL_LOCUS_URL_KEY) -> WebexMeetingNotification(data, message.messageId)
            else -> WebexNotification(data, message.messageId)
        }
    }
}
