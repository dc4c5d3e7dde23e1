/*
 * Drives the messaging side of the AI assistant. It hands a conversation and its last-seen
 * timestamp to the shared assistant view model and keeps the start and end instants of a custom
 * summary range. initCustomDate must run before any update method or customSummary, because
 * checkDateTime reads the lateinit date picker model and would throw otherwise. Each update
 * rewrites one instant, posts it and revalidates the range, which posts the error flag and toggles
 * the save button. customSummary sends the range as epoch milliseconds.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.AssistantConfig
import com.daltadex.scf.commonhead.models.AssistantContext
import com.daltadex.scf.commonhead.models.AssistantContextType
import com.daltadex.scf.commonhead.models.AssistantCustomDatePickerModel
import com.daltadex.scf.commonhead.viewmodels.IAssistantViewModel
import com.daltadex.scf.commonhead.viewmodels.IMessagingAiViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.logging.TeamsLogger
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjuster
import java.util.UUID

open class AiMessageAssistantViewModel(
    scfAiAssistantVM: IAssistantViewModel,
    scfAiMessagingVM: IMessagingAiViewModel
) : AiAssistantViewModel(scfAiAssistantVM, scfAiMessagingVM) {
    /**
     * startDate and currentConversationId remember the last init, so a repeat call with the same
     * pair is ignored.
     */
    private var startDate: Long = 0
    private var currentConversationId: UUID = NULL_UUID
    private val _assistantDatePickerModelLiveData =
        MutableLiveData<AssistantCustomDatePickerModel>()
    val assistantDatePickerModelLiveData: LiveData<AssistantCustomDatePickerModel> = _assistantDatePickerModelLiveData
    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean> = _showError
    /**
     * Both instants stay at EPOCH until initCustomDate sets them from the date picker model.
     */
    private var selectStartTime: Instant = Instant.EPOCH
    private var selectEndTime: Instant = Instant.EPOCH
    private lateinit var assistantDatePickerModel: AssistantCustomDatePickerModel
    private val _startDateTime = MutableLiveData(Instant.now())
    val startDateTimeInstant: LiveData<Instant>
        get() = _startDateTime
    private val _endDateTime = MutableLiveData(Instant.now())
    val endDateTimeInstant: LiveData<Instant>
        get() = _endDateTime

    init {
        _assistanContextType = AssistantContextType.Messaging
    }

    fun initAssistantForConversation(conversationId: UUID, lastSeenTimestamp: Long) {
        if (conversationId.isInvalidUuid()) {
            TeamsLogger.debug(
                "AiAssistant",
                "conversationId is null UUID, cannot init"
            )
            return
        }
        TeamsLogger.debug(
            "AiAssistant",
            "calling init for conversationId $conversationId, lastSeenTimestamp $lastSeenTimestamp startDate $startDate currentConversationId $currentConversationId"
        )
        if (conversationId == currentConversationId && startDate == lastSeenTimestamp) {
            TeamsLogger.debug("AiAssistant", "nothing changed since last init.")
            return
        }
        // reset runs only while isEntitiesListEmpty reports entries. The list is checked again
        // after setContext, so populateInitialState runs only when the list is empty for the
        // new context.
        if (!isEntitiesListEmpty()) {
            reset()
        }
        startDate = lastSeenTimestamp
        currentConversationId = conversationId
        val context = AssistantContext()
        context.type = AssistantContextType.Messaging
        context.conversationUnreadDate = lastSeenTimestamp
        context.id = conversationId
        context.config = AssistantConfig.Mobile
        scfAiAssistantVM.setContext(context)
        if (isEntitiesListEmpty()) {
            scfAiAssistantVM.populateInitialState()
        }
    }

    fun customSummary() {
        if (!checkDateTime()) {
            TeamsLogger.warn("AiAssistant", "customSummary: invalid date time")
            return
        }
        // Only a range whose end is not before its start reaches here.
        scfAiAssistantVM.fetchSummary(
            selectStartTime.toEpochMilli(),
            selectEndTime.toEpochMilli()
        )
    }

    fun getSelectStartTime() = selectStartTime.toEpochMilli()

    fun getSelectEndTime() = selectEndTime.toEpochMilli()

    fun updateStartDate(date: LocalDate) {
        selectStartTime = getUpdatedDateTime(selectStartTime, date)
        // postValue lets these setters run off the main thread; observers receive the latest
        // posted value on the main thread.
        _startDateTime.postValue(selectStartTime)
        checkDateTime()
    }

    fun updateStartTime(time: LocalTime) {
        selectStartTime = getUpdatedDateTime(selectStartTime, time)
        _startDateTime.postValue(selectStartTime)
        checkDateTime()
    }

    fun updateEndDate(date: LocalDate) {
        selectEndTime = getUpdatedDateTime(selectEndTime, date)
        _endDateTime.postValue(selectEndTime)
        checkDateTime()
    }

    fun updateEndTime(time: LocalTime) {
        selectEndTime = getUpdatedDateTime(selectEndTime, time)
        _endDateTime.postValue(selectEndTime)
        checkDateTime()
    }

    private fun checkDateTime(): Boolean {
        if (selectEndTime < selectStartTime) {
            _showError.postValue(true)
            // Equal instants count as valid. The error flag is posted on every check, but the
            // model is reposted only when the save button's enabled state actually flips.
            if (assistantDatePickerModel.saveButton.isEnabled) {
                assistantDatePickerModel.saveButton.isEnabled = false
                _assistantDatePickerModelLiveData.postValue(assistantDatePickerModel)
            }
            return false
        } else {
            _showError.postValue(false)
            if (!assistantDatePickerModel.saveButton.isEnabled) {
                assistantDatePickerModel.saveButton.isEnabled = true
                _assistantDatePickerModelLiveData.postValue(assistantDatePickerModel)
            }
        }
        return true
    }

    /**
     * Converts the instant to the system zone, swaps in either the date or the time of day from
     * the adjuster while keeping the other part, and converts back. An instant at 14:30 local
     * updated with 09:00 becomes 09:00 on the same local day.
     */
    private fun getUpdatedDateTime(
        millSecondsFromEpoch: Instant,
        temporalAdjuster: TemporalAdjuster
    ): Instant {
        return ZonedDateTime
            .ofInstant(millSecondsFromEpoch, ZoneId.systemDefault())
            .with(temporalAdjuster)
            .toInstant()
    }

    fun initCustomDate() {
        assistantDatePickerModel = scfAiAssistantVM.getAssistantCustomDatePickerModel()
        // assistantDatePickerModel contains the maximum datetime that the custom datepicker model can use
        // we will use this DateTime as our end time as default
        selectEndTime = Instant.ofEpochMilli(assistantDatePickerModel.latestPossibleDateTime)
        // set default 1 hour before the end time
        selectStartTime = selectEndTime.minus(Duration.ofHours(1))
        // With a latest possible time of 18:00 local, the defaults are 17:00 to 18:00. All four
        // LiveData are reposted so the picker opens on this range with no error shown.
        _startDateTime.postValue(selectStartTime)
        _endDateTime.postValue(selectEndTime)
        _assistantDatePickerModelLiveData.postValue(assistantDatePickerModel)
        _showError.postValue(false)
        TeamsLogger.info(
            "AiAssistant",
            "resetCustomDate: selectStartTime $selectStartTime selectEndTime $selectEndTime"
        )
    }
}
