/*
 * Observes a LiveData as Compose state with a chosen equality policy: with neverEqualPolicy every
 * emission recomposes, with structuralEqualityPolicy only a changed value does.
 */
package com.daltadex.teams.appshared.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R, policy: SnapshotMutationPolicy<R>): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember(this) {
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (isInitialized) value as R else initial, policy)
    }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
