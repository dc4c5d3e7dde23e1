/*
 * Connects the shared assistant and messaging view models to Android UI state. On construction it
 * registers itself as the assistant callback. User actions such as summaries, questions, meeting
 * options and feedback are forwarded to the shared view models, and callback data comes back as
 * LiveData fields and one-shot events. Entity changes are merged into a local list under a lock on
 * the entities LiveData, and only copies of that list are posted. The feedback flow runs through
 * getFeedbackModel, selectFeedbackOption and updateFeedbackText, and ends through sendFeedback or
 * cancelFeedbackClicked on cancelFeedbackLiveEvent.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.daltadex.scf.commonhead.models.AiFeedbackModel
import com.daltadex.scf.commonhead.models.AiUserFeedbackModel
import com.daltadex.scf.commonhead.models.AssistantAlertType
import com.daltadex.scf.commonhead.models.AssistantContext
import com.daltadex.scf.commonhead.models.AssistantContextType
import com.daltadex.scf.commonhead.models.AssistantFTEStateType
import com.daltadex.scf.commonhead.models.AssistantFeedback
import com.daltadex.scf.commonhead.models.AssistantFeedbackType
import com.daltadex.scf.commonhead.models.AssistantInitialState
import com.daltadex.scf.commonhead.models.AssistantTabModel
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ConversationalAiSettings
import com.daltadex.scf.commonhead.models.EntityChanges
import com.daltadex.scf.commonhead.models.EntityModel
import com.daltadex.scf.commonhead.models.FeedbackOption
import com.daltadex.scf.commonhead.models.MeetingAssistantOptionType
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.MessagingSummaryDateRangeButton
import com.daltadex.scf.commonhead.models.MoreActionButton
import com.daltadex.scf.commonhead.models.MoreActionType
import com.daltadex.scf.commonhead.models.SummarizerFeatureType
import com.daltadex.scf.commonhead.models.SummaryRangeType
import com.daltadex.scf.commonhead.viewmodels.IAssistantViewModel
import com.daltadex.scf.commonhead.viewmodels.IAssistantViewModelCallback
import com.daltadex.scf.commonhead.viewmodels.IMessagingAiViewModel
import com.daltadex.scf.utils.SingleLiveEvent
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger

import java.util.UUID

/**
 * The init block registers this instance with scfAiAssistantVM, so callbacks can arrive as soon as
 * construction ends. _assistanContextType is protected, so subclasses can change which header
 * button onTabModelChanged publishes.
 */
open class AiAssistantViewModel(protected val scfAiAssistantVM: IAssistantViewModel, protected val scfAiMessagingVM: IMessagingAiViewModel) : ViewModel(), IAssistantViewModelCallback {
    /**
     * Loaded lazily from scfAiMessagingVM for the CatchMeUp feature the first time
     * getFeedbackModel or cancelFeedbackClicked needs it, then reused for the life of the
     * instance.
     */
    private lateinit var feedbackModel: AiFeedbackModel
    /**
     * Set once by initAssistantContext and never reset, so a second call skips setting a new
     * context.
     */
    private var isInitialized: Boolean = false
    /**
     * Increased whenever onEntitiesChanged adds a new entity or updates the entity that was last
     * in the list. Reset to 0 on every initAssistantContext call.
     */
    var scrollToBottomKey: Int = 0
    /**
     * The auto-summarize flags are turned on by the enable methods and turned off once a summary
     * is fetched or the panel is requested, so each enable leads to at most one automatic fetch
     * through these paths.
     */
    private var shouldAutoSummarize: Boolean = false
    private var shouldAutoSummarizeThread: Boolean = false
    var assistantTitle: String = ""
        private set
    var assistantUnavailableInfoLabel: String = ""
        private set

