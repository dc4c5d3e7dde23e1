/*
 * Hosts the conversation screen's wiring for sharing content, opening meeting links, acknowledging
 * read position, recoloring parts of the layout and choosing the toolbar title. The paperclip flow
 * either builds a Compose bottom sheet or shows a menu dialog, and both end by navigating to a
 * storage-provider destination or starting a file pick. Meeting links in messages go through a
 * fixed chain: the join helper first, then cross launch, then an interstitial screen, and the
 * browser last. Changing the conversation id rewrites the fragment's own arguments and navigates
 * back to the same destination so that it rebuilds with the new id.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.scf.commonhead.models.ConversationInfo
import com.daltadex.scf.commonhead.models.ECMFunnelSource
import com.daltadex.scf.commonhead.models.LegacyWebexMessageGroupType
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.MeetingUtils
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BottomSheetMenuDialog
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialFragmentArgs
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.ecm.ECMTelemetryUtils
import com.daltadex.teams.ui.ecm.EcmConnectionSource
import com.daltadex.teams.ui.ecm.PaperClipBottomSheetDialogViewModel
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.messages.nativemessages.directchat.DirectChatFragment
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.openLinkWithBrowser
import java.util.UUID

/**
 * Shared base for conversation screens; DirectChatFragment extends it, and updateConversationId
 * picks its navigation target by checking for that subclass.
 */
open class MessageFragment: SendMessageUiManager(), BackPressedListener, HandleTouchEvent, MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {

    private lateinit var ecmBottomSheet: ComposeView
    /**
     * Must be assigned before createShareContentBottomSheet runs on the Compose path, because the
     * sheet is both created from its context and added to it; otherwise the lateinit access
     * throws.
     */
    lateinit var ecmBottomSheetContainer: ViewGroup

    private val isEmbeddedAppsFileSharingPhase1Enabled: Boolean


    /**
     * Chooses one of two sheets from the feature flag; on the menu path, taps reach
     * handleShareOptionBottomSheetMenuClick directly.
     */
    override fun createShareContentBottomSheet() {
        if (isEmbeddedAppsFileSharingPhase1Enabled) {
            // The viewModels delegate scopes this view model to the fragment, so repeated calls
            // reuse one instance and the app list requested below stays with it.
            val paperClipBottomSheetDialogViewModel: PaperClipBottomSheetDialogViewModel by viewModels()
            paperClipBottomSheetDialogViewModel.loadEcmAppList()
            // create compose view
            val fileShareOptions =  messageViewModel.messageInputVM.messageInput.paperClipMenu.fileShareButtons
            // Only the option values are handed to the composable; the button wrappers from the
            // input view model are dropped.
            val fileShareOptionsList = fileShareOptions.map { it.fileShareOption }
            ecmBottomSheet = ComposeView(ecmBottomSheetContainer.context).apply {
                setContent {
                    // Recomposition can happen after the fragment is detached, and the theme and
                    // activity lookups below need an attached fragment, so nothing is drawn then.
                    if (!isAdded) return@setContent
                    WebexTeamsTheme(themeType = toolkitThemeType) {
                        ShareContentBottomSheetContent(
                            fileShareOptions = fileShareOptionsList,
                            paperclipVisibility = {
                                (activity as TeamsActivity).setPaperclipBottomSheetVisible(it)
                            },
                            ecmBottomSheetVisibilityListener = this@MessageFragment,
                            paperClipBottomSheetDialogViewModel = paperClipBottomSheetDialogViewModel
                        )
                    }
                }
            }
            (activity as TeamsActivity).setPaperclipBottomSheetVisible(true)
            // Every call builds a new ComposeView and adds it to the container; the paperclip
            // visibility is set to true just before this.
            ecmBottomSheetContainer.addView(ecmBottomSheet)
        } else {
            // The PopupMenu is never shown; it serves only as a Menu that holds the inflated
            // items, which setupOptionForShareContentBottomSheet then adjusts for this
            // conversation.
            val popup = PopupMenu(requireContext(), binding.root)
            MenuInflater(context).inflate(R.menu.menu_share_content, popup.menu)
            setupOptionForShareContentBottomSheet(messageViewModel = messageViewModel, menu = popup)
            BottomSheetMenuDialog(requireContext(), popup.menu, false, listener = object : BottomSheetMenuDialog.BottomSheetMenuListener {
                override fun onItemClick(menuItem: MenuItem) {
                    handleShareOptionBottomSheetMenuClick(menuItem.itemId)
                }

                // Dismissing the dialog without choosing an item leaves everything unchanged.
                override fun onDismiss() {}

            }).show()
        }
    }

