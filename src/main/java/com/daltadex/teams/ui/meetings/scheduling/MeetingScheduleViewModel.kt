/*
 * The meeting form's view model over the core's meeting schedule view model: it holds what the
 * user typed and picked (subject, description, start and end, invitees and rooms) in
 * MeetingSchedulerData, keeps the end after the start, and schedules the meeting through the core
 * (a new one, or the meeting being edited). It asks the core for the invitee a contact stands for
 * and whether rooms are free over the form's times. A form with no subject is not sent: errorAlert then
 * holds the title and text of the alert to show. Editing a meeting starts the form from the meeting
 * the core holds. The form also keeps the time zone, the kind of link (a one-time link, or the
 * user's personal room when the core gives one), a recurrence, a password and the texts the form
 * shows for them; the times are shown, picked and sent in the zone picked, which the meeting keeps. The classifications the core offers (none: the form shows no classification row)
 * start at the meeting's own; the one the picker hands back is scheduled with the meeting.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MeetingClassificationInfo
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.TimezoneItem
import com.daltadex.scf.commonhead.viewmodels.IMeetingScheduleViewModel
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.meetings.scheduling.MeetingScheduleUtils.MeetingScheduleLinkType
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The form's state: times, invitees and the texts shown for them. */
data class MeetingSchedulerData(
    val isMeetingUpdate: Boolean = false,
    val isOperateOnSeries: Boolean = false,
    val startTimeInMillis: Long = 0L,
    val endTimeInMillis: Long = 0L,
    val invitees: List<MeetingInvitee> = emptyList(),
    val timeZoneItem: TimezoneItem = TimezoneItem(),
    val toolBarText: String = "",
    val scheduleButtonText: String = "",
    val linkType: MeetingScheduleLinkType = MeetingScheduleLinkType.ONE_TIME_LINK,
    val pmrLink: String = "",
    val rRule: String = "",
    val rRuleDescription: String = "",
    val passwordText: String = "",
    val showPassword: Boolean = false,
    val meetingClassificationInfo: MeetingClassificationInfo = MeetingClassificationInfo(),
    val showMeetingClassification: Boolean = false,
    val isMeetingClassificationDisabled: Boolean = false,
    val canEditDescription: Boolean = true,
    val showAddRoom: Boolean = true,
) {
    val timeZoneText: String
        get() = timeZoneItem.displayName

    /** The zone the form's times are shown, picked and sent in: the one picked, else the device's. */
    val zone: ZoneId
        get() = runCatching { ZoneId.of(timeZoneItem.jodaId) }.getOrDefault(ZoneId.systemDefault())

    /** The link row's title and subtitle: the personal room and its address, or a one-time link. */
    val meetingLinkTitle: String
        get() = if (linkType == MeetingScheduleLinkType.PMR) "Personal room" else "One-time meeting link"

    val meetingLinkSubTitle: String
        get() = if (linkType == MeetingScheduleLinkType.PMR) pmrLink else "A new link is made for this meeting"

    /** The link can be changed only when there is a choice, the user's personal room. */
    val canEditMeetingLink: Boolean
        get() = pmrLink.isNotEmpty()

    /** The availability of the people invited can be checked once someone is invited. */
    val showScheduleAssistant: Boolean
        get() = invitees.isNotEmpty()

    /** Date and time of the start, as the form shows them. */
    val startTimeText: Pair<String, String>
        get() = dateAndTime(startTimeInMillis)

    val endTimeText: Pair<String, String>
        get() = dateAndTime(endTimeInMillis)

    private fun dateAndTime(millis: Long): Pair<String, String> {
        val at = Instant.ofEpochMilli(millis).atZone(zone)
        return at.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) to
            at.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }
}

class MeetingScheduleViewModel(private val scfMeetingScheduleViewModel: IMeetingScheduleViewModel) : ViewModel() {

    var meetingScheduleData by mutableStateOf(MeetingSchedulerData(), neverEqualPolicy())
        private set

    /** The header above the form; none unless a caller names where the meeting is scheduled. */
    val scheduleViewTitleText: String = ""
    val scheduleSubTitleText: String = ""
    val featureInstanceId: String = ""

    val pmrLink: String
        get() = meetingScheduleData.pmrLink

    var subjectText by mutableStateOf(TextFieldValue(""))
        private set

    var descriptionText by mutableStateOf(TextFieldValue(""))
        private set

    private val _selectedInvitees = MutableStateFlow<List<MeetingInvitee>>(emptyList())
    val selectedInvitees: StateFlow<List<MeetingInvitee>> = _selectedInvitees

    var selectedRooms by mutableStateOf<List<MeetingInvitee>>(emptyList())
        private set

    private val _errorAlert = MutableLiveData<Pair<String, String>>()
    val errorAlert: LiveData<Pair<String, String>> = _errorAlert

    private val _meetingRoomsFreeBusyStatusSearchResult = MutableLiveData<List<MeetingInvitee>>(emptyList())
    val meetingRoomsFreeBusyStatusSearchResult: LiveData<List<MeetingInvitee>> = _meetingRoomsFreeBusyStatusSearchResult

