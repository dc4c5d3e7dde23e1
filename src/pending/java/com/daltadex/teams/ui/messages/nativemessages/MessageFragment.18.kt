/*
 * Shows one conversation's messages and keeps the toolbar, the message input and the attachment
 * pickers in step with the current mode. updateToolbar is the entry point for the toolbar: legacy
 * chats take the base legacy path, while initToolbar picks the IMC toolbar or the standard one,
 * then adds a back arrow and edit-mode handling. Editing a message and cancelling an edit share
 * one reset path, which clears the view model and the input view together. The isIMC, isIMCThread
 * and isFoldValue flags are read by several toolbar methods, so they must be set before any
 * toolbar update runs.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.scf.commonhead.models.ConversationInfo
import com.daltadex.scf.commonhead.models.WelcomeMessageDetailsButtonType
import com.daltadex.scf.utils.CrashlyticsLogUtils
import com.daltadex.scf.utils.UcfAssert
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.model.DialogMessage
import com.daltadex.teams.popupactivity.Navigator
import com.daltadex.teams.thirdpartylib.MsintuneWebexUtils
import com.daltadex.teams.ui.base.BaseActivity
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.messages.nativemessages.model.MessageUnderEdit
import com.daltadex.teams.ui.roster.PeopleRosterFragmentArgs
import com.daltadex.teams.ui.views.AutoCompleteEditText
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.isWebexSpaceUri
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.wrapper.R as WrapperR
import java.util.UUID

open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent,
    MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {

    /**
     * Read with a non-null assertion in the IMC title click listener, so it must be assigned
     * before that title can be tapped.
     */
    private var containerId: UUID? = null
    private var spaceUri: String? = null
    /**
     * Together with spaceUri and an invalid conversationId, this marks a space opened by URI that
     * failed to resolve.
     */
    private var isOpenSpaceWithUri: Boolean = false

    // IMC
    private var isIMC: Boolean = false
    /**
     * When true, an IMC conversation still gets the standard toolbar instead of the IMC one.
     */
    private var isIMCThread: Boolean = false

    private var isFoldValue = false
    private var isShowingKeyboard = false
    /**
     * Sentinel row index: only a rowIndex above it (0 or more) names a real adapter row.
     */
    private val noPosition = -1
    /**
     * Scrolling telemetry is due only while this timer holds a non-null reason.
     */
    private var scrollingTimer = ScrollingTelemetryTimer()

    override fun updateToolbar(
        conversationInfo: ConversationInfo,
        isReplyThread: Boolean,
        isEditMode: Boolean
    ) {
        // The legacy path skips initToolbar, so it adds no IMC title, back arrow or edit-mode
        // icon.
        if (isLegacyWebexChat) {
            super.updateToolbarForLegacyWebexChat()
        } else {
            initToolbar(conversationInfo, isReplyThread, isEditMode)
        }
    }

    private fun initToolbar(
        conversationInfo: ConversationInfo,
        isReplyThread: Boolean,
        isEditMode: Boolean
    ) {
        if (isIMC && !isIMCThread) {
            updateIMCToolbar(conversationInfo, isReplyThread, isEditMode)
        } else {
            super.updateToolbar(conversationInfo, isReplyThread, isEditMode)
            initMessageToolbarButtons()
        }

        // This only adds the back arrow. Nothing here removes an arrow that an earlier call set.
        if (deviceInfoManager.shouldShowBackButton(
                requireActivity(),
                isFoldValue
            ) || isForwardedFromIMC
        ) {
            updateNavigationIcon()
        }

        // Show back button for edit mode
        if (isEditMode) {
            updateToolbarIconForEdit(isEditMode)
        }
    }

    protected fun updateIMCToolbar(
        conversationInfo: ConversationInfo,
        isReplyThread: Boolean,
        isEditMode: Boolean
    ) {
        // Execution continues after finish(), so the toolbar below is still filled in for the
        // closing screen.
        if (shouldCloseChatForGuest(conversationInfo)) {
            TeamsLogger.debug("GuestChat", "meeting done, closing activity for guest user")
            closeChatForGuest()
        }

        // Captured once per update, so the click listener keeps these values until
        // updateIMCToolbar runs again with newer conversation info.
        val backingSpaceId = conversationInfo.roomInfo.imcRoomInfo.backingSpaceId
        val isOpen = conversationInfo.roomInfo.imcRoomInfo.isOpen

        toolbarBinding.apply {
            root.findViewById<AppCompatTextView>(R.id.toolbarTitle).text =
                getToolbarTitle(
                    conversationInfo,
                    isReplyThread,
                    isEditMode
                )

            root.findViewById<AppCompatTextView>(R.id.toolbarSubtitle).text =
                getIMCToolbarSubtitle(conversationInfo)

            root.findViewById<ConstraintLayout>(R.id.titleLayout).setOnClickListener {
                val navController = NavHostFragment.findNavController(this@MessageFragment)
                val previousBackStackEntry = navController.previousBackStackEntry

                // if we are already in content, hit back to it.
                if (previousBackStackEntry != null && previousBackStackEntry.destination?.id == R.id.meetingContentFragment) {
                    navController.popBackStack()
                } else {
                    (this@MessageFragment).openMeetingContent(
                        containerId!!,
                        backingSpaceId.toUuid(),
                        !isOpen
                    )
                }
            }
        }
    }

    /**
     * The checks run in order, so one-to-one wins: a one-to-one room that is also open gets
     * LS_Messages, not LS_Chat.
     */
    private fun getIMCToolbarSubtitle(conversationInfo: ConversationInfo): String {
        return getString(
            when {
                conversationInfo.isOneToOne -> WrapperR.string.LS_Messages
                conversationInfo.roomInfo.imcRoomInfo.isOpen -> WrapperR.string.LS_Chat
                else -> WrapperR.string.LS_ChatMessages
            }
        )
    }

    /**
     * All three must hold: the IMC room is closed, the user is a guest, and the device is compact.
     * On a medium or expanded device a guest keeps the chat.
     */
    fun shouldCloseChatForGuest(conversationInfo: ConversationInfo) = !conversationInfo.roomInfo.imcRoomInfo.isOpen && TeamsApplication.get().isGuest && !OSUtils.isMediumOrExpandedDevice(
        requireContext()
    )

    /**
     * Moves the guest to the call screen for the active call, then ends the current activity.
     */
    private fun closeChatForGuest() {
        InCallActivity.start(requireContext(), callManager.activeCallId)
        requireActivity().finish()
    }

    /**
     * The input is reset first so the draft returned for the edited item replaces, rather than
     * joins, the previous input. Focus then moves to the message view for accessibility.
     */
    private fun updateEditMessageUI(messageItem: MessageItem) {
        resetMessageInputForEdit()
        val draft = messageViewModel.editMessage(messageItem)

        updateMessageInput(binding.sendMessageLayoutContainer, draft)
        binding.sendMessageLayoutContainer.sendAccessibilityFocusToMessageView()
    }

    /**
     * Reverses editing in the same order (reset, then cancel in the view model) and rebuilds the
     * navigation icon for non-edit mode.
     */
    override fun cancelEditMessage() {
        resetMessageInputForEdit()
        messageViewModel.editMessageCancel()
        updateToolbarIconForEdit(false)
    }

    private fun updateToolbarIconForEdit(isEditMode: Boolean) {
        // A compact, non-folded device only gets the back arrow here and returns early, leaving
        // the action bar and any click listener unchanged.
        if (!isFoldValue && OSUtils.isMediumOrExpandedDevice(requireContext()).not()) {
            updateNavigationIcon()
            return
        }

        // The toolbar is re-registered as the support action bar on each call so
        // setDisplayHomeAsUpEnabled applies to it.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbarBinding.toolbar)
        // Edit mode or IMC always forces the arrow. Otherwise it uses the same rule as
        // initToolbar.
        val shouldShowBackButton = when {
            // Show back button on edit message or IMC
            isEditMode || isIMC -> true
            else -> deviceInfoManager.shouldShowBackButton(
                requireActivity(),
                isFoldValue
            ) || isForwardedFromIMC
        }
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowBackButton)
        // Edit mode takes precedence, so the arrow cancels the edit instead of navigating back.
        if (isEditMode) {
            updateNavigationIcon()
            toolbarBinding.toolbar.setNavigationOnClickListener { cancelEditMessage() }
        } else if (shouldShowBackButton) {
            updateNavigationIcon()
            toolbarBinding.toolbar.setNavigationOnClickListener { handleBackNavigation() }
        } else {
            // Clears both the icon and its listener so a stale handler can't fire from an icon
            // that is no longer shown.
            toolbarBinding.toolbar.navigationIcon = null
            toolbarBinding.toolbar.setNavigationOnClickListener(null)
        }
    }

    private fun resetMessageInputForEdit() {
        messageViewModel.resetMessageInputForEdit()
        binding.sendMessageLayoutContainer.resetMessageInputForEdit()
    }

    protected fun updateNavigationIcon() {
        toolbarBinding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_arrow_thin)
        toolbarBinding.toolbar.navigationContentDescription = getNavigationIconContentDescription()
    }

    private fun getNavigationIconContentDescription(): String {
        return getString(R.string.back_button_accessibility)
    }

    private fun showDialogMessage(dialogMessage: DialogMessage) {
        // Falls back to R.string.ok when the message names no dismiss label.
        val dismissButtonResId = dialogMessage.dismissButtonStringRes ?: R.string.ok
        val dialog =
            WebexAlertDialog.Builder(requireContext()).setTitle(dialogMessage.title).setMessage(
                dialogMessage.description
            ).setPositiveButton(dismissButtonResId) { _, _ ->
                if (hasSpaceUriFailedToResolve()) {
                    handleBackNavigation()
                }
            }.create()
        // Touching outside can't dismiss the dialog, so the positive button is the only way out
        // through the dialog, and it navigates back only when a space URI failed to resolve.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun hasSpaceUriFailedToResolve(): Boolean {
        // True only when all three hold: spaceUri matches a space URI, the screen was opened with
        // that URI, and conversationId is still not a valid UUID.
        return spaceUri.isWebexSpaceUri() && isOpenSpaceWithUri && conversationId.isInvalidUuid()
    }

    private fun shouldSendScrollingTelemetry(): Boolean {
        return scrollingTimer.reason != null
    }

    private fun updateEditMessageItemBackground(messageUnderEdit: MessageUnderEdit) {
        // For example, rowIndex 3 rebinds row 3 to refresh its edit background, while -1 is
        // skipped.
        if (messageUnderEdit.rowIndex > noPosition) {
            messageAdapter.notifyItemChanged(messageUnderEdit.rowIndex)
        }
    }

    override fun onImeBack(editText: AutoCompleteEditText) {
        binding.sendMessageLayoutContainer.clearMessageViewFocus()
        // Keeps the keyboard flag in sync when the IME is dismissed with back.
        isShowingKeyboard = false
    }

    override fun openCamera() {
        UIUtils.hideSoftKeyboard(requireActivity())
        // The gallery state is reset to the full album before the camera opens. The album list is
        // posted as a new ArrayList copy so observers receive a separate list instance.
        galleyViewModel.requestCode = 211
        galleyViewModel.currentAlbum = galleyViewModel.allEntry
        galleyViewModel.currentAlbumBucketID = -9999999
        galleyViewModel.onPhotoAdapterChanged.postValue(ArrayList(galleyViewModel.currentAlbum))
        dualPaneViewModel.setCheckAttachmentFromCamera(true)

        // The camera pop-up can only be started from these two activity types. Any other host
        // shows an error toast instead.
        when (val activity = requireActivity()) {
            is InCallActivity, is TeamsActivity -> {
                (activity as BaseActivity).startPopUpActivity(Navigator.Camera(mapOf("conversationId" to conversationId.toString())))
            }
            else -> {
                Toaster.showShort(activity, R.string.camera_error_opening)
            }
        }
    }

    override fun openGallery() {
        UIUtils.hideSoftKeyboard(requireActivity())
        // Sets the same request code as openCamera before choosing a picker.
        galleyViewModel.requestCode = 211

        photoPicker()
    }

    /**
     * Launches the system photo picker when it is available, falling back to the document picker
     * when it is missing or fails to launch.
     */
    private fun photoPicker() {
        // Picker choice has three tiers: the library availability check, then the Android 10
        // intent query, then the document picker. Each branch returns after launching so only one
        // picker opens. A failed launch is logged and falls back to the document picker.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            try {
                pickMultipleMedia.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageAndVideo
                    )
                )
                return
            } catch (e: Exception) {
                CrashlyticsLogUtils.logException(
                    e,
                    "Unable to launch Google Photo Picker intent on Android 11+ device"
                )
                openMultipleDocuments.launch(arrayOf("image/*", "video/*"))
                return
            }
        } else if (isPhotoPickerAvailable(requireContext())) {
            try {
                pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                return
            } catch (e: Exception) {
                CrashlyticsLogUtils.logException(
                    e,
                    "Unable to launch Google Photo Picker intent on Android 10 device"
                )
                openMultipleDocuments.launch(arrayOf("image/*", "video/*"))
                return
            }
        } else {
            // Reached only when neither check finds a picker. The assertion records this before
            // the document picker opens anyway.
            UcfAssert.assert(
                false,
                "Android device does not have the Photo Picker installed, hasAndroid11=true, isMsintuneBuild=${MsintuneWebexUtils.isMsintuneBuild()}"
            )
            openMultipleDocuments.launch(arrayOf("image/*", "video/*"))
        }
    }

    /**
     * Checks for a photo picker on Android 10 through an open-document intent for images and videos.
     */
    private fun isPhotoPickerAvailable(context: Context): Boolean {
        // The type is the wildcard and EXTRA_MIME_TYPES narrows it to images and videos.
        // CATEGORY_OPENABLE asks only for openable documents, and IntentUtils decides whether
        // something can handle the intent.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        val mimeTypes =
            arrayOf("image/*", "video/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return IntentUtils.queryIntentResultForOpenDocumentOS10(context, intent)
    }

    override fun reloadFromGallery() {
        galleyViewModel.loadImageFromGallery()
    }

    override fun hasEcmAccount(contentType: ContentType): Boolean {
        return conversationFilesViewModel.hasEcmAccount(contentType)
    }

    override fun shouldHideMic(): Boolean {
        // Any one condition hides the mic. For example, with voice clips enabled, no pending
        // attachment, blank text, the quote container gone and a non-IMC chat, this is false and
        // the send button is hidden instead.
        return !messageViewModel.isVoiceClipEnabled ||
            messageViewModel.hasAttachmentPending() ||
            !binding.sendMessageLayoutContainer.isMessageBlank ||
            binding.sendMessageLayoutContainer.quoteMessageContainerVisibility != View.GONE ||
            isIMC
    }

    override fun determineMicOrSendVisibility() {
        // Exactly one of the two controls is hidden on each call.
        if (shouldHideMic()) {
            hideMic()
        } else {
            hideSend()
        }
    }

    private fun buildWelcomeMessageActionEvent(): List<WelcomeMessageAction> {
        val actions = mutableListOf<WelcomeMessageAction>()
        // Walks the enum in declaration order, so the actions list keeps that order.
        for (btnType in WelcomeMessageDetailsButtonType.values()) {
            val action = WelcomeMessageAction(btnType)

            when (btnType) {
                WelcomeMessageDetailsButtonType.Gif -> {
                    action.setClickHandler { handleSelectGiphy() }
                }
                WelcomeMessageDetailsButtonType.File -> {
                    action.setClickHandler { handleSelectShareFile() }
                }
                WelcomeMessageDetailsButtonType.AddPeople -> {
                    action.setClickHandler {
                        val args =
                            PeopleRosterFragmentArgs.Builder(conversationId.toString(), "").build()
                        findNavController().navigateOrCatch(
                            R.id.openPeopleRosterFragment,
                            args.toBundle()
                        )
                    }
                }
                // continue skips the append below, so these three types get no action in the list.
                WelcomeMessageDetailsButtonType.MakeAnAudioCall, WelcomeMessageDetailsButtonType.MakeAVideoCall, WelcomeMessageDetailsButtonType.ScheduleMeeting -> continue
            }

            actions += action
        }

        return actions
    }
}
