/*
 * Keeps the user's phone lines for the push notifications of calls (each line's id and number,
 * "id:number" pairs joined by "|"), in the form the per-line channel settings page calls.
 */
package com.daltadex.teams.ui.settings

import com.daltadex.teams.appshared.settings.Settings

fun Settings.setMultilinePushInfo(value: String) {
    multilinePushInfo = value
}
