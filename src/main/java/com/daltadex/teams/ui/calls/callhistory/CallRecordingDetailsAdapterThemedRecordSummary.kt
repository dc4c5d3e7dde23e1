/*
 * Wraps the recording summary in WebexTeamsTheme using the fragment's toolkitThemeType, so the
 * summary reads theme values chosen by that fragment.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.CallRecordingItemDetails
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class CallRecordingDetailsAdapterThemedRecordSummary(
    private val fragment: CallRecordingDetailsFragment,
    private val adapter: CallRecordingDetailsFragment.CallRecordingDetailsAdapter,
    private val callRecording: CallRecordingItemDetails,
) {
    @Composable
    operator fun invoke() {
        WebexTeamsTheme(fragment.toolkitThemeType) {
            // The trailing () invokes the newly built wrapper inside the theme block; constructing
            // it alone draws nothing.
            CallRecordingDetailsAdapterRecordSummary(adapter, callRecording)()
        }
    }
}
