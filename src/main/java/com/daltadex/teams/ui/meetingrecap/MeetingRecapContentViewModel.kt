/*
 * The recap of one meeting container, over the core's meeting container details view model. load
 * reads the container's details and makes the recap's header and tabs from them; the summary, its
 * feedback and the recordings come back through the core's callbacks and are put into one
 * MeetingContentViewData snapshot that the screens collect. Notes and action items the user edits
 * go to the core, which answers with the summary as edited. The transcript and the meeting's chat
 * get a tab when the core has them; a search in the transcript finds the items whose speaker line
 * or text holds the query.
 */
package com.daltadex.teams.ui.meetingrecap

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.AiUserFeedbackModel
import com.daltadex.scf.commonhead.models.EditedMeetingActionItems
import com.daltadex.scf.commonhead.models.EditedMeetingNotes
import com.daltadex.scf.commonhead.models.Label
import com.daltadex.scf.commonhead.models.MeetingContainerDetails
import com.daltadex.scf.commonhead.models.MeetingContainerDetailsRecording
import com.daltadex.scf.commonhead.models.MeetingSummaryActionType
import com.daltadex.scf.commonhead.models.MeetingSummaryContent
import com.daltadex.scf.commonhead.models.MeetingSummaryFeedback
import com.daltadex.scf.commonhead.models.MeetingSummaryFeedbackInfo
import com.daltadex.scf.commonhead.models.MeetingSummaryType
import com.daltadex.scf.commonhead.models.MeetingTranscript
import com.daltadex.scf.commonhead.models.MeetingTranscriptItem
import com.daltadex.scf.commonhead.models.SpaceHeaderInfo
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.commonhead.models.SpaceTabActivityType
import com.daltadex.scf.commonhead.viewmodels.IMeetingContainerDetailsViewModel
import com.daltadex.scf.commonhead.viewmodels.IMeetingContainerDetailsViewModelCallback
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.HtmlUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.text.DateFormat
import java.util.Date
import java.util.UUID

