/*
 * Content-type function that returns null for every item, giving all calls one type.
 */
package com.daltadex.teams.ui.calls.callhistory

/**
 * Default content type for the calls in LazyColumn: none.
 */
object ContentViewDefaultKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
