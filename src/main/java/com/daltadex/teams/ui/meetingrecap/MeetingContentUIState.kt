/*
 * What a meeting's recap shows: its load state (loading, loaded, or failed), the summary with the
 * user's feedback on each of its parts, and the transcript with the hits of a search in it (each
 * hit is its index in the transcript and the item).
 */
package com.daltadex.teams.ui.meetingrecap

import com.daltadex.scf.commonhead.models.MeetingSummaryContent
import com.daltadex.scf.commonhead.models.MeetingSummaryFeedback
import com.daltadex.scf.commonhead.models.MeetingTranscript
import com.daltadex.scf.commonhead.models.MeetingTranscriptItem

sealed class MeetingContentUIState {
    object Loading : MeetingContentUIState()
    object Success : MeetingContentUIState()
    object Error : MeetingContentUIState()
}

data class MeetingSummaryContentData(
    val meetingSummaryContent: MeetingSummaryContent = MeetingSummaryContent(),
    val meetingSummaryNotesFeedback: MeetingSummaryFeedback = MeetingSummaryFeedback.None,
    val meetingSummaryActionItemsFeedback: MeetingSummaryFeedback = MeetingSummaryFeedback.None,
)

data class MeetingTranscriptContentData(
    val meetingTranscript: MeetingTranscript = MeetingTranscript(),
    val meetingTranscriptSearch: List<Pair<Int, MeetingTranscriptItem>> = emptyList(),
)