class MeetingRecapContentViewModel(
    private val scfMeetingContainerDetailsViewModel: IMeetingContainerDetailsViewModel,
) : ViewModel(), IMeetingContainerDetailsViewModelCallback {

    private val _viewData = MutableStateFlow(MeetingContentViewData())
    val viewData: StateFlow<MeetingContentViewData> = _viewData
    val uiState: StateFlow<MeetingContentViewData> get() = viewData

    private var containerId = ""
    private var details = MeetingContainerDetails()

    val meetingContentTabs: List<SpaceTabActivity> get() = _viewData.value.meetingContentTabs

    init {
        scfMeetingContainerDetailsViewModel.register(this)
    }

    /** Reads the container's details; a container the core does not know shows the error state. */
    fun load(containerId: UUID, callId: UUID) {
        this.containerId = containerId.toString()
        TeamsLogger.debug(TAG, "load $containerId call $callId")
        if (!scfMeetingContainerDetailsViewModel.isValidMeetingContainer(this.containerId)) {
            _viewData.update { it.copy(meetingContentUIState = MeetingContentUIState.Error) }
            return
        }
        details = scfMeetingContainerDetailsViewModel.getMeetingContainerDetails(this.containerId) ?: MeetingContainerDetails()
        val tabs = buildList {
            if (scfMeetingContainerDetailsViewModel.isMeetingSummaryAvailable(this@MeetingRecapContentViewModel.containerId)) {
                add(tab(SpaceTabActivityType.MeetingSummary, ""))
            }
            add(tab(SpaceTabActivityType.MeetingRecordings, "Recordings"))
            val id = this@MeetingRecapContentViewModel.containerId
            if (scfMeetingContainerDetailsViewModel.getMeetingTranscript(id)?.transcriptItems.orEmpty().isNotEmpty()) {
                add(tab(SpaceTabActivityType.MeetingTranscript, "Transcript"))
            }
            if (scfMeetingContainerDetailsViewModel.getInMeetingChatId(id).orEmpty().isNotEmpty()) {
                add(tab(SpaceTabActivityType.MeetingMessages, "Chat"))
            }
            add(tab(SpaceTabActivityType.MeetingContentAbout, "About"))
        }
        _viewData.update {
            it.copy(spaceHeaderInfo = headerOf(details), meetingContainerDetails = details, meetingContentTabs = tabs)
        }
    }

    private fun tab(type: SpaceTabActivityType, text: String) = SpaceTabActivity().apply {
        this.type = type
        this.text = text
    }

    /** The title, and the day and hours the meeting was held (from its start to its end). */
    private fun headerOf(details: MeetingContainerDetails) = SpaceHeaderInfo().apply {
        title = Label().apply { text = details.title }
        if (details.startTime > 0) {
            meetingDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(details.startTime))
            val time = DateFormat.getTimeInstance(DateFormat.SHORT)
            meetingTime = time.format(Date(details.startTime)) + " - " + time.format(Date(details.endTime))
        }
    }

    fun initializeCallParticipantList(spaceId: String) {
        TeamsLogger.debug(TAG, "participants of $spaceId")
    }

    fun getParticipantsListGroup() {
        _viewData.update { it.copy(participants = details.participantGroups.toList()) }
    }

    fun getMeetingContainerDetails(containerId: UUID) {
        val fresh = scfMeetingContainerDetailsViewModel.getMeetingContainerDetails(containerId.toString()) ?: return
        details = fresh
        _viewData.update { it.copy(meetingContainerDetails = fresh) }
    }

    /** Asks the core for the summary; it arrives through onContainerMeetingSummaryUpdated. */
    fun getMeetingSummary(containerId: UUID) {
        if (!scfMeetingContainerDetailsViewModel.getMeetingContainerMeetingSummary(containerId.toString())) {
            _viewData.update { it.copy(meetingContentUIState = MeetingContentUIState.Error) }
        }
    }

    fun getMeetingSummaryFeedback() {
        val summaryId = _viewData.value.meetingSummaryContentData.meetingSummaryContent.summaryId
        for (type in MeetingSummaryType.values()) {
            scfMeetingContainerDetailsViewModel.getFeedback(containerId, summaryId, type, "")
        }
    }

    /** Reads the meeting's transcript from the core. */
    fun getMeetingTranscript(containerId: UUID) {
        val transcript = scfMeetingContainerDetailsViewModel.getMeetingTranscript(containerId.toString()) ?: MeetingTranscript()
        onContainerMeetingTranscriptedArrived(transcript)
    }

    /**
     * The transcript's items (with their index in it) whose speaker line (name and time) or text
     * holds [query], case aside, in the transcript's order.
     */
    fun searchTranscript(query: String, items: List<MeetingTranscriptItem>) {
        val hits = items.withIndex()
            .filter { (_, item) ->
                "${item.contactName} ${item.speakerTime}".contains(query, ignoreCase = true) ||
                    HtmlUtils.extractSpaceLinkAndLists(item.content).contains(query, ignoreCase = true)
            }
            .map { (index, item) -> index to item }
        _viewData.update { it.copy(meetingTranscriptContentData = it.meetingTranscriptContentData.copy(meetingTranscriptSearch = hits)) }
    }

    /** The conversation of the meeting's chat, as the core names it ("" when it has none). */
    fun getInMeetingChatId(containerId: UUID) {
        val chatId = scfMeetingContainerDetailsViewModel.getInMeetingChatId(containerId.toString()).orEmpty()
        _viewData.update { it.copy(inMeetingChatId = chatId) }
    }

    fun getMeetingContainerRecordings(containerId: UUID) {
        scfMeetingContainerDetailsViewModel.getMeetingContainerRecordings(containerId.toString())
    }

    fun reportMeetingSummaryFeedback(type: MeetingSummaryType, feedback: MeetingSummaryFeedback) {
        val summaryId = _viewData.value.meetingSummaryContentData.meetingSummaryContent.summaryId
        scfMeetingContainerDetailsViewModel.reportFeedback(
            containerId, summaryId, type, System.currentTimeMillis().toString(), feedback.name, AiUserFeedbackModel()
        )
    }

    fun sendMetricsForMeetingSummaryActionType(actionType: MeetingSummaryActionType) {
        val summaryId = _viewData.value.meetingSummaryContentData.meetingSummaryContent.summaryId
        scfMeetingContainerDetailsViewModel.sendMetrics(containerId, summaryId, actionType)
    }

    /** Saves the notes as the user edited them; the core answers with the edited summary. */
    fun updateMeetingSummaryNotes(content: String): Boolean {
        val notes = EditedMeetingNotes().apply {
            meetingContainerId = containerId
            meetingSummaryId = _viewData.value.meetingSummaryContentData.meetingSummaryContent.summaryId
            this.content = content
        }
        return scfMeetingContainerDetailsViewModel.updateMeetingSummaryNotes(notes)
    }

    /** Saves the action items as the user edited them; the core answers with the edited summary. */
    fun updateMeetingSummaryActionItems(content: String): Boolean {
        val items = EditedMeetingActionItems().apply {
            meetingContainerId = containerId
            meetingSummaryId = _viewData.value.meetingSummaryContentData.meetingSummaryContent.summaryId
            this.content = content
        }
        return scfMeetingContainerDetailsViewModel.updateMeetingSummaryActionItems(items)
    }

    override fun onContainerDetailsUpdated(containerDetails: MeetingContainerDetails) {
        details = containerDetails
        _viewData.update { it.copy(meetingContainerDetails = containerDetails, spaceHeaderInfo = headerOf(containerDetails)) }
    }

    override fun onContainerMeetingSummaryUpdated(meetingSummary: MeetingSummaryContent) {
        if (meetingSummary.meetingContainerId != containerId) return
        _viewData.update {
            it.copy(
                meetingContentUIState = MeetingContentUIState.Success,
                meetingSummaryContentData = it.meetingSummaryContentData.copy(meetingSummaryContent = meetingSummary)
            )
        }
    }

    override fun onContainerMeetingSummaryFeedbackUpdated(feedbackInfo: MeetingSummaryFeedbackInfo) {
        if (feedbackInfo.meetingContainerId != containerId) return
        _viewData.update {
            val data = it.meetingSummaryContentData
            it.copy(
                meetingSummaryContentData = when (feedbackInfo.type) {
                    MeetingSummaryType.MeetingNotes -> data.copy(meetingSummaryNotesFeedback = feedbackInfo.feedback)
                    else -> data.copy(meetingSummaryActionItemsFeedback = feedbackInfo.feedback)
                }
            )
        }
    }

    override fun onContainerRecordingsUpdated(containerRecordings: List<MeetingContainerDetailsRecording>) {
        _viewData.update { it.copy(meetingContainerRecordings = containerRecordings.toList()) }
    }

    override fun onContainerMeetingTranscriptedArrived(meetingTranscript: MeetingTranscript) {
        _viewData.update {
            it.copy(
                meetingContentUIState = MeetingContentUIState.Success,
                meetingTranscriptContentData = it.meetingTranscriptContentData.copy(meetingTranscript = meetingTranscript)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        scfMeetingContainerDetailsViewModel.unregisterAndDestructor()
    }

    companion object {
        private const val TAG = "MeetingRecap"
    }
}