    private val _summarizeMoreButtonLiveData = MutableLiveData<Button>()
    private val _wasNameMentionedButtonLiveData = MutableLiveData<Button>()
    private val _whatAreActionItemsButtonLiveData = MutableLiveData<Button>()
    private val _stopButtonLiveData = MutableLiveData<Button>()
    private val _customDatePopoverButtonLiveData = MutableLiveData<Button>()
    private val _summaryStateButtonLiveData = MutableLiveData<Button>()
    private val _headerButtonLiveData = MutableLiveData<AiAssistantHeaderButton>()
    private val _conversationalAiSettingsLiveData = MutableLiveData<ConversationalAiSettings>()
    private val _entitiesListLiveData = MutableLiveData<List<EntityModel>>()
    private val _initialStateLiveData = MutableLiveData<AssistantInitialState>()
    private val _summaryStatusChangeDateTime = MutableLiveData<String>()
    private val _isExternallyOwned = MutableLiveData<Boolean>()
    /**
     * fetchThreadSummary goes ahead only when this value is non-null and isValidUuid accepts it.
     */
    private var parentMessageId: UUID? = NULL_UUID
    /**
     * Decides in onTabModelChanged whether the header shows the Settings button (InMeeting) or the
     * Clear button (Messaging).
     */
    protected var _assistanContextType: AssistantContextType = AssistantContextType.InMeeting

    val customDatePopoverButtonLiveData: LiveData<Button> = _customDatePopoverButtonLiveData
    val summarizeMoreButtonLiveData: LiveData<Button> = _summarizeMoreButtonLiveData
    val wasNameMentionedButtonLiveData: LiveData<Button> = _wasNameMentionedButtonLiveData
    val whatAreActionItemsButtonLiveData: LiveData<Button> = _whatAreActionItemsButtonLiveData
    val stopButtonLiveData: LiveData<Button> = _stopButtonLiveData
    val summaryStateButtonLiveData: LiveData<Button> = _summaryStateButtonLiveData
    val headerButtonLiveData: LiveData<AiAssistantHeaderButton> = _headerButtonLiveData
    val conversationalAiSettingsLiveData: LiveData<ConversationalAiSettings> = _conversationalAiSettingsLiveData
    val entitiesListLiveData: LiveData<List<EntityModel>> = _entitiesListLiveData
    val initialStateLiveData: LiveData<AssistantInitialState> = _initialStateLiveData
    /**
     * SingleLiveEvent fields deliver one-shot events such as dialogs and alerts, unlike the state
     * LiveData above.
     */
    val openAiAssistantOptionLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val summaryAlertLiveEvent: SingleLiveEvent<Pair<AssistantAlertType, MessageAlert>> = SingleLiveEvent()
    val dismissSummaryAlert: SingleLiveEvent<AssistantAlertType> = SingleLiveEvent()
    val summaryStatusChangeDateTime: LiveData<String> = _summaryStatusChangeDateTime
    val isExternallyOwned: LiveData<Boolean> = _isExternallyOwned

    /**
     * getMoreActions keeps only entity action buttons whose type is in this list.
     */
    private val supportedMoreActions: List<MoreActionType> = listOf(MoreActionType.Copy)
    /**
     * Starts as an empty list rather than null, so readers of selectedFeedbackOptions always see a
     * list.
     */
    private val _selectedFeedbackOptionsLiveData = MutableLiveData<List<FeedbackItem>>(emptyList())
    /**
     * Copied from each tab model. While it stays None, shouldShowFTE depends only on the entity
     * list.
     */
    private var initialFTEStateType: AssistantFTEStateType = AssistantFTEStateType.None
    private var feedbackTextValue: String = ""

    val feedbackAlert: SingleLiveEvent<MessageAlert> = SingleLiveEvent()
    val cancelFeedbackLiveEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * currentEntitiesList is guarded by a lock on the _entitiesListLiveData object.
     * summaryDateRangeButtons is guarded by its own lock, because onTabModelChanged replaces it
     * while getSummaryDateRangeButtons copies it.
     */
    private val currentEntitiesList = mutableListOf<EntityModel>()
    private val summaryDateRangeButtons = mutableListOf<MessagingSummaryDateRangeButton>()