    private var meetingId = ""
    private var initialized = false

    fun getMeetingInviteeFromContact(contactId: UUID): MeetingInvitee =
        scfMeetingScheduleViewModel.getMeetingInviteeFromContact(contactId.toString())

    /** Asks whether [rooms] are free over the form's times; the answer is told only when it changed. */
    fun checkRoomFreeBusyStatus(rooms: List<UUID>) {
        val answer = scfMeetingScheduleViewModel.getFreeBusyStatus(
            rooms.map { it.toString() },
            meetingScheduleData.startTimeInMillis,
            meetingScheduleData.endTimeInMillis,
        ).orEmpty()
        if (answer != _meetingRoomsFreeBusyStatusSearchResult.value) {
            _meetingRoomsFreeBusyStatusSearchResult.value = answer
        }
    }

    /**
     * Starts the form: a valid [meetingId] edits that meeting, otherwise a new meeting starts at the
     * next half hour and lasts half an hour. The form the user changed stays as it is when its
     * screen is made again (the device turned).
     */
    fun initialize(conversationId: UUID, meetingId: UUID, eventId: String, operateOnSeries: Boolean = false) {
        if (initialized) return
        initialized = true
        this.meetingId = if (meetingId.isValidUuid()) meetingId.toString() else ""
        val step = HALF_HOUR_MS
        val start = (System.currentTimeMillis() / step + 1) * step
        val update = this.meetingId.isNotEmpty()
        meetingScheduleData = meetingScheduleData.copy(
            isMeetingUpdate = update,
            isOperateOnSeries = operateOnSeries,
            startTimeInMillis = start,
            endTimeInMillis = start + step,
            timeZoneItem = timezoneItemOf(ZoneId.systemDefault()),
            toolBarText = if (update) "Edit meeting" else "New meeting",
            scheduleButtonText = if (update) "Save" else "Schedule",
            pmrLink = scfMeetingScheduleViewModel.personalRoomLink.orEmpty(),
        )
        val classifications = scfMeetingScheduleViewModel.getMeetingClassificationInfo(this.meetingId) ?: MeetingClassificationInfo()
        meetingScheduleData = meetingScheduleData.copy(
            meetingClassificationInfo = classifications,
            showMeetingClassification = classifications.classifications.isNotEmpty(),
        )
        if (update) loadMeeting()
    }

    /** Starts the form from the meeting being edited: its subject, description, times, people (whom the organizer may remove) and rooms, its link's kind (the personal room's link, or its own) and its time zone. */
    private fun loadMeeting() {
        val details = scfMeetingScheduleViewModel.getMeetingDetails(meetingId) ?: return
        subjectText = TextFieldValue(details.subject)
        descriptionText = TextFieldValue(details.description)
        val people = details.participants.map { contact ->
            MeetingInvitee().also {
                it.contactId = contact.contactId
                it.displayName = contact.displayName
                it.isMeetingRoom = contact.isMeetingRoom
                it.canbeRemove = true
            }
        }
        val (rooms, invitees) = people.partition { it.isMeetingRoom }
        _selectedInvitees.value = invitees
        selectedRooms = rooms
        meetingScheduleData = meetingScheduleData.copy(
            startTimeInMillis = details.startTime,
            endTimeInMillis = details.endTime,
            invitees = invitees,
            linkType = if (details.meetingLink.isNotEmpty() && details.meetingLink == pmrLink) MeetingScheduleLinkType.PMR else MeetingScheduleLinkType.ONE_TIME_LINK,
        )
        scfMeetingScheduleViewModel.getMeetingTimeZone(meetingId)?.takeIf { it.isNotEmpty() }?.let {
            meetingScheduleData = meetingScheduleData.copy(timeZoneItem = timezoneItemOf(ZoneId.of(it)))
        }
    }

    fun isMeetingLinkPMR(): Boolean = meetingScheduleData.linkType == MeetingScheduleLinkType.PMR

    fun updateMeetingType(linkType: MeetingScheduleLinkType) {
        meetingScheduleData = meetingScheduleData.copy(linkType = linkType)
    }

    /** The times shown stay as they read: they are now times of the zone picked. */
    fun updateTimeZone(timeZone: TimezoneItem) {
        val start = local(meetingScheduleData.startTimeInMillis)
        val end = local(meetingScheduleData.endTimeInMillis)
        meetingScheduleData = meetingScheduleData.copy(timeZoneItem = timeZone)
        val zone = meetingScheduleData.zone
        updateMeetingTime(start.atZone(zone).toInstant().toEpochMilli(), end.atZone(zone).toInstant().toEpochMilli())
    }

    fun setRecurrenceResult(result: RecurrencePatternResult) {
        meetingScheduleData = meetingScheduleData.copy(rRule = result.rRule, rRuleDescription = result.description)
    }

    fun setMeetingPassword(password: String) {
        meetingScheduleData = meetingScheduleData.copy(passwordText = password)
    }

