/*
 * A key selector that ignores its argument and always returns null.
 */
package com.daltadex.teams.ui.calls.ainotes

object TranscriptPageDefaultKey : (Any) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Any) = null
}
