/*
 * Content-type function that maps every item to null.
 */
package com.daltadex.teams.ui.settings.presence

internal object NullContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?) = null
}
