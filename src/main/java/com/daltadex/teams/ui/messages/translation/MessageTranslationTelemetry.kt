/*
 * Builds and sends behavioural telemetry events for message translation. Each public track method
 * creates a fresh TelemetryEvent, fills it with named fields and passes it to
 * TelemetryManager.sendEvent with the BEHAVIOURAL destination. The object holds no state, so the
 * methods can be called in any order. Language codes go through normalizeLanguageCode first, and
 * each space id is sent as its String.hashCode written as decimal text.
 */
package com.daltadex.teams.ui.messages.translation

import com.daltadex.scf.commonhead.models.ReportEntryDestination
import com.daltadex.teams.appshared.telemetry.TelemetryEvent
import com.daltadex.teams.appshared.telemetry.TelemetryManager

/**
 * Behavioural telemetry events for cloud message translation.
 * Space ids are only sent as hashes.
 */
object MessageTranslationTelemetry {

    /**
     * Values for the trigger_source field. settings, long_press_action, kebab_menu and
     * translation_icon are set inside this object. space_info is never set here and can reach an
     * event only through a triggerSource argument.
     */
    const val TRIGGER_SETTINGS = "settings"
    const val TRIGGER_LONG_PRESS_ACTION = "long_press_action"
    const val TRIGGER_KEBAB_MENU = "kebab_menu"
    const val TRIGGER_TRANSLATION_ICON = "translation_icon"
    const val TRIGGER_SPACE_INFO = "space_info"

    /**
     * Values for the conversationType argument. The methods forward that string unchecked, so any
     * other string is reported exactly as given.
     */
    const val CONV_TYPE_ONE_TO_ONE = "one_to_one"
    const val CONV_TYPE_GROUP = "group"
    const val CONV_TYPE_UNKNOWN = "unknown"
    private const val LANGUAGE_NONE = "none"

    private const val FIELD_LANGUAGE_CODE = "language_code"
    private const val FIELD_PREVIOUS_LANGUAGE_CODE = "previous_language_code"
    private const val FIELD_IS_FIRST_SELECTION = "is_first_selection"
    private const val FIELD_TRIGGER_SOURCE = "trigger_source"
    private const val FIELD_CONV_TYPE = "conv_type"
    private const val FIELD_MESSAGE_COUNT = "message_count"
    private const val FIELD_IS_ENABLED = "is_enabled"
    private const val FIELD_SPACE_ID = "space_id"

    /**
     * Event names. Long-press and kebab-menu translations both use EVENT_MESSAGE_TRANSLATED and
     * differ only in trigger_source.
     */
    private const val EVENT_MESSAGE_TRANSLATED =
        "android_cloud_translation_message_translated"
    private const val EVENT_SHOW_ORIGINAL =
        "android_cloud_translation_show_original"
    private const val EVENT_LANGUAGE_PREFERENCE_CHANGED =
        "android_cloud_translation_language_changed"
    private const val EVENT_LIVE_TRANSLATION_TOGGLED =
        "android_cloud_translation_live_mode_toggled"
    private const val EVENT_VIEW_TRANSLATION =
        "android_cloud_translation_view_translation"

    /**
     * Reports a change of the preferred translation language, and trigger_source is always
     * settings. Both codes are normalized, so a first choice of fr with an empty previous code
     * sends language_code fr and previous_language_code none.
     */
    fun trackLanguagePreferenceChanged(
        newLanguageCode: String,
        previousLanguageCode: String,
        isFirstSelection: Boolean
    ) {
        val event = TelemetryEvent().apply {
            add(FIELD_LANGUAGE_CODE, normalizeLanguageCode(newLanguageCode))
            add(FIELD_PREVIOUS_LANGUAGE_CODE, normalizeLanguageCode(previousLanguageCode))
            add(FIELD_IS_FIRST_SELECTION, isFirstSelection)
            add(FIELD_TRIGGER_SOURCE, TRIGGER_SETTINGS)
        }
        TelemetryManager.sendEvent(
            EVENT_LANGUAGE_PREFERENCE_CHANGED,
            event,
            false,
            ReportEntryDestination.BEHAVIOURAL
        )
    }

    // Blank language codes are reported as "none"
    private fun normalizeLanguageCode(languageCode: String): String {
        // ifBlank also catches input that is only whitespace, so "  " becomes none, while "de" is
        // returned unchanged.
        return languageCode.ifBlank { LANGUAGE_NONE }
    }

