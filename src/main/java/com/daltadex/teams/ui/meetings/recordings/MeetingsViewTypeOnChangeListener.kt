/*
 * Told by the meetings calendar when the user switches between its month and week views.
 */
package com.daltadex.teams.ui.meetings.recordings

interface MeetingsViewTypeOnChangeListener {
    enum class MeetingsViewType { Month, Week }

    fun onMeetingsViewTypeChanged(viewType: MeetingsViewType)
}
