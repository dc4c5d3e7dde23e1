/*
 * Performs one refresh step: waits one second, stores the value from updateStatus, then bumps the
 * counter that keys the caller's LaunchedEffect, which starts the next step.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.runtime.MutableIntState

import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

internal suspend fun updateStatusAfterDelay(
    setStatus: (ParticipantListEntryStatus) -> Unit,
    updateStatus: () -> ParticipantListEntryStatus,
    counter: MutableIntState
) {
    // If the composable leaves composition during this delay, the coroutine is cancelled and
    // neither the status nor the counter changes.
    delay(TimeUnit.SECONDS.toMillis(1))
    setStatus(updateStatus())
    counter.intValue = counter.intValue + 1
}
