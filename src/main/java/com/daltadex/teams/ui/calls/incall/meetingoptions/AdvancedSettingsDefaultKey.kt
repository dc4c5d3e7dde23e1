/*
 * A function that accepts any argument and always returns null.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

object AdvancedSettingsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
