/*
 * Behavioural events of on-device message translation: a translation done on the device or
 * failed there (for one message or live), the fall back to the service's translation, a language
 * the device cannot translate, and a language model's download finished or failed. Each goes to
 * the core's reporting through TelemetryManager.
 */
package com.daltadex.teams.appshared.telemetry.ai

import com.daltadex.scf.commonhead.models.ReportEntryDestination
import com.daltadex.teams.appshared.telemetry.TelemetryEvent
import com.daltadex.teams.appshared.telemetry.TelemetryManager

object OnDeviceAiTranslationMetrics {

    private fun send(name: String, vararg fields: Pair<String, Any>) {
        val event = TelemetryEvent().apply { fields.forEach { (key, value) -> add(key, value) } }
        TelemetryManager.sendEvent(name, event, false, ReportEntryDestination.BEHAVIOURAL)
    }

    fun sendTranslationSuccessEvent(languageCode: String, isLiveTranslation: Boolean) =
        send("android_ondevice_translation_success", "language_code" to languageCode, "is_live" to isLiveTranslation)

    fun sendTranslationFailureEvent(languageCode: String, isLiveTranslation: Boolean) =
        send("android_ondevice_translation_failure", "language_code" to languageCode, "is_live" to isLiveTranslation)

    fun sendTranslationFallbackToServerEvent(languageCode: String, isLiveTranslation: Boolean) =
        send("android_ondevice_translation_server_fallback", "language_code" to languageCode, "is_live" to isLiveTranslation)

    fun sendTranslationLanguageNotSupportedEvent(languageCode: String) =
        send("android_ondevice_translation_language_not_supported", "language_code" to languageCode)

    fun sendTranslationModelDownloadSuccessEvent(languageCode: String) =
        send("android_ondevice_translation_model_downloaded", "language_code" to languageCode)

    fun sendTranslationModelDownloadFailureEvent(languageCode: String) =
        send("android_ondevice_translation_model_download_failed", "language_code" to languageCode)
}