    init {
        scfAiAssistantVM.register(this)
    }

    val selectedFeedbackOptions: LiveData<List<FeedbackItem>> get() = _selectedFeedbackOptionsLiveData

    /**
     * Clears the shared view model, the local list and the posted list, so observers start from an
     * empty state.
     */
    protected fun reset() {
        scfAiAssistantVM.clear()
        clearEntityList()
        _entitiesListLiveData.postValue(emptyList())
    }

    fun initAssistantContext(callId: UUID) {
        TeamsLogger.info(TAG, "initAssistantContext: $callId")
        // Reset on every call, including the repeated calls that return early below.
        scrollToBottomKey = 0
        if (isInitialized) {
            return
        }
        isInitialized = true
        // The old state is cleared before the new in-meeting context is set and
        // populateInitialState is requested, so entities from earlier stay out of this context.
        reset()
        val context = AssistantContext()
        context.type = AssistantContextType.InMeeting
        context.id = callId
        scfAiAssistantVM.setContext(context)
        scfAiAssistantVM.populateInitialState()
    }

    open fun enableAutoSummarize(autoSummarize: Boolean = true) {
        shouldAutoSummarize = autoSummarize
    }

    open fun shouldAutoSummarize(): Boolean {
        return shouldAutoSummarize
    }

    open fun enableAutoSummarizeThread(autoSummarizeThread: Boolean = true) {
        shouldAutoSummarizeThread = autoSummarizeThread
    }

    open fun setSummarizeParentMessageId(messageId: UUID?) {
        parentMessageId =  messageId
    }

    open fun shouldAutoSummarizeThread(): Boolean {
        return shouldAutoSummarizeThread
    }

    fun fetchThreadSummary() {
        // A null id or one that isValidUuid rejects is only logged and nothing is fetched.
        if (isValidUuid(parentMessageId)) {
            parentMessageId?.let { fetchThreadSummary(it) }
        } else {
            TeamsLogger.warn(TAG, "fetchThreadSummary but no valid thread id")
        }
    }

    private fun fetchThreadSummary(rootMessageId: UUID) {
        TeamsLogger.debug(TAG, "calling fetchThreadSummary for rootMessageId $rootMessageId")
        // Turning the flag off first keeps a later auto-summarize check from asking for the same
        // thread again.
        shouldAutoSummarizeThread = false
        scfAiAssistantVM.fetchThreadSummary(rootMessageId)
    }

    fun clearEntityList() {
        synchronized(_entitiesListLiveData) {
            currentEntitiesList.clear()
        }
    }

    /**
     * Uses the same lock as onEntitiesChanged, so the result never reflects a half-applied change
     * set.
     */
    fun isEntitiesListEmpty():Boolean {
        synchronized(_entitiesListLiveData) {
            return currentEntitiesList.isEmpty()
        }
    }

    /**
     * Defaults to DefaultRange. It also clears shouldAutoSummarize, so a manual fetch counts as
     * the automatic one.
     */
    open fun fetchSummary(type: SummaryRangeType = SummaryRangeType.DefaultRange){
        TeamsLogger.info(TAG, "fetchSummary: $type")
        shouldAutoSummarize = false
        scfAiAssistantVM.fetchSummary(type)
    }

    open fun fetchMeetingSummaryWhenBackFromStepAway() {
        TeamsLogger.info(TAG, "fetchMeetingSummaryWhenBackFromStepAway")
        shouldAutoSummarize = false
        scfAiAssistantVM.fetchMeetingSummaryWhenBackFromStepAway()
    }


    /**
     * True when the tab model reported the InMeeting FTE state or the posted entity list is null
     * or empty. The LiveData value changes only after postValue is dispatched on the main thread,
     * so it can lag behind currentEntitiesList.
     */
    open fun shouldShowFTE() : Boolean {
        return (initialFTEStateType == AssistantFTEStateType.InMeeting) || (_entitiesListLiveData.value.isNullOrEmpty())
    }

