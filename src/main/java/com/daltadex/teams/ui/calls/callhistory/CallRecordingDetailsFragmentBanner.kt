/*
 * Shows a connection-style banner whose message comes from the fragment's string resources;
 * Fragment.getString needs the fragment attached to a context when this runs.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable

import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.wrapper.R

internal class CallRecordingDetailsFragmentBanner(private val fragment: CallRecordingDetailsFragment) {
    @Composable
    operator fun invoke() {
        WebexBanner.ConnectionBanner(message = fragment.getString(R.string.LS_SmsRedirectToSmsAppOnEmergencyDescription))
    }
}
