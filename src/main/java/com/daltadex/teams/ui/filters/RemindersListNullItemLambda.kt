/*
 * Function object that ignores its argument and always returns null.
 */
package com.daltadex.teams.ui.filters

object RemindersListNullItemLambda : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
