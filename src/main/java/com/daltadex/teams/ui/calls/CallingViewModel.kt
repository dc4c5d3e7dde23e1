/*
 * The view model of one call, made by CallManager for the call's id: it sets the core's call view
 * model on the call, gives the call's info (the controls the core offers) and its health (callingHealthInfo) as live data and its running time, and carries
 * the user's call control actions (mute, hold, resume, end) to the core, after which the info is
 * read again, as it is when the core tells that the call's state or health changed. Its callControlViewModel is the call's controls' view model, set on the same call.
 * It also carries the screen's requests to the core's call view model, such as marking the messages
 * of a chat of the older kind read, or showing a paired device's shared content on the user's own
 * device. reactionInfoData carries the reactions sent in the call, as the core reports them, to be
 * shown over the call, and whiteboardShared whether a whiteboard is open for everyone in the meeting.
 * A call that takes notes with AI gives its AI note (aINoteInfo: title, pages, pause or resume and
 * stop), which pauseAINote, resumeAINote and endCall change; startCallTimeLiveData says the call has
 * started (its timer runs), audioWave holds the sound levels the core hands on for the waveform, and
 * aiAssistantViewModel is the call's AI assistant, in the call's context. An embedded app shared
 * with everyone in the meeting, and the end of that sharing, come as the core reports them.
 * mediaLayoutViewModel is the core's media layout of the call: stageMainItem is the tile its main
 * stage shows (read again with the call's info), and its renderers take the participants' frames.
 */
package com.daltadex.teams.ui.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.utils.SingleLiveEvent
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.scf.commonhead.models.CallInfo
import com.daltadex.scf.commonhead.models.CallTimer
import com.daltadex.scf.commonhead.models.CallingHealthInfo
import com.daltadex.scf.commonhead.models.LegacyWebexMessageGroupType
import com.daltadex.scf.commonhead.models.MediaStreamItemInfo
import com.daltadex.scf.commonhead.models.MeetingReactionInfo
import com.daltadex.scf.commonhead.viewmodels.ICallViewModel
import com.daltadex.scf.commonhead.viewmodels.ICallViewModelCallback
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlType
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.scf.commonhead.models.AINoteInfo
import com.daltadex.scf.commonhead.models.AppExtension
import com.daltadex.scf.commonhead.models.EndCallButtonOptions
import com.daltadex.teams.ui.aiassistant.AiAssistantViewModel
import com.daltadex.scf.commonhead.viewmodels.IMediaLayoutViewModel
import com.daltadex.teams.ui.calls.incall.videolayout.VideoItemInfo
import org.koin.core.context.GlobalContext
import com.daltadex.teams.ui.people.TransferData

