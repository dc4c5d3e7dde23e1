/*
 * Function that ignores its argument and always returns null.
 */
package com.daltadex.teams.ui.calls.callhistory

class CallHistoryNullKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
