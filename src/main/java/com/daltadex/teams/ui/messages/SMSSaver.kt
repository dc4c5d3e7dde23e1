/*
 * A Compose Saver stores SMSErrorScreenState as a map keyed by field name and rebuilds it when
 * state is restored. The key strings in save and restore must match exactly, or the field silently
 * drops back to its default.
 */
package com.daltadex.teams.ui.messages

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.scf.commonhead.models.SMSErrorInfo

/**
 * Holds the saver as a singleton so composables can pass it to rememberSaveable.
 */
internal object SMSSaver {
    /**
     * The map's values must be types the saveable state registry accepts, so editTextValue goes
     * through TextFieldValue.Saver rather than being stored as is. On restore, a missing or null
     * entry becomes a default: false for flags, an empty string for text, a new SMSErrorInfo, or
     * an empty TextFieldValue if the nested restore returns null.
     */
    val SMSErrorScreenStateSaver: Saver<SMSErrorScreenState, Any> = mapSaver(
        save = {
            mapOf(
                "SMSErrorInfo" to it.smsErrorInfo,
                "isError" to it.isError,
                "errorMessage" to it.errorMessage,
                "supportingText" to it.supportingText,
                "positiveButtonEnabled" to it.positiveButtonEnabled,
                "saveNumberChecked" to it.saveNumberChecked,
                "saveNumberEnabled" to it.saveNumberEnabled,
                "editTextValue" to with(TextFieldValue.Saver) { save(it.editTextValue) },
                "showDialog" to it.showDialog
            )
        },
        restore = {
            SMSErrorScreenState(
                smsErrorInfo = it["SMSErrorInfo"] as SMSErrorInfo? ?: SMSErrorInfo(),
                isError = it["isError"] as Boolean? ?: false,
                errorMessage = it["errorMessage"] as String? ?: "",
                supportingText = it["supportingText"] as String? ?: "",
                positiveButtonEnabled = it["positiveButtonEnabled"] as Boolean? ?: false,
                saveNumberChecked = it["saveNumberChecked"] as Boolean? ?: false,
                saveNumberEnabled = it["saveNumberEnabled"] as Boolean? ?: false,
                editTextValue = it["editTextValue"]?.let { saved -> TextFieldValue.Saver.restore(saved) } ?: TextFieldValue(),
                showDialog = it["showDialog"] as Boolean? ?: false
            )
        }
    )
}