class CallingViewModel(
    val callId: String,
    private val scfCallViewModel: ICallViewModel,
    val callControlViewModel: CallControlViewModel
) : ICallViewModelCallback {
    private val _callInfo = MutableLiveData<CallInfo>()
    val callInfo: LiveData<CallInfo> = _callInfo

    /** An app instance someone shared with everyone in the meeting (the core may tell it as soon as the model registers); told once, so the offer does not come back when the screen is drawn again. */
    val embeddedAppShared = SingleLiveEvent<EmbeddedAppShare>()

    /** The id of the app instance whose sharing stopped. */
    val embeddedAppSharedStop = MutableLiveData<String>()

    private val _callingHealthInfo = MutableLiveData<CallingHealthInfo>()
    /** The call's health as the core reports it: the network trouble the call has (a lost network), or none. */
    val callingHealthInfo: LiveData<CallingHealthInfo> = _callingHealthInfo

    private val _aINoteInfo = MutableLiveData<AINoteInfo>()
    val aINoteInfo: LiveData<AINoteInfo> = _aINoteInfo

    private val _startCallTime = MutableLiveData<Boolean>()
    val startCallTimeLiveData: LiveData<Boolean> = _startCallTime

    /** The core's media layout of the call. */
    val mediaLayoutViewModel: IMediaLayoutViewModel by lazy {
        GlobalContext.get().get<IMediaLayoutViewModel>().apply { setCallId(callId.toUuid()) }
    }

    private val _stageMainItem = MutableLiveData<VideoItemInfo>()
    /** The tile on the call's main stage. */
    val stageMainItem: LiveData<VideoItemInfo> = _stageMainItem

    /** Whether the call control bar shows (the in-call screen keeps its controls in view). */
    val isCallControlBarVisible: LiveData<Boolean> = MutableLiveData(true)

    /** Whether the user may remind the meeting's invitees to join. */
    fun supportRemindInvitee(): Boolean = scfCallViewModel.supportRemindInvitee()

    init {
        scfCallViewModel.setCallId(callId.toUuid())
        scfCallViewModel.register(this)
        callControlViewModel.initialize(callId, CallControlType.None, listOf())
        refresh()
    }

    /** The reactions to show over the call as they come. */
    val reactionInfoData = MutableLiveData<MeetingReactionInfo>()

    /** The call's running time, as the core counts it. */
    val callTimer: CallTimer
        get() = scfCallViewModel.callTimer ?: CallTimer()

    /** The remote party's media item while the call is on hold (its contact's avatar shows). */
    val remoteHoldMediaItem: MediaStreamItemInfo
        get() = scfCallViewModel.remoteHoldMediaItem ?: MediaStreamItemInfo()

    /** What the search screen needs to transfer this call. */
    fun getTransferData(): TransferData = TransferData(callId)

    fun callControlAction(type: ButtonControlType) {
        scfCallViewModel.callControlAction(type)
        refresh()
    }

    fun markLegacyWebexConversationAsRead(conversationId: String, groupType: LegacyWebexMessageGroupType, participantId: String) {
        scfCallViewModel.markLegacyWebexConversationAsRead(conversationId, groupType, participantId)
    }

    override fun onMeetingReactionReceived(meetingReactionInfo: MeetingReactionInfo) {
        reactionInfoData.value = meetingReactionInfo
    }

    /** The core changed the call's state or health (a lost network, back): the screens follow without a tap. */
    override fun onCallInfoChanged() = refresh()

    /** An app instance someone shared with everyone in the meeting. */
    data class EmbeddedAppShare(val initiatorName: String, val appInstanceId: String, val resourceUrl: String, val appExtension: AppExtension)

    override fun onEmbeddedAppShared(initiatorName: String, appInstanceId: String, resourceUrl: String, appExtension: AppExtension) {
        embeddedAppShared.value = EmbeddedAppShare(initiatorName, appInstanceId, resourceUrl, appExtension)
    }

    override fun onEmbeddedAppShareStopped(appInstanceId: String) {
        embeddedAppSharedStop.value = appInstanceId
    }

    /** Whether a whiteboard is open for everyone in the call's meeting (the whiteboard picker opened one). */
    val whiteboardShared = MutableLiveData(false)

    fun updateWhiteboardState(isShared: Boolean) {
        whiteboardShared.value = isShared
    }

    fun showSharedContentForUsersPersonalDevice() {
        scfCallViewModel.showSharedContentForUsersPersonalDevice()
        refresh()
    }

    /** The sound levels not yet drawn, oldest first. */
    val audioWave: MutableList<Int> = mutableListOf()

    val aiAssistantViewModel: AiAssistantViewModel by lazy {
        AiAssistantViewModel(GlobalContext.get().get(), GlobalContext.get().get()).apply { initAssistantContext(callId.toUuid()) }
    }

    fun pauseAINote() {
        scfCallViewModel.pauseAINote()
        refresh()
    }

    fun resumeAINote() {
        scfCallViewModel.resumeAINote()
        refresh()
    }

    fun endCall(option: EndCallButtonOptions) {
        scfCallViewModel.endCall(option)
        refresh()
    }

    private fun refresh() {
        val info = scfCallViewModel.callInfo ?: CallInfo()
        _callInfo.value = info
        _callingHealthInfo.value = scfCallViewModel.callingHealthInfo ?: CallingHealthInfo()
        _aINoteInfo.value = scfCallViewModel.aiNoteInfo ?: AINoteInfo()
        val stageItem = VideoItemInfo.of(mediaLayoutViewModel.stageMainItem ?: MediaStreamItemInfo())
        if (_stageMainItem.value != stageItem) _stageMainItem.value = stageItem
        val started = info.audioControlButtons.isNotEmpty()
        if (_startCallTime.value != started) _startCallTime.value = started
    }
}
