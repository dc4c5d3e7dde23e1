/*
 * The in-call screen of one call or meeting, hosted by InCallActivity: the in-call toolbar (its
 * title, the call's running time, minimize, the speech enhancement button that opens its picker), a guest's meeting number, the call's state (connected, muted, on hold),
 * and the audio-mode control panel (InCallControlsAudioMode) with the controls the core offers for
 * the call. Minimize leaves the screen while the call goes on. While the call is on hold the hold
 * screen (HoldCallFragment) takes the control panel's place, with resume and transfer. Each control acts through the call's view model
 * from CallManager: the microphone mutes and unmutes, hold puts the call on hold and resumes it,
 * the audio device control switches the speaker, the video control switches the call to video (the
 * stage then shows the other party's video), and the end button ends the call and closes the
 * screen. The toolbar's title says whether the call is a meeting (one the core gives a meeting's
 * information for, or a guest's joined meeting) or a call. More opens the more menu sheet (MoreMenuBottomSheetFragment) over the screen, with the
 * call's reactions and raised hand and its General and Advanced pages; the screen hands the sheet
 * its call's view models and takes the requests the sheet's pages make: the meeting's information
 * opens in the meeting info sheet (a popup on a medium or expanded screen), and the details of
 * its services over it; copying the meeting's
 * information puts its number and link on the clipboard. A call that waits in
 * its meeting's lobby shows the lobby (LobbyFragment) in the video area's and the control panel's
 * place; a call that runs on a paired device shows that device (PairedDeviceFragment).
 * The toolbar's participants button opens the call's participant list (CallParticipantListFragment),
 * and its chat button the meeting's chat (DirectChatFragment), which asks the screen to open the
 * chat with one participant too.
 * The meeting's Whiteboard control (on the more menu's General page) opens the meeting whiteboard
 * picker (MeetingWhiteboardsFragment: over the call on a medium or expanded screen, else in its
 * place); once a board is open for everyone the screen says so. Its captions control (the General
 * page's) turns the call's transcription on, and the last caption shows under the video area.
 * The call's Reaction control (the more menu's General page lists it: the panel draws no button for
 * it) opens the reactions pop-up (SendReactionsPopupWindow), the way to react on a medium or
 * expanded screen, where the more menu shows no reactions.
 * The reactions sent in the call rise over the screen as bubbles (ReactionAnimationLayout).
 * A tap on the shared content (a participant's share on the stage, or the user's shared file)
 * hides the control panel, giving the share its room, and shows it again; the status strip then
 * shows a muted microphone. The more menu shows the panel again.
 * A call that takes notes with AI (the core gives it an AI note with pages) shows the AI note
 * screen (AINoteFragment) in this screen's place. A meeting's Share control lists the cloud-stored
 * files the core holds for the user; the one picked is shared into the call (shareEcmFile) and
 * shows its page, with the annotation toolbar, in the share area (ShareEcmFragment).
 * An app someone shares with everyone in the meeting is offered in a dialog (EmbeddedAppSharedDialog);
 * opening it shows the app's page in the screen's app pane (ViewEmbeddedAppInstanceFragment), which
 * closes when its sharing stops or the user closes it.
 * Under the toolbar the status strip (StatusIndicatorLayout) shows the call's indicators: its
 * recording, running or paused, the AI assistant at work, and the call's health (a lost network's
 * label and quality icon, while the call's state reads connecting). The call's video area
 * (grid_video_layout) shows the tile the call's media layout puts on the main stage
 * (StageMainVideoLayout): the participant in focus, with their video once their frames come, or,
 * while the user is alone in a meeting, the waiting-for-others panel, whose share-link button copies
 * the meeting's information as the more menu's does, and whose Invite button opens the invite
 * screen (InvitePeopleFragment) over the call.
 * The screen's views are those of its layout's binding (FragmentInCallBinding): the call's state
 * shows in its call info bar and the control panel in its call control view.
 */
