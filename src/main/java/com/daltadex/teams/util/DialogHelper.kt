/*
 * The dialogs the call screens ask before placing a call: whether to call through the app or the
 * phone's dialer, and that the call's line is no longer there. Each answers through its callback.
 */
package com.daltadex.teams.util

import android.app.Activity
import com.daltadex.teams.R
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog

object DialogHelper {
    /** Asks how to call [number]: [onChoice] gets true for the app, false for the phone's dialer. */
    @JvmStatic
    fun showNativeDialingAskAlert(activity: Activity, number: String?, onChoice: (Boolean) -> Unit) {
        WebexAlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.call_with_title, number.orEmpty()))
            .setPositiveButton(R.string.call_with_app) { _, _ -> onChoice(true) }
            .setNegativeButton(R.string.call_with_phone) { _, _ -> onChoice(false) }
            .show()
    }

    /** Tells that the call's line is gone; OK runs [onOk] (the call is tried on the line now given). */
    @JvmStatic
    fun showLineNotAvailableDialog(activity: Activity, title: String?, message: String?, onOk: () -> Unit) {
        WebexAlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onOk() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Asks which to call [number] with, and keeps the answer as the user's dialer option through
     * [setOption] (true for the app); [onChoice] gets the same answer.
     */
    @JvmStatic
    fun showPhoneDialerOption(activity: Activity, number: String?, setOption: (Boolean) -> Unit, onChoice: (Boolean) -> Unit) {
        showNativeDialingAskAlert(activity, number) { useApp ->
            setOption(useApp)
            onChoice(useApp)
        }
    }
}