    fun tryAgain(entityId: String) {
        TeamsLogger.info(TAG, "tryAgain")
        // The String id from the UI is converted with toUuid before it reaches the shared view
        // model.
        scfAiAssistantVM.tryAgain(entityId.toUuid())
    }

    fun triggerMeetingOption(optionType: MeetingAssistantOptionType) {
        TeamsLogger.info(TAG, "triggerMeetingOption: $optionType")
        scfAiAssistantVM.triggerMeetingOption(optionType)
    }

    fun askQuestion(input: String) {
        TeamsLogger.info(TAG, "askQuestion")
        // The question is sent with an empty second argument list.
        scfAiAssistantVM.askConversationalQuestion(input, emptyList())
    }

    fun getMoreActions(entityModel: EntityModel):  List<MoreActionButton> {
        // Example: an entity with Copy and another action type returns only the Copy button, and
        // one with no Copy button returns an empty list.
        return entityModel.moreActionButtons.filter { action -> action.type in supportedMoreActions }
    }

    fun stopStreaming() {
        TeamsLogger.info(TAG, "stopStreaming")
        scfAiAssistantVM.stopStreaming()
    }

    /**
     * Only ThumbsUp and ThumbsDown reach sendFeedback. The private overload parses entityId into a
     * UUID and reports the feedback through scfAiAssistantVM.
     */
    val onFeedbackIconClicked: (feedbackType: AssistantFeedbackType, entityId: String) -> Unit = { selectedFeedbackType, entityId ->
        when (selectedFeedbackType) {
            AssistantFeedbackType.ThumbsUp, AssistantFeedbackType.ThumbsDown -> {
                sendFeedback(entityId, selectedFeedbackType)
            }
            AssistantFeedbackType.TooShort -> {

            }
            AssistantFeedbackType.TooLong -> {

            }
            AssistantFeedbackType.Irrelevant -> {

            }
            AssistantFeedbackType.Incorrect -> {

            }
            AssistantFeedbackType.Offensive -> {

            }
            AssistantFeedbackType.Harmful -> {

            }
        }
    }


    /**
     * Builds the feedback from the options currently marked selected and the stored free text,
     * then sends it to scfAiMessagingVM. It posts true on cancelFeedbackLiveEvent, the same value
     * cancelFeedbackClicked posts when nothing was entered.
     */
    fun sendFeedback(entityId: UUID, featureType: SummarizerFeatureType, isRegenerated: Boolean) {
        val model = AiUserFeedbackModel()
        model.feedbackTypes = getSelectedOptions()
        model.summarizerFeatureType = featureType
        model.freeText = feedbackTextValue
        model.isRegenerated = isRegenerated
        model.entityId = entityId
        TeamsLogger.debug(TAG, "sendFeedback: $model")
        scfAiMessagingVM.sendFeedback(model)
        cancelFeedbackLiveEvent.postValue(true)
    }

    private fun getSelectedOptions(): List<FeedbackOption> {
        // Reads the current LiveData value, so a toggle posted but not yet dispatched is not
        // included.
        return selectedFeedbackOptions.value?.filter { it.isSelected }?.map { it.feedbackOption.option } ?: emptyList()

    }

    /**
     * Flips isSelected only on items whose option matches. Example: [A off, B on] after selecting
     * A becomes [A on, B on]. An option that is not in the list reposts the list unchanged.
     */
    fun selectFeedbackOption(feedbackOption: FeedbackOption) {
        val updateList = selectedFeedbackOptions.value ?: emptyList()
        val list = updateList.map { item ->
            if (item.feedbackOption.option == feedbackOption) {
                item.copy(isSelected = !item.isSelected)
            } else {
                item
            }
        }
        _selectedFeedbackOptionsLiveData.postValue(list)
    }


