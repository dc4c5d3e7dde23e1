/*
 * Observes a LiveData for its next value only (the observer is removed once it has seen one), and
 * combines two LiveData once both hold a value.
 */
package com.daltadex.teams.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}

/** Tells [combine] of both values each time either changes, once both hold one. */
fun <T, K, R> LiveData<T>.combineWithNotNull(other: LiveData<K>, combine: (T, K) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    fun update() {
        val first = value ?: return
        val second = other.value ?: return
        result.value = combine(first, second)
    }
    result.addSource(this) { update() }
    result.addSource(other) { update() }
    return result
}
