/*
 * Helpers for the notifications that open the app: the screens a notification can send the user
 * to (carried to the launcher as the "NotificationDestinationFragment" extra), and the intent
 * that opens a meeting's details from its reminder. It also reads FCM payloads: a push's data
 * either carries its JSON under "d" or "data", or is itself the flat key/value payload; the
 * activity ("activity": id, verb, conversationId) is read from there.
 */
package com.daltadex.teams.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.daltadex.scf.commonhead.viewmodels.INotificationViewModel
import com.daltadex.teams.WebexLauncherActivity
import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.daltadex.teams.util.IntentUtils
import org.json.JSONObject

object PushNotificationUtils {

    enum class NotificationDestination {
        IN_CALL_FRAGMENT,
        INCOMING_MEETING_DIALOG_FRAGMENT,
        MEETING_DETAILS_FRAGMENT,
        MISSED_CALLS_FRAGMENT,
        UC_PREFERENCE_FRAGMENT
    }

    /** Opens the launcher on the meeting's details; the request code is the notification's id. */
    fun pendingIntentToMeetingDetails(context: Context, meetingId: String, eventId: String, notificationId: Int): PendingIntent {
        val intent = Intent(context, WebexLauncherActivity::class.java).apply {
            putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_SCF_MEETING_ID, meetingId)
            putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_LOCUS_EVENT_ID, eventId)
            putExtra(PushNotificationConstants.NOTIFICATION_ID, notificationId)
            putExtra(PushNotificationConstants.NOTIFICATION_EXTRA_DESTINATION_FRAGMENT, NotificationDestination.MEETING_DETAILS_FRAGMENT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return PendingIntent.getActivity(context, notificationId, intent, IntentUtils.updateCurrentPendingIntentForOS12)
    }

    /** The notification view model the last push was handed to. */
    @Volatile
    var notificationViewModel: INotificationViewModel? = null
        private set

    fun setVM(viewModel: INotificationViewModel) {
        notificationViewModel = viewModel
    }

    /**
     * The payload handed to the core: the JSON under "d" (or "data") when the push carries one,
     * otherwise the data map itself as a JSON object. The message id is kept when absent.
     */
    fun buildNotificationPayload(data: Map<String, String>, messageId: String): String {
        val nested = data[PushNotificationConstants.NOTIFICATION_MSG_DATA_KEY_ANDROID]
            ?: data[PushNotificationConstants.NOTIFICATION_MSG_DATA_KEY]
        if (nested != null) {
            return nested
        }
        val json = JSONObject()
        data.forEach { (k, v) -> json.put(k, v) }
        if (!json.has("messageId")) json.put("messageId", messageId)
        return json.toString()
    }

    private fun parse(payload: String): JSONObject? = try { JSONObject(payload) } catch (e: Exception) { null }

    /** The "activity" object, which may come as an object or as JSON text. */
    private fun activity(payload: String): JSONObject? {
        val json = parse(payload) ?: return null
        return json.optJSONObject(PushNotificationConstants.NOTIFICATION_MSG_ACTIVITY_KEY)
            ?: json.optString(PushNotificationConstants.NOTIFICATION_MSG_ACTIVITY_KEY, "").takeIf { it.isNotEmpty() }?.let { parse(it) }
    }

    fun parseActivityVerb(payload: String): String = activity(payload)?.optString("verb", "").orEmpty()

    fun parseActivityId(payload: String): String =
        activity(payload)?.optString(PushNotificationConstants.NOTIFICATION_MSG_ACTIVITY_ID_KEY, "").orEmpty()

    fun parseConvoId(payload: String): String {
        val fromActivity = activity(payload)?.optString(PushNotificationConstants.NOTIFICATION_EXTRA_CONVERSATION_ID, "").orEmpty()
        return fromActivity.ifEmpty { parse(payload)?.optString(PushNotificationConstants.NOTIFICATION_EXTRA_CONVERSATION_ID, "").orEmpty() }
    }

    /** The conversation id when the push acknowledges (reads) a conversation, else empty. */
    fun parseConvoIdIfIsAcknowledge(payload: String): String {
        val verb = parseActivityVerb(payload)
        return if (verb == PushNotificationConstants.NOTIFICATION_VERB_ACKNOWLEDGE ||
            verb == PushNotificationConstants.NOTIFICATION_VERB_SILENTACKNOWLEDGE) parseConvoId(payload) else ""
    }

    /** Keys that say nothing about people or content; only these go into telemetry. */
    private val nonPiiKeys = setOf("type", "messageId", PushNotificationConstants.NOTIFICATION_MSG_TRACKING_ID_KEY,
        PushNotificationConstants.NOTIFICATION_MSG_ALERT_TYPE_KEY_ANDROID, "verb", "id", "objectType")

    fun getNonPIIFcmDataPayload(payload: String): String {
        val json = parse(payload) ?: return ""
        val out = JSONObject()
        json.keys().forEach { key -> if (key in nonPiiKeys) out.put(key, json.get(key)) }
        activity(payload)?.let { a ->
            val act = JSONObject()
            a.keys().forEach { key -> if (key in nonPiiKeys) act.put(key, a.get(key)) }
            out.put(PushNotificationConstants.NOTIFICATION_MSG_ACTIVITY_KEY, act)
        }
        return out.toString()
    }
}
