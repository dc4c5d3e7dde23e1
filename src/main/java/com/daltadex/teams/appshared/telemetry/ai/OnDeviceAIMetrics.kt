/*
 * Behavioural events of the on-device AI in a conversation: smart-reply chips shown, tapped and
 * sent (by their position), the writing tools button and the action picked, an action's success or
 * error, and a feature the device cannot run. Each goes to the core's reporting through
 * TelemetryManager.
 */
package com.daltadex.teams.appshared.telemetry.ai

import com.daltadex.scf.commonhead.models.ReportEntryDestination
import com.daltadex.teams.appshared.telemetry.TelemetryEvent
import com.daltadex.teams.appshared.telemetry.TelemetryManager

object OnDeviceAIMetrics {

    private fun send(name: String, vararg fields: Pair<String, Any>) {
        val event = TelemetryEvent().apply { fields.forEach { (key, value) -> add(key, value) } }
        TelemetryManager.sendEvent(name, event, false, ReportEntryDestination.BEHAVIOURAL)
    }

    fun sendSmartReplyDisplayedEvent(count: Int) = send("android_ondevice_ai_smart_reply_displayed", "count" to count)

    fun sendSmartReplyChipClickedEvent(position: Int) = send("android_ondevice_ai_smart_reply_clicked", "position" to position)

    fun sendSmartReplyChipSentEvent(position: Int) = send("android_ondevice_ai_smart_reply_sent", "position" to position)

    fun sendSmartWriterButtonClickedEvent(source: String) = send("android_ondevice_ai_smart_writer_clicked", "source" to source)

    fun sendWritingActionSelectedEvent(action: String) = send("android_ondevice_ai_writing_action_selected", "action" to action)

    fun sendAiActionSuccessEvent(action: String) = send("android_ondevice_ai_action_success", "action" to action)

    fun sendAiActionErrorEvent(action: String) = send("android_ondevice_ai_action_error", "action" to action)

    fun sendAiFeatureNotAvailableEvent(feature: String) = send("android_ondevice_ai_feature_not_available", "feature" to feature)
}