    fun trackLongPressTranslate(
        conversationType: String,
        messageCount: Int,
        languageCode: String,
        spaceId: String
    ) {
        TelemetryEvent().apply {
            add(FIELD_TRIGGER_SOURCE, TRIGGER_LONG_PRESS_ACTION)
            add(FIELD_CONV_TYPE, conversationType)
            add(FIELD_MESSAGE_COUNT, messageCount)
            add(FIELD_LANGUAGE_CODE, normalizeLanguageCode(languageCode))
            // String.hashCode gives a signed 32-bit Int, so the sent text may start with a minus
            // sign. The same space id always gives the same value, which lets events from one
            // space be grouped.
            add(FIELD_SPACE_ID, spaceId.hashCode().toString()) // Hash it
            // The send happens inside apply after every add, so the event already carries all its
            // fields when it is handed over.
            TelemetryManager.sendEvent(
                EVENT_MESSAGE_TRANSLATED,
                this,
                false,
                ReportEntryDestination.BEHAVIOURAL
            )
        }
    }

    /**
     * Unlike the translate methods, this one takes its trigger source from the caller, so one
     * event name records toggles from any entry point, for example TRIGGER_SPACE_INFO.
     */
    fun trackLiveTranslationToggled(
        isEnabled: Boolean,
        triggerSource: String,
        conversationType: String,
        languageCode: String,
        spaceId: String
    ) {
        TelemetryEvent().apply {
            add(FIELD_IS_ENABLED, isEnabled)
            add(FIELD_TRIGGER_SOURCE, triggerSource)
            add(FIELD_CONV_TYPE, conversationType)
            add(FIELD_LANGUAGE_CODE, normalizeLanguageCode(languageCode))
            add(FIELD_SPACE_ID, spaceId.hashCode().toString())
            TelemetryManager.sendEvent(
                EVENT_LIVE_TRANSLATION_TOGGLED,
                this,
                false,
                ReportEntryDestination.BEHAVIOURAL
            )
        }
    }

    // Track menu option translate
    fun trackMenuOptionTranslate(
        conversationType: String,
        messageCount: Int,
        languageCode: String,
        spaceId: String
    ) {
        // Same payload as trackLongPressTranslate, except that trigger_source is kebab_menu.
        TelemetryEvent().apply {
            add(FIELD_TRIGGER_SOURCE, TRIGGER_KEBAB_MENU)
            add(FIELD_CONV_TYPE, conversationType)
            add(FIELD_MESSAGE_COUNT, messageCount)
            add(FIELD_LANGUAGE_CODE, normalizeLanguageCode(languageCode))
            add(FIELD_SPACE_ID, spaceId.hashCode().toString())
            TelemetryManager.sendEvent(
                EVENT_MESSAGE_TRANSLATED,
                this,
                false,
                ReportEntryDestination.BEHAVIOURAL
            )
        }
    }

    // Track "Show original message" button
    fun trackShowOriginalMessage(
        triggerSource: String,
        conversationType: String,
        messageCount: Int,
        spaceId: String
    ) {
        // Unlike the other events, this one carries no language_code field, and messageCount is
        // forwarded as given.
        TelemetryEvent().apply {
            add(FIELD_TRIGGER_SOURCE, triggerSource)
            add(FIELD_CONV_TYPE, conversationType)
            add(FIELD_MESSAGE_COUNT, messageCount)
            add(FIELD_SPACE_ID, spaceId.hashCode().toString())
            TelemetryManager.sendEvent(
                EVENT_SHOW_ORIGINAL,
                this,
                false,
                ReportEntryDestination.BEHAVIOURAL
            )
        }
    }

    /**
     * Tracks when the translation dialog is viewed via the translation icon.
     */
    fun trackViewTranslationDialog(
        conversationType: String,
        languageCode: String,
        spaceId: String
    ) {
        // Sends no message_count, and trigger_source is fixed to translation_icon.
        TelemetryEvent().apply {
            add(FIELD_TRIGGER_SOURCE, TRIGGER_TRANSLATION_ICON)
            add(FIELD_CONV_TYPE, conversationType)
            add(FIELD_LANGUAGE_CODE, normalizeLanguageCode(languageCode))
            add(FIELD_SPACE_ID, spaceId.hashCode().toString())
            TelemetryManager.sendEvent(
                EVENT_VIEW_TRANSLATION,
                this,
                false,
                ReportEntryDestination.BEHAVIOURAL
            )
        }
    }
}
