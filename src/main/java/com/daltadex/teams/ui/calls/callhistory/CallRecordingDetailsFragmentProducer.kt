/*
 * Returns the fragment it was constructed with, unchanged, on every invocation.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.fragment.app.Fragment

class CallRecordingDetailsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
