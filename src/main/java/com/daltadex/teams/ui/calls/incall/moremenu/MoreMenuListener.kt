/*
 * Told by the more menu sheet when it closes, by whatever route.
 */
package com.daltadex.teams.ui.calls.incall.moremenu

interface MoreMenuListener {
    fun onDismiss()
}
