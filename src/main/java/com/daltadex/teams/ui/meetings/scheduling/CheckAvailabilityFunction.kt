/*
 * Adapts the fragment's checkAvailability call into a no-argument Unit function value.
 */
package com.daltadex.teams.ui.meetings.scheduling

internal class CheckAvailabilityFunction(private val fragment: MeetingSchedulerFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.checkAvailability()
    }
}