    /** Picks the classification [id] among those offered; the info is copied, so the form redraws. */
    fun setMeetingClassification(id: UUID) {
        val info = meetingScheduleData.meetingClassificationInfo
        val picked = MeetingClassificationInfo().also {
            it.meetingClassificationTitle = info.meetingClassificationTitle
            it.classifications = info.classifications
            it.meetingClassificationId = id
        }
        meetingScheduleData = meetingScheduleData.copy(meetingClassificationInfo = picked)
    }

    /** The people picked on the add-invitees screen become those the form invites. */
    fun addInvitees(invitees: List<MeetingInvitee>) {
        _selectedInvitees.value = invitees
    }

    fun setInvitees(invitees: List<MeetingInvitee>) {
        meetingScheduleData = meetingScheduleData.copy(invitees = invitees)
    }

    fun makeCohost(invitee: MeetingInvitee) = setCohost(invitee, true)

    fun removeCohost(invitee: MeetingInvitee) = setCohost(invitee, false)

    private fun setCohost(invitee: MeetingInvitee, cohost: Boolean) {
        meetingScheduleData.invitees.filter { it.contactId == invitee.contactId }.forEach { it.isCohost = cohost }
        meetingScheduleData = meetingScheduleData.copy(invitees = meetingScheduleData.invitees.toList())
    }

    fun onSubjectTextChange(text: TextFieldValue) {
        subjectText = text
    }

    fun onDescriptionTextChange(text: TextFieldValue) {
        descriptionText = text
    }

    /** Moves the start to [start] and the end to [end]; an end before the start keeps the length. */
    fun updateMeetingTime(start: Long, end: Long) {
        val length = meetingScheduleData.endTimeInMillis - meetingScheduleData.startTimeInMillis
        meetingScheduleData = meetingScheduleData.copy(
            startTimeInMillis = start,
            endTimeInMillis = if (end > start) end else start + length,
        )
    }

    fun updateStartDate(date: LocalDate) = moveStart(withDate(meetingScheduleData.startTimeInMillis, date))

    fun updateStartTime(time: LocalTime) = moveStart(withTime(meetingScheduleData.startTimeInMillis, time))

    fun updateEndDate(date: LocalDate) =
        updateMeetingTime(meetingScheduleData.startTimeInMillis, withDate(meetingScheduleData.endTimeInMillis, date))

    fun updateEndTime(time: LocalTime) =
        updateMeetingTime(meetingScheduleData.startTimeInMillis, withTime(meetingScheduleData.endTimeInMillis, time))

    /** A new start moves the end with it, so the meeting keeps its length. */
    private fun moveStart(start: Long) {
        val length = meetingScheduleData.endTimeInMillis - meetingScheduleData.startTimeInMillis
        updateMeetingTime(start, start + length)
    }

    private fun withDate(millis: Long, date: LocalDate): Long =
        LocalDateTime.of(date, local(millis).toLocalTime()).atZone(meetingScheduleData.zone).toInstant().toEpochMilli()

    private fun withTime(millis: Long, time: LocalTime): Long =
        LocalDateTime.of(local(millis).toLocalDate(), time).atZone(meetingScheduleData.zone).toInstant().toEpochMilli()

    private fun local(millis: Long): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), meetingScheduleData.zone)

    fun removeAllInvitees() {
        _selectedInvitees.value = emptyList()
        meetingScheduleData = meetingScheduleData.copy(invitees = emptyList())
    }

    fun addRooms(rooms: List<MeetingInvitee>) {
        selectedRooms = selectedRooms + rooms
    }

    /** Called each time the form's view is made: the rooms picked (or loaded with the meeting edited) stay on it; a new form starts with none, as this view model does. */
    fun checkMeetingRoomIsPresent() = Unit

    /** Invites [rooms] to the meeting: they join the rooms it already has. */
    fun forwardMeeting(rooms: List<MeetingInvitee>) {
        addRooms(rooms.filter { room -> selectedRooms.none { it.contactId == room.contactId } })
    }

    fun removeAllRooms() {
        selectedRooms = emptyList()
    }

    /** Sends the form to the core; with no subject, errorAlert says so instead. */
    fun scheduleMeeting() {
        val subject = subjectText.text.trim()
        if (subject.isEmpty()) {
            _errorAlert.value = "Meeting not scheduled" to "Add a title for the meeting."
            return
        }
        scfMeetingScheduleViewModel.scheduleMeeting(
            meetingId,
            subject,
            descriptionText.text,
            meetingScheduleData.startTimeInMillis,
            meetingScheduleData.endTimeInMillis,
            _selectedInvitees.value + selectedRooms,
            meetingScheduleData.meetingClassificationInfo.meetingClassificationId?.toString().orEmpty(),
            isMeetingLinkPMR(),
            meetingScheduleData.zone.id,
        )
    }

    private companion object {
        const val HALF_HOUR_MS = 30 * 60 * 1000L
    }
}