    /**
     * Empties the selection and text, posts an empty MessageAlert as dismissFeedbackAlertDialog
     * does, and posts false on cancelFeedbackLiveEvent.
     */
    fun clearSelectedOptions() {
        _selectedFeedbackOptionsLiveData.postValue(emptyList())
        feedbackTextValue = ""
        feedbackAlert.postValue(MessageAlert())
        cancelFeedbackLiveEvent.postValue(false)
    }

    /**
     * With keepPreviousInput false, the option list is seeded again from the model with every item
     * unselected. With true, the current selection stays as it is.
     */
    fun getFeedbackModel(keepPreviousInput: Boolean = false): AiFeedbackModel {
        TeamsLogger.info(TAG, "getFeedbackMode")

        if (!::feedbackModel.isInitialized) {
            feedbackModel = scfAiMessagingVM.getAiFeedbackModel(SummarizerFeatureType.CatchMeUp)
        }
        if (!keepPreviousInput) {
            _selectedFeedbackOptionsLiveData.postValue(feedbackModel.feedbackOptions.map {
                FeedbackItem(it, false)
            })
        }
        return feedbackModel
    }

    /**
     * This overload reports through scfAiAssistantVM.reportFeedback, while the feature-type
     * overload sends through scfAiMessagingVM.
     */
    fun sendFeedback(entityId: UUID, model: AssistantFeedback) {
        TeamsLogger.info(TAG, "sendFeedback: $entityId")
        scfAiAssistantVM.reportFeedback(entityId,model)
    }

    /**
     * Unless keepPreviousInput is true, the stored text is cleared as a side effect and an empty
     * string is returned.
     */
    fun getFeedbackTextValue(keepPreviousInput: Boolean = false): String {
        return if (keepPreviousInput) {
             feedbackTextValue
        } else {
            feedbackTextValue = ""
            feedbackTextValue
        }
    }

    /**
     * Compares the given id with the id of the last entity. It returns false when the list is
     * empty.
     */
    fun isLastEntity(entityId: String) : Boolean {
        synchronized(_entitiesListLiveData) {
            return currentEntitiesList.lastOrNull()?.id == entityId
        }
    }