    /**
     * The "share_from" and "connect_to" ids of each provider share one branch, so the account
     * check decides the destination, not the item tapped; ids that match no branch do nothing.
     */
    fun handleShareOptionBottomSheetMenuClick(itemId: Int) {
        when (itemId) {
            R.id.share_from_onedrive, R.id.connect_to_onedrive -> {
                // Accounts are tried in a fixed order: ECMOneDriveForBusiness, then
                // ECMOneDrivePersonal, then ECMSharepoint. For example, a user with only a
                // Sharepoint account opens the content browser for ECMSharepoint, and a user with
                // none of the three is sent to login for the business provider.
                val action = conversationFilesViewModel.hasEcmAccount(ContentType.ECMOneDriveForBusiness).let { ecmBusinessAccountAvailable ->
                    if (ecmBusinessAccountAvailable) {
                        MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMOneDriveForBusiness).also {
                            it.setConversationId(conversationId.toString())
                        }
                    } else {
                        if (conversationFilesViewModel.hasEcmAccount(ContentType.ECMOneDrivePersonal)) {
                            MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMOneDrivePersonal).also {
                                it.setConversationId(conversationId.toString())
                            }
                        } else {
                            if (conversationFilesViewModel.hasEcmAccount(ContentType.ECMSharepoint)) {
                                MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMSharepoint).also {
                                    it.setConversationId(conversationId.toString())
                                }
                            } else {
                                // The login route gets the conversation and message ids as
                                // arguments, whereas the content routes get only the conversation
                                // id through a setter.
                                MessageFragmentDirections.actionMessageFragmentToEcmLogin(ECMTelemetryUtils.getEcmProvider(ContentType.ECMOneDriveForBusiness), EcmConnectionSource.PaperClip, null, null, true, ECMFunnelSource.PaperClip, conversationId.toString(), messageId.toString())
                            }
                        }
                    }
                }
                // navigateOrCatch is used because a tap can arrive after navigation has already
                // left this destination.
                findNavController().navigateOrCatch(context, action)
            }

            R.id.share_from_googledrive, R.id.connect_to_googledrive -> {
                val action = conversationFilesViewModel.hasEcmAccount(ContentType.ECMGoogleDrive).let { exists ->
                    if (exists) {
                        MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMGoogleDrive).also {
                            it.setConversationId(conversationId.toString())
                        }
                    } else {
                        MessageFragmentDirections.actionMessageFragmentToEcmLogin(ECMTelemetryUtils.getEcmProvider(ContentType.ECMGoogleDrive), EcmConnectionSource.PaperClip, null, null, true, ECMFunnelSource.PaperClip, conversationId.toString(), messageId.toString())
                    }
                }
                findNavController().navigateOrCatch(context, action)
            }

            R.id.share_from_box, R.id.connect_to_box -> {
                val action = conversationFilesViewModel.hasEcmAccount(ContentType.ECMBox).let { exists ->
                    if (exists) {
                        MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMBox).also {
                            it.setConversationId(conversationId.toString())
                        }
                    } else {
                        MessageFragmentDirections.actionMessageFragmentToEcmLogin(ECMTelemetryUtils.getEcmProvider(ContentType.ECMBox), EcmConnectionSource.PaperClip, null, null, true, ECMFunnelSource.PaperClip, conversationId.toString(), messageId.toString())
                    }
                }
                findNavController().navigateOrCatch(context, action)
            }

            R.id.browse -> {
                // Upload permission is checked before the picker opens, so a user who may not
                // upload gets the error and no file chooser.
                if (messageViewModel.canUploadFiles()) {
                    chooseFile()
                } else {
                    showFileUploadError()
                }
            }

        }
    }

    /**
     * If the fragment has no arguments, only the id and the logo change and no navigation happens.
     * For a direct chat the pop back to nav_direct_chat is not inclusive, so the graph root stays
     * and re-entering with new arguments does not stack another copy of the screen.
     */
    override fun updateConversationId(conversationId: UUID)  {
        // Update the fragment's conversationId & make sure arguments are also updated with new conversationId before navigation
        setConversationId(conversationId)
        toggleLogoView()
        this.arguments?.let { args ->
            args.putString("conversationId", conversationId.toString())

            when (this@MessageFragment) {
                is DirectChatFragment -> navigateOrCatch(findNavController(), R.id.directChatFragment, args, NavOptions.Builder().setPopUpTo(R.id.nav_direct_chat, false).build())
                else -> navigateOrCatch(findNavController(), R.id.messageFragment, args)
            }
        }
    }

    override fun updateDividerColorRes(colorRes: Int) {
        // The resource id is resolved against the current context, so this needs an attached
        // fragment; updateDividerColor takes a color that is already resolved.
        binding.dividerColor =  ContextCompat.getColor(requireContext(), colorRes)
    }

    override fun updateDividerColor(color: Int) {
        binding.dividerColor = color
    }

    override fun updateSendLayoutBgColor(background: Int) {
        binding.sendMessageLayoutContainer.setComposeContainerBackground(background)
    }

    override fun showXMPPBanner() {
        binding.xmppBanner.visibility = View.VISIBLE
    }

    /**
     * Dispatches by chat kind, and each branch acknowledges only while the message list is
     * scrolled to the bottom.
     */
    private fun ackConversationIfAtBottom() {
        if (isLegacyWebexChat()) ackLegacyWebexConversation() else ackSpaceConversation()
    }

    private fun ackSpaceConversation() {
        // A peeked conversation is never acknowledged; the legacy path below has no peek check.
        if (!isMessagePeek() && binding.messageList.isScrolledToBottom()) {
            messageViewModel.ackConversation()
        }
    }

    private fun ackLegacyWebexConversation() {
        if (isLegacyWebexChat() && binding.messageList.isScrolledToBottom()) {
            callingViewModel.markLegacyWebexConversationAsRead(conversationId.toString(), LegacyWebexMessageGroupType.Everyone, "00000000-0000-0000-0000-000000000000")
        }
    }

    /**
     * The PMR address is extracted from the link once; the join helper and the browser fallbacks
     * get the raw url, while cross launch gets the extracted address. A link that none of the
     * three checks recognizes goes straight to the browser.
     */
    private fun handlePMRLinkClicked(url: String) {
        val extractedMeetingURL = MeetingUtils.extractPMRAddress(url)
        if (MeetingUtils.isPMRMeetingLink(extractedMeetingURL) || requestJoinMeetingViewModel.isWebexMeetingLink(url) || requestJoinMeetingViewModel.isWebexSipAddress(url)) {

            val result = joinMeetingHelper
                .handleJoinMeeting(
                    RequestJoinMeetingParams(joinUrl = url, joinOrigin = "pmr_from_html")
                )

            // Once the join helper reports the link handled, no later handler runs, so a link is
            // never opened twice.
            if (result.handled()) {
                TeamsLogger.debug("Calling", "handleJoinMeeting, origin: pmr_from_html")
                return
            }
            if (coreFramework.isWebExCrossLaunchEnabled() && scfWebexCrossLaunchViewModel.isWebexCrossLaunchSupportedForUrl(extractedMeetingURL)) {
                TeamsLogger.debug("Calling", "handled by cross launch")
                scfWebexCrossLaunchViewModel.joinWebexMeetingWithUrl(extractedMeetingURL, WebexMeetingEntryPoint.ChatMessage)
            } else {
                TeamsLogger.debug("Calling", "go to IS page.")
                // When handlePMRLink returns a valid UUID, the interstitial screen opens for that
                // meeting; any other result falls back to the browser.
                var meetingId = messageActionsViewModel.handlePMRLink(url)
                if (meetingId.isValidUuid()) {
                    val args =
                        MeetingInterstitialFragmentArgs.Builder(
                            "",
                            meetingId.toString()
                        ).build()
                    MeetingInterstitialActivity.start(requireContext(), args)
                } else {
                    launchIntent(url)
                }
            }
        } else {
            launchIntent(url)
        }
    }

    private fun launchIntent(url: String) = openLinkWithBrowser(url)

    /**
     * Branch order sets precedence: edit mode beats thread, and thread beats the conversation
     * name. For example, editing inside a reply thread of a one-to-one chat shows the edit-message
     * title, not the other person's name.
     */
    override fun getToolbarTitle(conversationInfo: ConversationInfo, isReplyThread: Boolean, isEditMode: Boolean): String = when{
        isEditMode -> getString(R.string.edit_message)
        isReplyThread -> getString(R.string.thread)
        conversationInfo.isOneToOne -> conversationInfo.oneToOneInfo.otherFullName
        else -> conversationInfo.roomInfo.title
    }

}
