/*
 * Adapts a plain function into an Observer that forwards each value to it, taking both equality
 * and hashing from the wrapped function.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that wraps a function; two such observers are equal when they wrap the same function.
 */
internal class CallHistoryDetailsObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any object that is not both an Observer and a FunctionAdapter is never equal.
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) = function(t)
}