package com.daltadex.teams.ui.calls.incall

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.MeetingGeneralInfo
import com.daltadex.scf.commonhead.models.CallingHealthInfoType
import com.daltadex.teams.ui.calls.incall.reaction.ReactionAnimationLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.util.Size
import com.daltadex.scf.commonhead.models.DeviceSceneOrigin
import com.daltadex.scf.commonhead.models.Image
import com.daltadex.scf.commonhead.models.MeetingReactionInfo
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.ui.calls.incall.callparticipants.CallParticipantListFragment
import com.daltadex.teams.ui.calls.incall.meetinginfo.MeetingInfoBottomSheetFragment
import com.daltadex.teams.ui.calls.incall.meetinginfo.MeetingInfoPopupDialogFragment
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.ui.calls.incall.meetinginfo.MeetingInfoViewModel
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.ui.calls.incall.meetinginfo.ServiceParticipantsInfoFragment
import com.daltadex.teams.ui.calls.incall.moremenu.MoreMenuBottomSheetFragment
import com.daltadex.teams.ui.calls.incall.moremenu.MoreMenuListener
import com.daltadex.teams.ui.calls.incall.whiteboard.MeetingWhiteboardsFragment
import java.util.UUID
import androidx.navigation.NavOptions
import com.daltadex.teams.ui.calls.ainotes.AINoteFragmentArgs
import androidx.core.os.BundleCompat
import com.daltadex.scf.commonhead.models.AppExtension
import com.daltadex.teams.ui.calls.incall.embeddedapp.DialogType
import com.daltadex.teams.ui.calls.incall.embeddedapp.EmbeddedAppSharedDialog
import com.daltadex.teams.ui.calls.incall.embeddedapp.ViewEmbeddedAppInstanceFragment
import com.daltadex.scf.commonhead.models.StagedFile
import com.daltadex.teams.ui.calls.incall.startshare.ShareEcmFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.ecm.ECMFileShareViewModel
import com.daltadex.scf.commonhead.viewmodels.IMeetingChatViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.ui.messages.nativemessages.directchat.DirectChatData
import com.daltadex.teams.ui.messages.nativemessages.directchat.DirectChatFragmentArgs
import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.CallDisplayState
import com.daltadex.scf.commonhead.models.CallInfo
import com.daltadex.scf.commonhead.models.PairedCallDisplayState
import com.daltadex.scf.commonhead.models.SmartAudioItemType
import com.daltadex.scf.commonhead.models.SmartAudioType
import com.daltadex.teams.R
import com.daltadex.scf.commonhead.models.CallIndicatorType
import com.daltadex.scf.commonhead.models.CallRecordingState
import com.daltadex.teams.databinding.FragmentInCallBinding
import com.daltadex.teams.databinding.GridVideoLayoutBinding
import com.daltadex.teams.ui.calls.incall.videolayout.StatusIndicatorLayout
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.ui.calls.incall.closedcaption.CaptionsType
import com.daltadex.teams.ui.calls.incall.closedcaption.ClosedCaptionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InCallFragment : Fragment(), ParentFragmentCallback, InCallViewModelProvider, MoreMenuListener {

    private val callManager: CallManager by inject()

    val callId: String get() = requireArguments().getString(ARG_CALL_ID, "")
    /**
     * Whether the call is a meeting: a guest's joined meeting, or a call the core gives the
     * information of a meeting for (its number or link); a call to a number has none.
     */
    val isMeeting: Boolean
        get() {
            if (requireArguments().getBoolean(ARG_IS_MEETING)) return true
            val general = meetingGeneralInfo() ?: return false
            return general.meetingNumber.isNotEmpty() || general.meetingLink.isNotEmpty()
        }

    /** The core's general information of the call's meeting (its number and link). */
    private fun meetingGeneralInfo(): MeetingGeneralInfo? {
        // The core knows the call's meeting once the call's view model is set on the call.
        callingViewModel
        meetingInfoViewModel.initialize(callId)
        return meetingInfoViewModel.meetingInfoLiveData.value?.meetingGeneralInfo
    }

    override val callingViewModel: CallingViewModel by lazy { callManager.getCallViewModel(callId) }

    override val callControlViewModel: CallControlViewModel get() = callingViewModel.callControlViewModel

    private val smartAudioViewModel: SmartAudioViewModel by viewModel()

    private val meetingInfoViewModel: MeetingInfoViewModel by viewModel()

    private val callIndicatorsViewModel: CallIndicatorsViewModel by viewModel()

    private val meetingChatViewModel: IMeetingChatViewModel by inject()

    private val ecmFileShareViewModel: ECMFileShareViewModel by viewModel()

    /** The call's captions, once its transcription is turned on (the more menu's captions). */
    private val closedCaptionViewModel: ClosedCaptionViewModel by viewModel()

    private val muteButton by lazy { MuteButton(requireContext()) }
    private val audioDeviceButton by lazy { AudioDeviceButton(requireContext()) }
    private val isHardMuteIndicatorVisible = mutableStateOf(false)
    private val isMusicModeIndicatorVisible = mutableStateOf(false)
    /** Whether the control panel shows: a tap on the shared content hides or shows it, the more menu shows it. */
    private val isControlBarVisible = mutableStateOf(true)

    private val onClickHandlerMap: Map<ButtonControlType, () -> Unit> = mapOf(
        ButtonControlType.AudioMuted to { callingViewModel.callControlAction(ButtonControlType.AudioMuted) },
        ButtonControlType.AudioSettings to { audioDeviceButton.switchAudioDevice() },
        ButtonControlType.Hold to {
            callingViewModel.callControlAction(if (isOn(currentInfo(), ButtonControlType.Hold)) ButtonControlType.Resume else ButtonControlType.Hold)
        },
        ButtonControlType.More to { showMoreMenu() },
        ButtonControlType.SwitchToVideo to { callingViewModel.callControlAction(ButtonControlType.SwitchToVideo) },
        ButtonControlType.ShareWhiteboard to { openWhiteboards() },
        ButtonControlType.Share to { pickEcmFile() },
        ButtonControlType.ClosedCaption to { closedCaptionViewModel.turnOnTranscription() },
        ButtonControlType.Reaction to { SendReactionsPopupWindow(requireContext(), callControlViewModel).showAboveOf(binding.callControlView) },
        ButtonControlType.EndCall to {
            callingViewModel.callControlAction(ButtonControlType.EndCall)
            requireActivity().finish()
        }
    )

    private lateinit var toolbar: InCallToolbar
    private lateinit var holdContainer: FrameLayout
    private lateinit var shareContainer: FrameLayout
    private lateinit var embeddedPaneContainer: FrameLayout
    private lateinit var pairedDeviceContainer: FrameLayout
    private lateinit var reactionLayout: ReactionAnimationLayout
    private lateinit var statusIndicator: StatusIndicatorLayout
    private lateinit var videoLayout: GridVideoLayoutBinding
    private lateinit var binding: FragmentInCallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's speech enhancement button follows the choice made in the picker.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is SpeechEnhancementFragment) updateSpeechEnhancementButton()
            }
        }, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInCallBinding.inflate(inflater, container, false)
        toolbar = binding.toolbar
        statusIndicator = binding.statusIndicator
        reactionLayout = binding.reactionBubbleLayout
        holdContainer = binding.root.findViewById(R.id.incall_hold_container)
        pairedDeviceContainer = binding.root.findViewById(R.id.incall_paired_device_container)
        shareContainer = binding.root.findViewById(R.id.incall_share_container)
        embeddedPaneContainer = binding.root.findViewById(R.id.incall_embedded_pane_container)
        // An app's page restored with the fragments (a turn of the device) shows in its pane again.
        if (childFragmentManager.findFragmentByTag(ViewEmbeddedAppInstanceFragment.TAG) != null) embeddedPaneContainer.visibility = View.VISIBLE
        // A shared file's page restored with the fragments shows in the share area again.
        if (childFragmentManager.findFragmentById(R.id.incall_share_container) is ShareEcmFragment) shareContainer.visibility = View.VISIBLE
        videoLayout = GridVideoLayoutBinding.inflate(inflater, binding.callVideoLayout, true)
        for ((view, content) in listOf<Pair<ComposeView, @Composable () -> Unit>>(
            binding.callInfoBar to { CallInfoBar() }, binding.callControlView to { CallControlView() })) {
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            view.setContent { WebexTheme { content() } }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.updateTitle(getString(if (isMeeting) R.string.incall_meeting_title else R.string.incall_call_title))
        toolbar.updateNavigationContentDescription(isOne2One = !isMeeting)
        toolbar.setClickListenerForView(InCallToolbarView.NavigationIcon) {
            (activity as? InCallActivity)?.onCallBackPressed()
        }
        toolbar.updateCallViewTimer { callingViewModel.callTimer }
        toolbar.setClickListenerForView(InCallToolbarView.ParticipantContainer) { openParticipantList() }
        toolbar.setClickListenerForView(InCallToolbarView.ChatContainer) { openDirectChat(NULL_UUID.toString()) }
        toolbar.setClickListenerForView(InCallToolbarView.StopShareButton) { callingViewModel.callControlAction(ButtonControlType.StopShareScreen) }
        closedCaptionViewModel.initialize(callId, CaptionsType.Captions)
        smartAudioViewModel.configure(callId, true)
        updateSpeechEnhancementButton()
        toolbar.setClickListenerForView(InCallToolbarView.NoiseRemovalButton) {
            SpeechEnhancementFragment.newInstance(callId).show(childFragmentManager, SpeechEnhancementFragment.DIALOG_TAG)
        }
        callingViewModel.reactionInfoData.observe(viewLifecycleOwner) { showReactionBubbles(it) }
        videoLayout.videoStreamLayout.stageMainVideoLayout.waitingForOthersClickListener = { onInCallButtonClicked(it) }
        videoLayout.videoStreamLayout.stageMainVideoLayout.viewActionsCallback = object : ViewActionsCallback {
            override fun onViewSizeChanged(viewType: VideoViewType, width: Int, height: Int) {}
            override fun onViewClicked(viewType: VideoViewType) = updateCallControlBarVisibility(ControlBarEvent.TOGGLE)
        }
        callingViewModel.stageMainItem.observe(viewLifecycleOwner) { videoLayout.videoStreamLayout.updateStage(callingViewModel, it) }
        callIndicatorsViewModel.initialize(callId.toUuid(), listOf(CallIndicatorType.RecordingInProgress, CallIndicatorType.RecordingPause, CallIndicatorType.AiAssistant))
        callIndicatorsViewModel.aiNoteIndicatorsData.observe(viewLifecycleOwner) { icons ->
            val types = icons.filter { it.showIcon }.map { it.indicatorType }
            statusIndicator.updateRecordingIndicator(CallRecordingState().apply {
                isRecording = types.any { it == CallIndicatorType.RecordingInProgress || it == CallIndicatorType.RecordingPause }
                isPaused = CallIndicatorType.RecordingPause in types
            })
        }
        // The call's health: a lost network shows its label and the poor-quality icon; once the icon shows, it follows the call's quality.
        var qualityShown = false
        callingViewModel.callingHealthInfo.observe(viewLifecycleOwner) { health ->
            statusIndicator.updateQualityInfo(health)
            qualityShown = qualityShown || health.healthInfoType != CallingHealthInfoType.None
            if (qualityShown) statusIndicator.updateMediaQualityIndicator(health)
        }
        callIndicatorsViewModel.aiAssistantIndicatorIconLiveData.observe(viewLifecycleOwner) { statusIndicator.updateAiAssistantIcon(it) }
        callIndicatorsViewModel.aiAssistantIndicatorItemLiveData.observe(viewLifecycleOwner) { statusIndicator.updateAiAssistantItem(it) }
        callingViewModel.embeddedAppShared.observe(viewLifecycleOwner) { share ->
            if (childFragmentManager.findFragmentByTag(EmbeddedAppSharedDialog.TAG) == null) {
                EmbeddedAppSharedDialog.newInstance(share.initiatorName, share.appInstanceId, share.resourceUrl, share.appExtension, DialogType.SHARED_APP)
                    .show(childFragmentManager, EmbeddedAppSharedDialog.TAG)
            }
        }
        childFragmentManager.setFragmentResultListener("showEmbeddedAppRequestKey", viewLifecycleOwner) { _, result ->
            val appExtension = BundleCompat.getParcelable(result, "appExtension", AppExtension::class.java) ?: return@setFragmentResultListener
            openEmbeddedApp(appExtension, result.getString("appInstanceId").orEmpty())
        }
        callingViewModel.aINoteInfo.observe(viewLifecycleOwner) { aiNote ->
            if (aiNote.pages.isNotEmpty() && findNavController().currentDestination?.id == R.id.inCallFragment) {
                findNavController().navigate(R.id.aiNoteFragment, AINoteFragmentArgs.of(callId).toBundle(),
                    NavOptions.Builder().setPopUpTo(R.id.inCallFragment, true).build())
            }
        }
        callingViewModel.callInfo.observe(viewLifecycleOwner) { callInfo ->
            toolbar.updateToolbarButtonVisibility(hasMultipleCall = false, showCloseForAll = false, callInfo = callInfo)
            showHoldScreen(isOn(callInfo, ButtonControlType.Hold))
            showPairedDevice(callInfo.pairedCallDisplayState != PairedCallDisplayState.None)
            updateAudioMutedIndicator()
            showLobby(callInfo.displayState == CallDisplayState.WaitingInLobby)
            if (!callInfo.isSharing) closeShare()
        }
    }

    /** The call's state under the video area: a guest's meeting number, the lobby, a shared board, connected (connecting while its network is lost), muted or on hold. */
    @Composable
    private fun CallInfoBar() {
        val callInfo = callingViewModel.callInfo.observeAsState(CallInfo()).value
        val networkLost = callingViewModel.callingHealthInfo.observeAsState().value?.healthInfoType == CallingHealthInfoType.NetworkLost
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, top = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A guest's meeting is named by the number the guest typed; a call's other party shows on the stage.
            activity?.intent?.getStringExtra(InCallActivity.EXTRA_MEETING)?.let { WebexText.PrimaryText(text = it) }
            // The caption of what was said last, while the call is transcribed.
            closedCaptionViewModel.captionsList.observeAsState().value?.lastOrNull()?.let {
                WebexText.PrimaryText(text = "${it.displayName}: ${it.content}")
            }
            if (callingViewModel.whiteboardShared.observeAsState(false).value) {
                WebexText.PrimaryText(text = stringResource(R.string.incall_whiteboard_shared))
            }
            // A call waiting in the lobby is not connected yet: the lobby says where it is.
            if (callInfo.displayState != CallDisplayState.WaitingInLobby) WebexText.PrimaryText(
                text = stringResource(
                    when {
                        isOn(callInfo, ButtonControlType.Hold) -> R.string.incall_state_on_hold
                        networkLost -> R.string.incall_state_connecting
                        isOn(callInfo, ButtonControlType.AudioMuted) -> R.string.incall_state_muted
                        else -> R.string.incall_state_connected
                    }
                )
            )
        }
    }

    /** The audio-mode control panel, while the call is not on hold and the panel is not hidden. */
    @Composable
    private fun CallControlView() {
        val callInfo = callingViewModel.callInfo.observeAsState(CallInfo()).value
        if (!isOn(callInfo, ButtonControlType.Hold) && isControlBarVisible.value) Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = dimensionResource(R.dimen.incall_control_panel_padding_side),
                end = dimensionResource(R.dimen.incall_control_panel_padding_side),
                top = dimensionResource(R.dimen.incall_control_panel_padding_top),
                bottom = dimensionResource(R.dimen.incall_control_panel_padding_bottom)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InCallControlsAudioMode.ComposeCallControlView(
                callInfo = callInfo,
                callControlViewModel = callingViewModel.callControlViewModel,
                withTheme = true,
                audioMuteButton = muteButton,
                switchAudioDeviceButton = audioDeviceButton,
                onClickHandlerMap = onClickHandlerMap,
                isHardMuteIndicatorVisible = isHardMuteIndicatorVisible,
                isMusicModeIndicatorVisible = isMusicModeIndicatorVisible,
                isForceUseOptVoice = false
            )
        }
    }

    /** While the call waits in its meeting's lobby, the lobby (LobbyFragment) takes the video area's and the control panel's place. */
    private fun showLobby(inLobby: Boolean) {
        val lobby = childFragmentManager.findFragmentById(R.id.incall_lobby_container)
        if (inLobby && lobby == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.incall_lobby_container, LobbyFragment().apply { arguments = bundleOf(ARG_CALL_ID to this@InCallFragment.callId) })
                .commit()
        } else if (!inLobby && lobby != null) {
            childFragmentManager.beginTransaction().remove(lobby).commit()
        }
        binding.root.findViewById<View>(R.id.incall_lobby_container).visibility = if (inLobby) View.VISIBLE else View.GONE
        binding.callVideoLayout.visibility = if (inLobby) View.GONE else View.VISIBLE
        binding.callControlView.visibility = if (inLobby) View.GONE else View.VISIBLE
    }

    /** Shows the paired device the call runs on above the call's state, while it does. */
    private fun showPairedDevice(onDevice: Boolean) {
        val pairedDevice = childFragmentManager.findFragmentById(R.id.incall_paired_device_container)
        if (onDevice && pairedDevice == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.incall_paired_device_container, PairedDeviceFragment().apply { arguments = bundleOf(ARG_CALL_ID to this@InCallFragment.callId) })
                .commit()
        } else if (!onDevice && pairedDevice != null) {
            childFragmentManager.beginTransaction().remove(pairedDevice).commit()
        }
    }

    /** Shows the hold screen in the control panel's place while the call is on hold, and removes it after. */
    private fun showHoldScreen(onHold: Boolean) {
        val holdScreen = childFragmentManager.findFragmentById(R.id.incall_hold_container)
        if (onHold && holdScreen == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.incall_hold_container, HoldCallFragment().apply { arguments = bundleOf(ARG_CALL_ID to callId) })
                .commit()
        } else if (!onHold && holdScreen != null) {
            childFragmentManager.beginTransaction().remove(holdScreen).commit()
        }
        holdContainer.visibility = if (onHold) View.VISIBLE else View.GONE
    }

    /** The cloud-stored files the core holds for the user, in a dialog; the one picked is shared in the call. */
    private fun pickEcmFile() {
        val files = ecmFileShareViewModel.getFiles()
        val dialog = WebexAlertDialog.Builder(requireContext()).setTitle(R.string.incall_share_file_title)
        if (files.isEmpty()) dialog.setMessage(R.string.incall_share_file_none)
        else dialog.setItems(files.map { it.fileFullPath.substringAfterLast('/') }.toTypedArray()) { _, which -> shareEcmFile(files[which]) }
        dialog.setNegativeButton(R.string.cancel, null).show()
    }

    /** Shares the staged cloud-stored [file] in the call (a share of the call, which the core then reports): its page shows in the share area. */
    fun shareEcmFile(file: StagedFile) {
        if (!currentInfo().isSharing) callingViewModel.callControlAction(ButtonControlType.Share)
        shareContainer.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()
            .replace(R.id.incall_share_container, ShareEcmFragment().apply { arguments = bundleOf(ARG_CALL_ID to this@InCallFragment.callId, "share_ecm_file" to file) })
            .commit()
    }

    /** Closes the shared file's page once the call no longer shares. */
    private fun closeShare() {
        val share = childFragmentManager.findFragmentById(R.id.incall_share_container) as? ShareEcmFragment ?: return
        childFragmentManager.beginTransaction().remove(share).commit()
        shareContainer.visibility = View.GONE
    }

    /** The toolbar's speech enhancement button shows whether the call's audio is enhanced, and how. */
    private fun updateSpeechEnhancementButton() {
        val chosen = smartAudioViewModel.getSmartAudioSections(SmartAudioType.External).firstOrNull()?.items?.find { it.isSelected }
        val title = getString(com.daltadex.teams.wrapper.R.string.LS_SpeechEnhancementMenuTitle)
        toolbar.enableSpeechEnhancement(
            shouldEnable = chosen != null && chosen.type != SmartAudioItemType.None,
            contentDescription = if (chosen == null) title else "$title, ${chosen.title}"
        )
    }

    /** The more menu over the screen; its General page holds the controls the panel doesn't show. */
    private fun showMoreMenu() {
        if (childFragmentManager.findFragmentByTag(MoreMenuBottomSheetFragment.TAG) != null) return
        val shown = callControlViewModel.visibleControls.map { it.ordinal }
        MoreMenuBottomSheetFragment.show(childFragmentManager, callId, shown, hideGeneral = false)
    }

    /** A control chosen off the bar (the more menu's General page) acts as its bar button would. */
    fun onControlClicked(type: ButtonControlType) {
        onClickHandlerMap[type]?.invoke() ?: callingViewModel.callControlAction(type)
    }

    /** The meeting whiteboard picker, over the call on a medium or expanded screen, else in its place. */
    private fun openWhiteboards() {
        if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            MeetingWhiteboardsFragment.newInstance(callId, "", "").show(childFragmentManager, MeetingWhiteboardsFragment.TAG)
        } else {
            // The more menu that asked for it closes before the screen goes.
            childFragmentManager.findFragmentByTag(MoreMenuBottomSheetFragment.TAG)?.let {
                childFragmentManager.beginTransaction().remove(it).commitNow()
            }
            findNavController().navigate(R.id.meetingWhiteboardsFragment, bundleOf(MeetingWhiteboardsFragment.CALL_ID to callId))
        }
    }

    // What the sheets and panels of the screen ask of it.
    override val toolbarView: View? get() = if (::toolbar.isInitialized) toolbar else null
    override val statusIndicatorContainer: View? get() = if (::binding.isInitialized) binding.statusIndicatorContainer else null
    override val inCallContainerSize: Size? get() = view?.let { Size(it.width, it.height) }
    override fun onDismiss() {}
    override fun openParticipantList() {
        if (childFragmentManager.findFragmentByTag(CallParticipantListFragment.TAG) == null) {
            CallParticipantListFragment.show(childFragmentManager, callId)
        }
    }
    override fun updateToolbarMultilineBadgeVisibility(hasRemoteVideo: Boolean) {}
    override fun openLobbyParticipantListFragment() {}
    override fun updateCallControlBarVisibility(controlBarEvent: ControlBarEvent) {
        isControlBarVisible.value = controlBarEvent == ControlBarEvent.SHOW_PIN || !isControlBarVisible.value
        updateAudioMutedIndicator()
    }

    /** While the control panel is hidden, the status strip shows that the microphone is muted. */
    private fun updateAudioMutedIndicator() = statusIndicator.updateAudioMutedIndicator(isControlBarVisible.value,
        currentInfo().audioControlButtons.find { it.buttonControlType == ButtonControlType.AudioMuted })
    override fun showReactionBubbles(meetingReactionInfo: MeetingReactionInfo) {
        reactionLayout.showBubble(MutableLiveData(Avatar()), meetingReactionInfo)
    }
    override fun updateLayoutViewMargin(marginInfo: LayoutMarginInfo) {}
    override fun initVideoMargins() {}
    override fun setCheckShareViewLeftListener(listener: (() -> Boolean)?) {}
    override fun openVirtualBackground() {}
    override fun startNavigation(navigationTo: NavigationTo) {
        if (navigationTo == NavigationTo.ServiceParticipantsInfoFragment) {
            // The services page closes as it leads on (phone-sized screens), so the sheet it is on closes too.
            (childFragmentManager.findFragmentByTag(MeetingInfoBottomSheetFragment.TAG) as? MeetingInfoBottomSheetFragment)?.dismiss()
            ServiceParticipantsInfoFragment.newInstance(callId).show(childFragmentManager, SERVICE_PARTICIPANTS_TAG)
        } else if (navigationTo == NavigationTo.MeetingOptions) {
            findNavController().navigate(R.id.meetingMainSettingsFragment, bundleOf(ARG_CALL_ID to callId))
        }
    }
    override fun onInCallButtonClicked(buttonType: InCallButtonType) {
        if (buttonType == InCallButtonType.INVITE_GUEST_TO_WEBEX_MEETING) findNavController().navigate(R.id.invitePeopleFragment)
        if (buttonType != InCallButtonType.COPY_MEETING_INFORMATION) return
        val general = meetingGeneralInfo() ?: return
        val text = listOf(general.meetingNumberLabel to general.meetingNumber, general.meetingLinkLabel to general.meetingLink)
            .filter { it.second.isNotEmpty() }
            .joinToString("\n") { "${it.first}: ${it.second}" }
        if (text.isNotEmpty()) UIUtils.copyToClipboard(requireContext(), text, getString(R.string.incall_more_copy_meeting_info))
    }
    /** Shows the page of the shared app instance [appInstanceId] in the screen's app pane. */
    private fun openEmbeddedApp(appExtension: AppExtension, appInstanceId: String) {
        embeddedPaneContainer.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()
            .replace(R.id.incall_embedded_pane_container,
                ViewEmbeddedAppInstanceFragment.newInstance(appExtension, appInstanceId, callId.toUuid(), false),
                ViewEmbeddedAppInstanceFragment.TAG)
            .commit()
    }

    override fun closeEmbeddedPaneContainer() {
        childFragmentManager.findFragmentByTag(ViewEmbeddedAppInstanceFragment.TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        embeddedPaneContainer.visibility = View.GONE
    }
    override fun showPopupDialog(type: PopupDialogType) {
        if (type != PopupDialogType.MEETING_INFO_DIALOG) return
        // A popup over the call on a medium or expanded screen, a sheet on a phone (as AI notes does).
        if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            MeetingInfoPopupDialogFragment.show(childFragmentManager, callId, false)
        } else {
            MeetingInfoBottomSheetFragment.show(childFragmentManager, callId, false)
        }
    }
    override fun onStartWhiteboard(image: Image) {}
    override fun onEditWhiteboard() {}
    override fun openWhiteboardShareToPeopleFragment(sessionId: UUID, whiteboardItemId: WhiteboardHubItemID) {}
    override fun openDeviceRouter(channelUrl: String, origin: DeviceSceneOrigin) {}
    /** Opens the meeting's chat with [contactId] (the Everyone chat for the none id), as the core names its conversation. */
    override fun openDirectChat(contactId: String) {
        val call = callId.toUuid()
        val contact = contactId.toUuid()
        val details = meetingChatViewModel.getMeetingChatDetails(call, contact) ?: return
        val args = DirectChatFragmentArgs.Builder(details.conversationId.toString(),
            DirectChatData(true, details.directChatHeader, call, contact)).setIsMeetingContainerChat(true).build().toBundle()
        findNavController().navigate(R.id.nav_direct_chat, args,
            NavOptions.Builder().setPopUpTo(R.id.nav_direct_chat, true).build())
    }

    private fun currentInfo(): CallInfo = callingViewModel.callInfo.value ?: CallInfo()

    /** Whether the call's control of this type is a button in its on state (muted, on hold). */
    private fun isOn(callInfo: CallInfo, type: ButtonControlType): Boolean =
        (callInfo.audioControlButtons.find { it.buttonControlType == type } as? Button)?.buttonState == ButtonState.On

    companion object {
        private const val ARG_CALL_ID = "callId"
        private const val ARG_IS_MEETING = "isMeeting"
        private const val SERVICE_PARTICIPANTS_TAG = "service_participants_info_fragment"

        fun newInstance(callId: String, isMeeting: Boolean) = InCallFragment().apply {
            arguments = arguments(callId, isMeeting)
        }

        /** The screen's arguments, as the in-call navigation graph's start hands them on. */
        fun arguments(callId: String, isMeeting: Boolean) = bundleOf(ARG_CALL_ID to callId, ARG_IS_MEETING to isMeeting)
    }
}
