/*
 * The calls the app takes part in, by id, in the order they started. A call is active or on hold
 * while it is in the list; the screens ask it before doing what would end a call (signing out).
 */
package com.daltadex.teams.ui.calls

class CallManager {
    val callIdList: MutableList<String> = mutableListOf()

    fun hasActiveOrHoldCall(): Boolean = callIdList.isNotEmpty()
}
