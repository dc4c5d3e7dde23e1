/*
 * Supplies a fragment's composable content as a function of a Composer and change flags, composing
 * its existing-call dialog, call-pull dialog and loading content view in that order. The fragment
 * is fixed at construction and shared by every invocation.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@OptIn(ComposeCompilerApi::class)
internal class CallHistoryFragmentV2Content(
    private val fragment: CallHistoryFragmentV2
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C183@9362L24,184@9407L20,185@9448L24:CallHistoryFragmentV2.kt#74yjld")
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing start and end are both guarded by the same check, so they stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -191234000, changed, -1,
                "com.daltadex.teams.ui.calls.callhistory.CallHistoryFragmentV2.onCreateView.<anonymous>.<anonymous>.<anonymous> (CallHistoryFragmentV2.kt:183)"
            )
        }
        // Each call gets the same composer and 0 as its change flags.
        fragment.ShowExistingCallDialog(composer, 0)
        fragment.ShowCallPullDialog(composer, 0)
        fragment.ContentViewWithLoading(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
