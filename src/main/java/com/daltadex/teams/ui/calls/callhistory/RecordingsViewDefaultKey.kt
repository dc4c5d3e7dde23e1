/*
 * Content-type function that returns null for every item, giving all recordings one type.
 */
package com.daltadex.teams.ui.calls.callhistory

/**
 * Default content type for the recordings in LazyColumn: none.
 */
object RecordingsViewDefaultKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