    // Helper function to update a button live data
    private fun updateButtonLiveData(currentLiveData: MutableLiveData<Button>, newValue: Button) {
        // Do not post the same value
        if (currentLiveData.value?.isEnabled == newValue.isEnabled
                && currentLiveData.value?.isHidden == newValue.isHidden
                && currentLiveData.value?.text == newValue.text) {
            // Only isEnabled, isHidden and text are compared, so a change that touches only other
            // Button fields is not posted.
            return
        }
        currentLiveData.postValue(newValue)
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate it while onTabModelChanged
     * replaces the contents.
     */
    open fun getSummaryDateRangeButtons() = synchronized(summaryDateRangeButtons) {
        summaryDateRangeButtons.toList()
    }

    fun updateFeedbackText(newText: String) {
        feedbackTextValue = newText
    }

    /*
     * method called before the user navigates back
     * supposed to verify if we need to show the alert or not
     * should show only if some text entered or some options selected.
     */
    fun cancelFeedbackClicked(){
        // Nothing selected and no text means the flow closes at once. Otherwise the model's
        // cancelAlert is posted, loading the model first if it has not been loaded yet.
        if (shouldNavigateBackFromFeedback()) {
            cancelFeedbackLiveEvent.postValue(true)
        } else {
            if (!::feedbackModel.isInitialized) {
                feedbackModel = scfAiMessagingVM.getAiFeedbackModel(SummarizerFeatureType.CatchMeUp)
            }
            feedbackAlert.postValue(feedbackModel.cancelAlert)
        }
    }

    fun dismissFeedbackAlertDialog() {
        feedbackAlert.postValue(MessageAlert())
    }

    private fun shouldNavigateBackFromFeedback():Boolean {
        val selected = selectedFeedbackOptions.value?.filter { it.isSelected }
        // Example: empty text with one selected option gives false, so cancelFeedbackClicked shows
        // the alert instead of closing.
        return feedbackTextValue.isEmpty() && (selected?.size == 0)
    }

    open fun requestChangeSummaryState() {
        // Takes the first menu option whose type is StopSummary or StartSummary and triggers that
        // type. When neither is present, nothing happens.
        val button = scfAiAssistantVM.meetingAssistantControlsModel.menuOptionsButtons.firstOrNull {
            it.itemType == MeetingAssistantOptionType.StopSummary || it.itemType == MeetingAssistantOptionType.StartSummary
        }

        button?.let {
            scfAiAssistantVM.triggerMeetingOption(it.itemType)
        }
    }

    fun startSummary() {
        scfAiAssistantVM.triggerMeetingOption(MeetingAssistantOptionType.StartSummary)
    }

    fun requestOpenPanel() {
        triggerMeetingOption(MeetingAssistantOptionType.RequestOpenPanelAlert)
        // Opening the panel turns off the pending auto-summarize.
        shouldAutoSummarize = false
    }

    /*
     * IAssistantViewModelCallback interface implementation
     */
    override fun onAlertRequested(alertType: AssistantAlertType, messageAlert: MessageAlert) {
        summaryAlertLiveEvent.postValue(alertType to messageAlert)
    }

    override fun onDismissSummaryAlert(alertType: AssistantAlertType) {
        dismissSummaryAlert.postValue(alertType)
    }

    /**
     * Notifies about changes in entity list.
     *
     * @param changes object holding list of added, updated and removed entities.
     */
    override fun onEntitiesChanged(changes: EntityChanges) {
        synchronized(_entitiesListLiveData) {
            // Captured before any change is applied, so an update to the entity that was last at
            // the start still increases scrollToBottomKey.
            val lastEntityModel = currentEntitiesList.lastOrNull()

            changes.updated.forEach {
                val id = it.id
                val type = it.entityType
                val entityState = it.entityState
                TeamsLogger.debug(TAG, "updated: $id type= $type state=$entityState")

                // Updates replace items with a matching id in place. An updated entity that is not
                // in the list is not added.
                currentEntitiesList.replaceAll { item ->
                    if (item.id == it.id) {
                        if (lastEntityModel?.id == it.id) {
                            scrollToBottomKey++
                        }
                        it
                    } else {
                        item
                    }
                }
            }

            // Removed ids are UUIDs, while entity ids are Strings, so they are compared through
            // toString.
            changes.removed.forEach { entityId ->
                TeamsLogger.debug(TAG, "remove: $entityId")
                currentEntitiesList.removeAll { it.id == entityId.toString() }
            }

            changes.added.forEach {
                val id = it.id
                val type = it.entityType
                val entityState = it.entityState
                TeamsLogger.debug(TAG, "add: $id type= $type, state=$entityState")
                // Duplicate adds are skipped. Example: list [a, b], change set updates b and adds
                // c and b. The b update adds one to the key because b was last, c adds one, and
                // the second b is ignored, for a total of +2.
                if (currentEntitiesList.none { item -> item.id == it.id }) {
                    currentEntitiesList.add(it)
                    scrollToBottomKey++
                }
            }

            TeamsLogger.debug(TAG, "size: ${currentEntitiesList.size}")
            // A copy is posted, so observers never hold the list that later changes mutate.
            _entitiesListLiveData.postValue(currentEntitiesList.toList())
        }

    }

    override fun onTabModelChanged(model: AssistantTabModel) {
        // Plain fields and the date range buttons update right away, while the LiveData fields
        // update when the posts are dispatched.
        initialFTEStateType = model.assistantFTEStateType
        assistantTitle = model.titleLabel
        synchronized(summaryDateRangeButtons) {
            summaryDateRangeButtons.clear()
            summaryDateRangeButtons.addAll(model.customDateRangeButtons)
        }

        _conversationalAiSettingsLiveData.postValue(model.conversationalAiSettings)
        updateButtonLiveData(_customDatePopoverButtonLiveData, model.customDatePopoverButton)
        updateButtonLiveData(_summarizeMoreButtonLiveData, model.catchMeUpButton)
        updateButtonLiveData(_wasNameMentionedButtonLiveData, model.wasNameMentionedButton)
        updateButtonLiveData(_whatAreActionItemsButtonLiveData, model.whatAreActionItemsButton)
        updateButtonLiveData(_stopButtonLiveData, model.stopButton)
        updateButtonLiveData(_summaryStateButtonLiveData, model.summaryStateButton)

        // Context types other than InMeeting and Messaging leave the header button unchanged.
        if (_assistanContextType == AssistantContextType.InMeeting) {
            updateButtonLiveData(_headerButtonLiveData, AiAssistantHeaderButton(AiAssistantHeaderButtonType.Settings, model.settingButton))
        } else if (_assistanContextType == AssistantContextType.Messaging) {
            updateButtonLiveData(_headerButtonLiveData, AiAssistantHeaderButton(AiAssistantHeaderButtonType.Clear, model.clearButton))
        }
        _initialStateLiveData.postValue(model.assistantInitialState)
        _summaryStatusChangeDateTime.postValue(model.summaryStatusChangedDatetime)
        // A non-empty unavailable label marks the assistant as externally owned.
        _isExternallyOwned.postValue(model.assistantUnavailableInfoLabel.isNotEmpty())
        assistantUnavailableInfoLabel = model.assistantUnavailableInfoLabel
    }

    override fun onOpenAiAssistantOptionDialog(callId: UUID) {
        openAiAssistantOptionLiveData.postValue(callId.toString())
    }

    // Helper function to update a button live data
    protected fun updateButtonLiveData(currentLiveData: MutableLiveData<AiAssistantHeaderButton>, newValue: AiAssistantHeaderButton) {
        // Do not post the same value
        if (currentLiveData.value?.button?.isEnabled == newValue.button.isEnabled
                && currentLiveData.value?.button?.isHidden == newValue.button.isHidden
                && currentLiveData.value?.button?.text == newValue.button.text) {
            return
        }
        currentLiveData.postValue(newValue)

    }

    /**
     * Settings goes to the shared view model as a meeting option. Clear goes to clearAssistant.
     */
    fun onHeaderButtonClicked(headerButtonType: AiAssistantHeaderButtonType) {
        if (headerButtonType == AiAssistantHeaderButtonType.Settings) {
            triggerMeetingOption(MeetingAssistantOptionType.Settings)
        } else if (headerButtonType == AiAssistantHeaderButtonType.Clear) {
            clearAssistant()
        } else {
            TeamsLogger.info(TAG, "Unknown header button type: $headerButtonType")
        }
    }

    private fun clearAssistant() {
            // Only the shared view model is cleared here. Unlike reset, the local entity list and
            // the posted list are left as they are.
            scfAiAssistantVM.clear()
    }

    private fun sendFeedback(entityId: String, feedbackOption: AssistantFeedbackType) {
        val feedback = AssistantFeedback()
        feedback.feedbackTypes = listOf(feedbackOption)
        // UUID.fromString throws IllegalArgumentException when entityId is not in UUID form.
        val uuid = UUID.fromString(entityId)
        sendFeedback(uuid, feedback)
    }

    /**
     * Calls onCleared directly, so both shared view models are unregistered and destroyed without
     * waiting for the framework.
     */
    fun clear() {
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()
        // Both shared view models get unregisterAndDestructor, ending the registration made in
        // init.
        scfAiAssistantVM.unregisterAndDestructor()
        scfAiMessagingVM.unregisterAndDestructor()
    }

    companion object {
        private const val TAG = "AiAssistantViewModel"
    }
}
