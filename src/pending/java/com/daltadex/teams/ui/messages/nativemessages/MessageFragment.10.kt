/*
 * Connects the message screen's view models and helpers to its UI by observing their live data and
 * turning each emission into a dialog, a navigation, a scroll or a change to the compose area.
 * subscribeUI first passes the conversation id, root message id and binding to subscribeBaseUI,
 * then registers one observer per stream, almost all tied to viewLifecycleOwner. Attachment
 * updates drive the compose container through the attachment adapter, the voice recorder and the
 * mic/send toggle. Many failure streams end in showDialogMessage. The lateinit helpers must be
 * assigned before any observer fires, because the observers read them on every emission.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.View
import com.daltadex.scf.commonhead.models.ECMFunnel
import com.daltadex.scf.commonhead.models.ECMFunnelAction
import com.daltadex.scf.commonhead.models.ECMFunnelStep
import com.daltadex.scf.commonhead.models.ECMProvider
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.model.DialogMessage
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.ecm.EcmConnectionSource
import com.daltadex.teams.ui.embeddedapps.AppActions
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.views.MentionsPopupAdapter
import com.daltadex.teams.ui.voiceclips.VoiceClipsRecorder
import com.daltadex.teams.util.SharingHelper
import com.daltadex.teams.util.findNavControllerOrNull
import java.util.UUID

open class MessageFragment :
        SendMessageUiManager(),
        BackPressedListener,
        HandleTouchEvent,
        MeetingRecordingActions,
        ReactionEvent,
        IMessageScrollMediator {

    private lateinit var sharingHelper: SharingHelper

    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper
    private var mentionAdapter: MentionsPopupAdapter? = null
    private lateinit var attachmentContentAdapter: AttachmentContentAdapter

    /**
     * While true, the next liveDialogMessage emission is dropped and the flag is cleared, so each
     * setting suppresses exactly one dialog.
     */
    private var previewResult: Boolean = false

    private lateinit var voiceRecorder: VoiceClipsRecorder
    /**
     * Starts null and is read only when subscribeUI hands it to subscribeBaseUI, so any value must
     * be set before that call.
     */
    private var rootMessageId: UUID? = null

    private fun subscribeUI() {
        subscribeBaseUI(
                conversationId,
                rootMessageId,
                binding.sendMessageLayoutContainer,
                binding
        )

        // The file-picker redirect is registered only outside UI tests, and its lifecycle owner is
        // the fragment itself.
        if (!TestUtils.isUITest()) {
            ecmOptionsViewModel.redirectToFilePicker.observe(this, { provider: ECMProvider ->
                redirectToContentFragment(provider, EcmConnectionSource.PaperClip)
            })
        }

        messageViewModel.sendTooManyFilesAlert.observe(viewLifecycleOwner, {
            // The limit from getMaximumFileAttachments is formatted into the message text, and the
            // empty action makes the button only close the dialog.
            showDialogMessage(
                    DialogMessage(
                            title = getString(R.string.file_attachments_exceed_limits_title),
                            message = getString(
                                R.string.file_attachments_exceed_limits_message,
                                messageViewModel.getMaximumFileAttachments()
                            ),
                            action = {}
                    )
            )
        })

        messageViewModel.attachmentLiveData.observe(viewLifecycleOwner, {
            // With a voice clip staged, the first map entry is taken as that clip. Its name goes
            // to the recorder and its full path tags the compose view before the preview is shown.
            // The map must be non-empty here, because next() on an empty iterator throws.
            if (messageViewModel.hasStagedVoiceClip()) {
                val file = it.entries.iterator().next().value
                voiceRecorder.setCurrentRecordingFileName(file.fileName)
                binding.sendMessageLayoutContainer.setVoiceClipTag(file.fileFullPath)
                binding.sendMessageLayoutContainer.showVoiceClipPreview(
                        false,
                        requireView(),
                        cobrandingColorsHelper.textAccentColorStates
                )
            } else {
                // Otherwise every staged value, in map iteration order, replaces the adapter's
                // list, and then the container and the mic/send toggle are refreshed.
                attachmentContentAdapter.setAttachmentList(it.values.toList())
                updateContentContainer()
                determineMicOrSendVisibility()
            }

            // The moderated scroll to bottom is skipped while uiConfigChangedState is valid.
            if (!messageViewModel.uiConfigChangedState.isValid) {
                takeScrollAction(ScrollingAction.ScrollToBottomModerated)
            }

            // update UI after upload completed
            if (!messageViewModel.hasAttachmentPending()) {
                // On the non-voice path, determineMicOrSendVisibility runs a second time here once
                // no upload is pending, and the compose container is made visible again.
                determineMicOrSendVisibility()
                binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.VISIBLE)
            }

            if (isMessageViewOnChromeOSDevice()) {
                binding.sendMessageLayoutContainer.setFocusOnMessageInputView()
            }
        })

        messageViewModel.liveDialogMessage.observe(viewLifecycleOwner, {
            // For example, when previewResult is true, one dialog is swallowed and the flag goes
            // false, so the dialog after it is shown.
            if (!previewResult) {
                showDialogMessage(it)
            } else {
                previewResult = false
            }
        })

        messageViewModel.isEditMode().observe(viewLifecycleOwner, {
            updateEditMessageItemBackground(it)
        })

        messageActionsViewModel.messageActionFailureLiveData.observe(viewLifecycleOwner, {
            showDialogMessage(it)
        })

        messageActionsViewModel.whiteboardLinkClickActionInfo.observe(viewLifecycleOwner, {
            // Without access nothing navigates, and confirmInfo only supplies the labels and
            // button text of an OK-only alert.
            if (it.hasAccess) {
                navigateToWhiteboardWeb(it.channelUrl)
            } else {
                val confirmInfo = it.confirmInfo
                WebexAlertDialog.showOkOnlyInfoAlert(requireContext(),
                        confirmInfo.primaryLabel,
                        confirmInfo.secondaryLabel,
                        confirmInfo.primaryButton)
            }
        })

        messageViewModel.stagedECMFileCancelEvent.observe(
            viewLifecycleOwner,
            {
                // Each cancel of a staged file completes the FileShare funnel at StagingArea with
                // the Cancel action.
                messageViewModel.messageInputVM.completeTelemetryFunnel(ECMFunnel.FileShare, ECMFunnelStep.StagingArea, ECMFunnelAction.Cancel, true)
            })

        activitiesViewModel.onPrepareShareEvent.observe(viewLifecycleOwner, {
            sharingHelper.handleOnPrepareImOnlyShareEvent(conversationId.toString())
        })

        callManager.imOnlyShareData.observe(viewLifecycleOwner, {
            sharingHelper.handleStartSharingEvent(it)
        })

        messageActionsViewModel.joinSpaceAction.observe(viewLifecycleOwner, {
            openTeamSpace(it)
        })

        activitiesViewModel.embeddedAppActions.observe(viewLifecycleOwner, {
            // Only ADDED actions are handled. A success with a null app shows nothing, and a
            // failure shows a fixed dialog that the user closes.
            if (it.action == AppActions.ADDED) {
                if (it.success) {
                    it.app?.let { app -> showEmbeddedAppBanner(app) }
                } else {
                    showDialogMessage(
                            DialogMessage(
                                    title = getString(R.string.add_app_failure),
                                    message = getString(R.string.add_app_failure_description),
                                    actionTextId = R.string.close
                            )
                    )
                }
            }
        })

        activitiesViewModel.embeddedAppErrorEvent.observe(viewLifecycleOwner) {
            showDialogMessage(it)
        }

        // restores the list position of the recording id handed back through the saved state
        findNavControllerOrNull()?.run {
            // Reads the string under this key from the current back stack entry's saved state. If
            // there is no nav controller or no entry, nothing is observed.
            currentBackStackEntry?.savedStateHandle?.getLiveData<String>("recording_container_id_key")
                    ?.observe(viewLifecycleOwner, {
                        val recordingIndex = messageViewModel.getIndexFromRecordingId(it)
                        // Only positive indexes move the list. A result of 0 or below leaves the
                        // last position unchanged.
                        if (recordingIndex > 0) {
                            messageViewModel.setLastPosition(recordingIndex)
                        }
                    })
        }

        observeNewMessageCapsuleFound()
        observeNewRepliesCapsuleFound()
        observeSmartReplyTrigger()

        markerViewModel.mentions.observe(viewLifecycleOwner, { mentionables ->
            mentionAdapter?.update(mentionables)
            // The popup shows only when an adapter exists and the list is non-empty. For example,
            // a null adapter with three mentionables still hides it.
            handleMentionsPopupVisibility(
                    mentionAdapter != null && mentionables.isNotEmpty()
            )
        })
    }

}
