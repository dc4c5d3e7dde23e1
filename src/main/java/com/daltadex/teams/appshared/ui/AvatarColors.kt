/*
 * Compose helpers of the shared widgets: the avatar colours of the theme around the caller (in the
 * call form and the property form), and a
 * LiveData read as Compose state under a chosen equality policy.
 */
package com.daltadex.teams.appshared.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.AvatarColors

@Composable
@ReadOnlyComposable
fun getAvatarColors(): AvatarColors = WebexTeamsTheme.colors.avatarColors

val avatarColors: AvatarColors
    @JvmName("avatarColorsOfTheme")
    @Composable
    @ReadOnlyComposable
    get() = WebexTeamsTheme.colors.avatarColors

/** The LiveData's value as state, starting from [initial]; [policy] decides which new values recompose. */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R, policy: SnapshotMutationPolicy<R> = structuralEqualityPolicy()): State<R> {
    @Suppress("DEPRECATION")
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember(this) { mutableStateOf(if (isInitialized) value as R else initial, policy) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/** The same, with the LiveData passed as an argument. */
@JvmName("observeLiveDataAsState")
@Composable
fun <R, T : R> observeAsState(liveData: LiveData<T>, initial: R, policy: SnapshotMutationPolicy<R> = structuralEqualityPolicy()): State<R> =
    liveData.observeAsState(initial, policy)
