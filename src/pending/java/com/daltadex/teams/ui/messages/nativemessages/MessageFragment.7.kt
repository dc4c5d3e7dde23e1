/*
 * Runs the message screen: it wires view listeners, meeting-join observers, the pinned-message
 * banner and press-and-hold voice clip recording. A mic press stores a timestamp and schedules a
 * delayed recording start on `handler`. A release before that delay cancels the start, and a very
 * short tap shows a hint instead. Once recording runs, `onTouchEvent` (registered on the message
 * view) sees the finger lift, stops the recorder and stages the file.
 * `messageViewModel.isRecordingInProgress`, `micTouchDiff`, `handler` and `vibrateOnCancel` are
 * the state these paths share.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.daltadex.scf.commonhead.models.MessagesListScrollReason
import com.daltadex.scf.utils.CrashlyticsLogUtils
import com.daltadex.scf.utils.UcfAssert
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.pins.PinnedMessageUtils
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.voiceclips.VoiceClipsRecorder
import com.daltadex.teams.util.RecordingTimerUtil
import com.daltadex.teams.util.ViewUtils
import java.util.UUID

class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent, MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {

    /**
     * Holds the pending delayed recording start. It is replaced on every mic press and emptied of
     * callbacks on release.
     */
    private var handler: Handler? = null

    /**
     * Reset to false each time recording starts and set true on the first cancel, so the haptic
     * pulse fires at most once per recording.
     */
    private var vibrateOnCancel: Boolean = false
    private lateinit var voiceRecorder: VoiceClipsRecorder
    /**
     * Time in milliseconds of the last mic press that passed the permission check. It is compared
     * against the release time in `voiceClipViewActionUp`.
     */
    private var micTouchDiff: Long = 0
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper
    private val recordingTimerUtil = RecordingTimerUtil()
    /**
     * Overwritten on every touch event the message view forwards.
     */
    private var touchLocationX: Int = 0
    private var touchLocationY: Int = 0
    private var isIMC: Boolean = false
    private var isIMCThread: Boolean = false
    private var rootMessageId: UUID? = null
    private var isOpenSpaceWithUri: Boolean = false
    private var spaceUri: String = ""
    private var keyboardListener: (() -> Unit)? = null
    /**
     * Started with the `KeyboardChanged` reason just before the list scrolls for an opened
     * keyboard.
     */
    private val scrollingTimer = ScrollingTelemetryTimer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here lets `onTouchEvent` see the finger lift anywhere on the message view,
        // which is what ends a recording.
        binding.messageView.onTouchListener.add(this)
       binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so accessibility traversal is applied once
                // after the first layout and not on every later layout change.
                v.removeOnLayoutChangeListener(this)
                applyAccessibilityTraversal()
            }
        })
        setVoiceClipListener()
        hideSend()
        setupTranslation()
        // Only the keyboard opening starts the timer and scrolls the list; hiding it does nothing
        // here.
        keyboardListener = ViewUtils.setKeyboardVisibilityListener(binding.root) { isShow ->
            if (isShow) {
                scrollingTimer.startTime(MessagesListScrollReason.KeyboardChanged)
                takeScrollAction(ScrollingAction.KeyboardOpened)
            }
        }
        // Deleting a recording drops all staged attachments from the view model and hides the send
        // control.
        binding.sendMessageLayoutContainer.setDeleteAudioRecordingClickListener {
            messageViewModel.clearAttachments()
            hideSend()
        }
        binding.sendMessageLayoutContainer.setVoiceClipCancelClickListener {
            if (vibrateOnCancel.not()) {
                vibrateOnCancel = true
                // On Android 13 and later no haptic call is made here.
                if (hasAndroid13().not()) {
                    @Suppress("DEPRECATION")
                    requireActivity().window.decorView.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
            }
            // The elapsed recording length is reported before `endRecording(false)` runs.
            messageViewModel.sendVoiceClipCancel(recordingTimerUtil.totalLength)
            endRecording(false)
        }
        setRecyclerViewAccessibility()
        // Both join observers go through `joinMeetingHelper`. This one always passes "room" as the
        // join type, while the next takes the type from the second element of the pair.
        spaceHeaderViewModel.meetingUrlLiveData.observe(viewLifecycleOwner) { meetingURL ->
            joinMeetingHelper.handleJoinMeeting(
                RequestJoinMeetingParams(
                    meetingURL = meetingURL,
                    joinTypes = "room"
                )
            )
        }
        spaceHeaderViewModel.joinMeetingLiveData.observe(viewLifecycleOwner) { meetingDetails ->
            joinMeetingHelper.handleJoinMeeting(
                RequestJoinMeetingParams(
                    meetingURL = meetingDetails.first,
                    joinTypes = meetingDetails.second
                )
            )
        }
        spaceHeaderViewModel.forceSpaceV1AdhocMeetingFragmentEvent.observe(viewLifecycleOwner) { forcedAdhocFragmentEvent ->
            if (forcedAdhocFragmentEvent) {
                handleForceSpaceV1AdhocMeeting()
            }
        }
        // Null alerts are ignored; any other alert is shown as an OK-only dialog.
        spaceHeaderViewModel.onError.observe(viewLifecycleOwner) { alert ->
            alert?.also {
                WebexAlertDialog.showOkOnlyInfoAlert(
                    requireContext(),
                    it.title,
                    it.message,
                    it.okButtonLabel
                )
            }
        }
        if (isIMC && !isIMCThread)
            setPersistentChatBanner()
        // When opened with a space URI, expanded screens call `subscribeUI` first. The protocol
        // action runs with `spaceUri` in both cases.
        if (isOpenSpaceWithUri) {
            if (deviceInfoManager.isExpandedScreen(requireActivity())) {
                subscribeUI()
                processWebexTeamsProtocolAction(spaceUri)
            } else {
                 processWebexTeamsProtocolAction(spaceUri)
            }
        }
        dualPaneViewModel.resetForwardedMessageItem()
        setStageForIMC()
    }

    private fun setStageForIMC() {
        with(messageViewModel) {
            // When `isIMC` is set, the list is shown right away and the initial-space-open flag is
            // cleared.
            if (isIMC) {
                binding.messageList.showMessageList()
                setInitialSpaceOpen(false)
            }
        }
    }

    private fun setupPinningMessageBanner() {
        pinnedMessageBannerViewModel.pinnedMessageBanner.observe(viewLifecycleOwner) { model ->
            if (model.showBanner && isInvalidUuid(rootMessageId)) {
                binding.pinnedMessageText.text = PinnedMessageUtils.getPinnedMessageBannerText(requireContext(), model, cobrandingColorsHelper.textAccentColor)
                binding.pinnedMessageText.contentDescription = PinnedMessageUtils.getBannerContentDescriptionText(requireContext(), model)
                binding.pinnedMessageText.setOnClickListener {
                    goToPinnedBannerMessage(model.messageId)
                }
                showPinningBanner()

                // The long-press listener is cleared when removal is disabled, so a listener set
                // by an earlier emission does not linger.
                if (model.removeBanner.isEnabled) {
                    binding.pinnedMessageText.setOnLongClickListener {
                        showRemovePinBannerDialog()
                        true
                    }
                } else {
                    binding.pinnedMessageText.setOnLongClickListener(null)
                }
            } else if (binding.pinningMessageBanner.isVisible) {
                hidePinningBanner()
            }
        }
    }

    /**
     * Confirming calls `removeBanner` on the view model; cancelling only dismisses the dialog.
     */
    private fun showRemovePinBannerDialog() {
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.pin_banner_dialog_remove_title)
            .setMessage(R.string.pin_banner_dialog_remove_message)
            .setCancelable(true)
            .setPositiveButton(R.string.pin_banner_dialog_remove_button) { _, _ ->
                pinnedMessageBannerViewModel.removeBanner()
            }.setNegativeButton(R.string.cancel, null).create().show()
    }

    private fun setVoiceClipListener() {
        // The listener returns true, consuming every event. A second `ACTION_DOWN` while a
        // recording runs is ignored, so the recording is not restarted.
        binding.sendMessageLayoutContainer.setVoiceClipListener(messageViewModel.isAutoVoiceClipEnabled) { _: View, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!messageViewModel.isRecordingInProgress) {
                        voiceClipViewActionDown()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    voiceClipViewActionUp()
                }
            }
            true
        }
    }

    override fun voiceClipViewActionDown() {
        // Without mic permission, the method returns before `micTouchDiff` is updated.
        if (!checkMicPermission()) return
        micTouchDiff = System.currentTimeMillis()
        // Any earlier pending start is dropped before a new handler is created.
        handler?.removeCallbacksAndMessages(null)
        // Recording starts only after the mic has been held down briefly
        handler = Handler(Looper.getMainLooper()).apply {
            // After 350 ms the UI is switched to the recording state and the flag is set before
            // the recorder is asked to start.
            postDelayed({
                binding.sendMessageLayoutContainer.resetMessageView()
                updateDividerColorToRecordingAudio()
                messageViewModel.isRecordingInProgress = true
                setRecordingInProgress(true)
                binding.sendMessageLayoutContainer.startVoiceClipAnimation()
                try {
                    TeamsLogger.debug("AudioRecording", "voice clip recording start")
                    // Proximity pairing is stopped while recording. It is restarted in the catch
                    // block below or in the finally block of `onTouchEvent`.
                    pairingViewModel.stopProximityPairing()
                    // The callback resets `vibrateOnCancel`, hides the compose area and updates
                    // the timer text every 1000 ms.
                    voiceRecorder.startRecording {
                        vibrateOnCancel = false
                        binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.INVISIBLE)
                        recordingTimerUtil.repeatDelayed(1000L) {
                            binding.sendMessageLayoutContainer.setRecordingTimer(recordingTimerUtil.recorderTime())
                        }
                    }
                } catch (e: Exception) {
                    // On failure, pairing resumes, the compose area is shown again, recording
                    // ends, the timer resets to "00:00", and the exception is recorded and logged.
                    pairingViewModel.startProximityPairing()
                    TeamsLogger.debug("AudioRecording", "Failed to start recording ${e.localizedMessage}")
                    binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.VISIBLE)
                    endRecording(false)
                    binding.sendMessageLayoutContainer.setRecordingTimer("00:00")
                    UcfAssert.record(e, e.localizedMessage ?: "")
                    CrashlyticsLogUtils.logException(e, e.localizedMessage)
                }
            }, 350L)
        }
    }

    override fun voiceClipViewActionUp() {
        // A release within 350 ms removes the pending start, so no recording begins.
        handler?.removeCallbacksAndMessages(null)
        // A short tap shows the touch-and-hold hint instead of recording
        if (System.currentTimeMillis() - micTouchDiff < 200L) {
            if (!messageViewModel.isRecordingInProgress) {
                binding.sendMessageLayoutContainer.startVoiceClipTouchAndHoldTextAnimation()
                binding.messageList.isEnabled = true
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent) {
        val action = event.action
        touchLocationX = event.x.toInt()
        touchLocationY = event.y.toInt()
        // Lift or cancel stops the recorder only when a recording is in progress; other events
        // just update the touch location.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (messageViewModel.isRecordingInProgress) {
                try {
                    TeamsLogger.debug("AudioRecording", "voice clip recording end")
                    voiceRecorder.stopRecording()
                    binding.sendMessageLayoutContainer.resetVoiceClipView(recordingTimerUtil.recorderTime())
                    // The file name is read after stopping. The `endRecording` callback then uses
                    // it to stage the voice memo and to show it as ready to send.
                    val fileName = voiceRecorder.getCurrentRecordingFileName()
                    endRecording(false) {
                        messageViewModel.addVoiceMemoToStageFile(
                                fileName,
                                VoiceClipsRecorder.BASE_FILE_NAME + VoiceClipsRecorder.VOICE_CLIP_EXTENSION
                        )
                        binding.sendMessageLayoutContainer.voiceIsReadyToSend(
                                messageViewModel.isAutoVoiceClipEnabled,
                                fileName,
                                requireView(),
                                cobrandingColorsHelper.textAccentColorStates
                        )
                    }
                } catch (e: Exception) {
                    TeamsLogger.debug("AudioRecording", "Failed to stop recording ${e.localizedMessage}")
                    CrashlyticsLogUtils.logException(e, e.localizedMessage)
                    // On failure, `endRecording` is called with true, the only call with true in
                    // this class.
                    endRecording(true)
                } finally {
                    // Pairing resumes whether stopping succeeded or threw.
                    pairingViewModel.startProximityPairing()
                }
            }
        }
        // Every event, whether or not a recording is running, is also passed to the voice clip
        // sheet.
        binding.sendMessageLayoutContainer.handleTouchEventInVoiceClipSheet(event)
    }
}
