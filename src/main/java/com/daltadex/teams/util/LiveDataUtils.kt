/*
 * Observes a LiveData for its next value only: the observer is removed once it has seen one.
 */
package com.daltadex.teams.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}
