/*
 * Calling helpers shared by the call screens: handing an emergency number to the phone's own
 * dialer.
 */
package com.daltadex.teams.util

import android.app.Activity

object CallUtils {
    /** Opens the phone's dialer on [number], with no offer to call through the app afterwards. */
    @JvmStatic
    fun navigateToNativeDialerWithoutVoIPSuggestion(activity: Activity, number: String?) {
        activity.startActivitySafely(IntentUtils.createNativeDialerIntent(number))
    }
}
