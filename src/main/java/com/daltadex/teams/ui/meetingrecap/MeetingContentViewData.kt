/*
 * Holds one immutable snapshot of everything the meeting recap screen renders: the load state,
 * header, participants, container details, recordings, summary, transcript, tabs and in-meeting
 * chat id. Every field has a default, so MeetingContentViewData() starts in Loading with empty
 * lists and default models. Changes to a snapshot are made by copying it with the changed fields.
 */
package com.daltadex.teams.ui.meetingrecap

import com.daltadex.scf.commonhead.models.MeetingContainerDetails
import com.daltadex.scf.commonhead.models.MeetingContainerDetailsRecording
import com.daltadex.scf.commonhead.models.ParticipantListGroup
import com.daltadex.scf.commonhead.models.SpaceHeaderInfo
import com.daltadex.scf.commonhead.models.SpaceTabActivity

data class MeetingContentViewData(
  val meetingContentUIState: MeetingContentUIState = MeetingContentUIState.Loading,
  val spaceHeaderInfo: SpaceHeaderInfo = SpaceHeaderInfo(),
  val participants: List<ParticipantListGroup> = emptyList(),
  val meetingContainerDetails: MeetingContainerDetails = MeetingContainerDetails(),
  val meetingContainerRecordings: List<MeetingContainerDetailsRecording> = emptyList(),
  val meetingSummaryContentData: MeetingSummaryContentData = MeetingSummaryContentData(),
  val meetingTranscriptContentData: MeetingTranscriptContentData = MeetingTranscriptContentData(),
  val meetingContentTabs: List<SpaceTabActivity> = emptyList(),
  val inMeetingChatId: String = "",
)
