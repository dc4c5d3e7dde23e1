/*
 * The base of the conversation screens (the space's message list and the in-meeting direct chat).
 * It holds the conversation's message view model, which keeps the compose bar's state, and the
 * hooks the compose bar's options call: pick a photo, take one, pick a GIF or a file, schedule a
 * message, summarise with AI, rewrite with the writing tools and record a voice clip. Each screen
 * overrides the hooks it offers; the base answers the ones every screen shares.
 */
package com.daltadex.teams.ui.messages

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavDirections
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.util.findNavControllerOrNull
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseMessagesFragment : BaseFragment() {

    /** The conversation's messages and the compose bar's state. */
    @get:JvmName("messageViewModel")
    val messageViewModel: MessageViewModel by viewModel()

    fun getMessageViewModel(): MessageViewModel = messageViewModel

    /** The photo picker; a picked image is staged in the compose bar. */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { messageViewModel.stageFile(requireContext(), it) }
    }

    /** The document picker for the Files option. */
    private val filePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { messageViewModel.stageFile(requireContext(), it) }
    }

    fun choosePhoto() {
        photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    open fun handleSelectShareFile() {
        filePicker.launch(arrayOf("*/*"))
    }

    fun showFileUploadError() {
        Toaster.showShort(requireContext(), R.string.file_upload_not_allowed)
    }

    open fun handleTakePhotoOrVideo() = Unit

    /** Where the GIF option leads; each screen names its own action to the GIF search. */
    open fun navigateToGiphyFragmentAction(): NavDirections? = null

    fun handleSelectGiphy() {
        navigateToGiphyFragmentAction()?.let { findNavControllerOrNull()?.navigate(it) }
    }

    open fun isMessageSchedulingAvailable(): Boolean = false

    open fun showMessageSchedulingBanner(isBannerVisible: Boolean = true, scheduledMessageId: UUID = NULL_UUID) = Unit

    open fun resetMessageSchedulingBanner() = Unit

    open fun handleAiMessageSummary(parentMessageUUID: UUID = NULL_UUID, shouldStartSummaryAutomatically: Boolean = false) = Unit

    open fun handleSmartWriterSuggestions() = Unit

    open fun voiceClipViewActionDown() = Unit

    open fun voiceClipViewActionUp() = Unit
}
