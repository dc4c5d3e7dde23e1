/*
 * Shows an in-meeting chat tied to one call, letting the user switch between the Everyone chat and
 * one-on-one chats with meeting participants. onCreate copies the call id and recipient from the
 * navigation arguments. onViewCreated initializes DirectChatViewModel with that call id and mounts
 * the Compose banner. onResume closes the screen if the call is no longer the active one, then
 * selects either the recipient's chat or the Everyone chat. Switching chats re-navigates to this
 * same destination with new arguments, or asks a ParentFragmentCallback to open it when the
 * embedded pane layout is in use.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.daltadex.scf.commonhead.models.CallInfo
import com.daltadex.scf.commonhead.models.ConversationInfo
import com.daltadex.scf.commonhead.models.MeetingChatButton
import com.daltadex.scf.commonhead.models.MeetingChatDetails
import com.daltadex.scf.commonhead.models.MeetingChatType
import com.daltadex.scf.commonhead.models.MessageBoxAlertButtonOption
import com.daltadex.scf.commonhead.models.RecentDirectChat
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.calls.incall.ParentFragmentCallback
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexChip
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.getColorFromAttr
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.UIUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * MessageFragment subclass bound to a single call; the call id and the selected recipient are the
 * shared state that decide which conversation is shown and where navigation goes.
 */
class DirectChatFragment : MessageFragment() {
    /**
     * Typed navigation arguments, read lazily from the fragment's arguments bundle; they are first
     * used in onCreate.
     */
    private val args: DirectChatFragmentArgs by navArgs()
    /**
     * Koin's viewModel() delegate resolves the DirectChatViewModel lazily and scopes it to this
     * fragment.
     */
    internal val directChatViewModel: DirectChatViewModel by viewModel()
    /**
     * Starts as a default-constructed MeetingChatDetails and is internal, so other code in the
     * module can read or replace it.
     */
    internal var initialMeetingChatDetails: MeetingChatDetails = MeetingChatDetails()

    /**
     * Stays NULL_UUID until onCreate copies it from the arguments; goToSearch checks it with
     * isValidUuid before using it.
     */
    private var directChatCallId: UUID = NULL_UUID

    /**
     * Read from resources on every access instead of being cached, so it follows the current
     * configuration; it needs an attached context.
     */
    private val isUseEmbeddedPane: Boolean
        get() = resources.getBoolean(R.bool.is_use_embedded_pane)

    /**
     * The lazy delegate keeps whatever the first lookup returns, so this must not be read before
     * onCreate has set directChatCallId, or the view model for NULL_UUID would stick.
     */
    override val callingViewModel: CallingViewModel by lazy {
        callManager.getCallViewModel(directChatCallId.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inside apply, plain callId and recipientId refer to the argument data, so the fragment's
        // own recipientId has to be qualified with this@DirectChatFragment.
        args.directChatData.apply {
            directChatCallId = callId
            this@DirectChatFragment.recipientId = recipientId
            // The call id, as a string, also serves as sourceId.
            sourceId = callId.toString()
        }
        // When true, onViewCreated hides the toolbar and updateToolbar skips all of its IMC
        // handling.
        isImcClosed = args.isImcClosed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TeamsLogger.debug("DirectChat", "callId($directChatCallId), containerId($containerId)," +
            " conversationId($conversationId), recipientId($recipientId)")
        // Always set, however navigation reached this screen.
        openedFromInCall = true
        // Runs on every view creation, so a fragment restored from the back stack initializes
        // again with the same call id.
        directChatViewModel.initialize(directChatCallId)

        if (isImcClosed) {
            toolbarBinding.toolbar.visibility = View.GONE
        }

        // Each time the message input emits, the external-participant icon is rebuilt from its
        // restricted/external flags; observation is tied to the view lifecycle, so it stops when
        // the view is destroyed.
        messageViewModel.messageInput.observe(viewLifecycleOwner) {
            setupExternalUsersBtn()
        }

        binding.directChatView.apply {
            // Disposes the composition with the view's lifecycle rather than the fragment's, so
            // the Compose tree does not outlive the view it is attached to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    DirectChatContent(this@DirectChatFragment)()
                }
            }
        }
    }

    /**
     * A null message input counts as false for both flags, so this returns true only when a loaded
     * input reports a restricted or an external participant.
     */
    override fun hasRestrictedUsers() =
        messageViewModel.messageInput.value?.hasRestrictedParticipant == true
                || messageViewModel.messageInput.value?.hasExternalParticipant == true

    /**
     * Sets the icon and its action from three cases, checked in order: restricted participants
     * while the cross-org policy is on, then external participants, then neither. The icon's
     * visibility comes only from the two flags. Example: restricted=true, external=false, policy
     * off gives a visible icon, but the else branch removes its click listener.
     */
    override fun setupExternalUsersBtn() {
        val messageInput = messageViewModel.messageInput.value
        val hasRestrictedParticipant = messageInput?.hasRestrictedParticipant == true
        val hasExternalParticipant = messageInput?.hasExternalParticipant == true

        binding.sendMessageLayoutContainer.apply {
            setExternalParticipantIconVisibility(hasRestrictedParticipant || hasExternalParticipant)

            // The restricted case comes before the external one, so with both flags set and the
            // policy on, the restricted icon and search are used.
            if (mobileSettingsViewModel.isCrossOrgPolicyEnabled() && hasRestrictedParticipant) {
                setExternalParticipantIconImage(R.drawable.ic_restricted_participants)
                setExternalParticipantIconClickListener {
                    // These values are read when the icon is clicked, not when the listener is
                    // set, so they reflect the state at click time.
                    val directChatCallId = directChatCallId
                    // A missing container id is passed as NULL_UUID, because the search arguments
                    // need a non-null UUID.
                    val meetingContainerId = containerId ?: NULL_UUID
                    val conversationId = conversationId
                    val builder = SearchMeetingParticipantsFragmentArgs.Builder(
                        directChatCallId,
                        meetingContainerId,
                        conversationId
                    )
                    builder.setIsRestrictedParticipant(true)
                    val bundle = builder.build().toBundle()

                    // In the embedded layout the search screen replaces the content of the
                    // parent's embedded_pane_container; if there is no parent fragment, nothing
                    // happens. commitAllowingStateLoss avoids an exception when state is already
                    // saved, at the cost of possibly losing the transaction on restore.
                    if (isUseEmbeddedPane) {
                        val fragment = SearchMeetingParticipantsFragment()
                        fragment.arguments = bundle

                        parentFragment?.also { parentFragment ->
                            parentFragment.childFragmentManager
                                .beginTransaction()
                                .replace(R.id.embedded_pane_container, fragment)
                                .commitAllowingStateLoss()
                        }
                    } else {
                        // Without the embedded pane, the same three arguments plus the restricted
                        // flag go through the navigation graph action instead.
                        val action = DirectChatFragmentDirections
                            .actionDirectChatFragmentToSearchMeetingParticipantsFragment(
                                directChatCallId,
                                meetingContainerId,
                                conversationId
                            ).also { it.setIsRestrictedParticipant(true) }
                        navigateOrCatch(
                            findNavController(),
                            requireContext(),
                            action
                        )
                    }
                }
            } else if (hasExternalParticipant) {
                // Only the icon image is set here; the base class wires the click behaviour for
                // external participants.
                setExternalParticipantIconImage(com.daltadex.teams.palette.R.drawable.ic_external_user_bold)
                super.setupExternalUsersBtn()
            } else {
                // No restricted or external participants, so the icon is hidden by the visibility
                // call above and its click action is removed.
                removeExternalParticipantIconClickListener()
            }
        }
    }

    override fun updateToolbar(
        conversationInfo: ConversationInfo,
        isReplyThread: Boolean,
        isEditMode: Boolean
    ) {
        super.updateToolbar(conversationInfo, isReplyThread, isEditMode)
        // When the chat is marked closed, the toolbar was hidden in onViewCreated, so none of this
        // handling applies.
        if (!isImcClosed) {
            // A room that reports it is no longer open pops the whole nav_direct_chat graph,
            // inclusive, out of the back stack.
            if (isIMC && !conversationInfo.roomInfo.imcRoomInfo.isOpen) {
                TeamsLogger.debug("DirectChat", "call is not active, closing chat fragment")
                findNavController().popBackStack(R.id.nav_direct_chat, true)
            }

            // Disable group info if it's a IMC
            if (isIMC) {
                // An empty listener overrides whatever the base toolbar setup attached to the
                // title, so tapping it does nothing.
                toolbarBinding.root.findViewById<ConstraintLayout>(R.id.titleLayout).apply {
                    setOnClickListener { }
                }
                updateNavigationIcon()
                // The toolbar's navigation button and the system back callback registered in
                // onResume both go through handleBackNavigation.
                toolbarBinding.toolbar.setNavigationOnClickListener { handleBackNavigation() }
            }
        }
    }

    /**
     * Forwards from this conversation with the flag that marks the source as an in-meeting chat.
     */
    override fun forwardMessageAction(messageItem: MessageItem) {
        val forwardAction = DirectChatFragmentDirections.actionMessageFragmentToForwardMessageFragment(
            ForwardMessageItem(conversationId, messageItem.messageId())
        )
        forwardAction.setIsForwardMessageFromIMC(true)
        navigateOrCatch(findNavController(), context, forwardAction)
    }

    /**
     * On Resume
     *
     * If the user navigates to this screen without an active in-meeting chat,
     * the screen will be closed.
     *
     * Otherwise the direct chat of the recipient or the Everyone chat is selected.
     */
    override fun onResume() {
        super.onResume()

        // The screen closes when no call is active or a different call is active. Example:
        // activeCallId "A" with directChatCallId "B" pops nav_direct_chat.
        if (isIMC && (isInvalidUuid(callManager.activeCallId) ||
                callManager.activeCallId != directChatCallId.toString())
        ) {
            TeamsLogger.debug("DirectChat", "call is not active anymore, closing chat fragment")
            findNavController().popBackStack(R.id.nav_direct_chat, true)
        }

        // Runs on every resume, so returning to the screen re-selects the current recipient or the
        // Everyone chat in the view model.
        establishEveryoneOrDirectChat()

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { handleBackNavigation() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden whenever the view is torn down, including on chat switches that
        // replace this fragment.
        UIUtils.hideSoftKeyboard(requireActivity())
    }

    /**
     * The property is copied to a local and read once. A valid recipient UUID selects that
     * contact's chat; NULL_UUID or any other invalid id selects the Everyone chat.
     */
    private fun establishEveryoneOrDirectChat() {
        val recipientId = recipientId
        when {
            isValidUuid(recipientId) -> {
                directChatViewModel.selectContact(recipientId)
            }
            else -> {
                directChatViewModel.selectEveryoneChat()
            }
        }
    }

    /**
     * Without a contact id, the view model returns the Everyone chat's conversation and header.
     */
    internal fun goToEveryoneChat() {
        TeamsLogger.debug("DirectChat", "fetching everyone chat details")

        val details = directChatViewModel.getMeetingChatDetails()

        val conversationId = details.conversationId
        val headerText = details.directChatHeader

        goToConversation(conversationId, headerText, isShowConversationHeader = true)
    }
    /**
     * Looks up the details by the contact id and passes that id on as recipientId, so the new
     * instance treats the contact as the selected recipient.
     */
    internal fun goToDirectChat(recentDirectChat: RecentDirectChat) {
        TeamsLogger.debug("DirectChat", "fetching direct chat details")

        val details = directChatViewModel.getMeetingChatDetails(recentDirectChat.contactId)
        val conversationId = details.conversationId
        val headerText = details.directChatHeader

        goToConversation(conversationId, headerText, isShowConversationHeader = true, recentDirectChat.contactId)
    }

    /**
     * An invalid conversation id stops here, leaving the current chat in place. The embedded path
     * hands only the recipient id to a ParentFragmentCallback found on the parent or the
     * grandparent; for the Everyone chat that is NULL_UUID's string form. The other path navigates
     * to this destination again with a new bundle.
     */
    private fun goToConversation(conversationId: UUID, headerText: String, isShowConversationHeader: Boolean, recipientId: UUID = NULL_UUID) {
        if (isInvalidUuid(conversationId)) {
            TeamsLogger.debug("DirectChat", "conversationId is null UUID")
            return
        }

        TeamsLogger.debug("DirectChat", "showing conversation: $conversationId")

        val fragmentBundle = getFragmentBundle(conversationId.toString(), headerText, isShowConversationHeader, recipientId)

        if (isUseEmbeddedPane) {
            parentFragment?.also { parentFragment ->
                if (parentFragment is ParentFragmentCallback || parentFragment.parentFragment is ParentFragmentCallback) {
                    (parentFragment as? ParentFragmentCallback ?: parentFragment.parentFragment as? ParentFragmentCallback)?.openDirectChat(recipientId.toString())
                }
            }
        } else {
            // popUpTo this destination, inclusive, removes the current instance, so back
            // navigation does not pass through every chat the user switched between.
            val navOptions =
                NavOptions.Builder().setPopUpTo(destinationId = R.id.directChatFragment, inclusive = true).build()
            navigateOrCatch(
                findNavController(),
                R.id.directChatFragment,
                fragmentBundle,
                navOptions
            )
        }
    }

    /**
     * Builds arguments for a new instance: the header flag, header text, this call's id and the
     * recipient go into DirectChatData, and the chat is marked as a meeting container chat under
     * the current container id.
     */
    private fun getFragmentBundle(conversationId: String, headerText: String, isShowConversationHeader: Boolean, recipientId: UUID): Bundle {
        val data = DirectChatData(isShowConversationHeader, headerText, directChatCallId, recipientId)
        val builder = DirectChatFragmentArgs.Builder(conversationId, data)
        builder.setIsMeetingContainerChat(true)
        builder.setContainerId(containerId.toString())
        return builder.build().toBundle()
    }

    @Composable
    internal fun DirectChatBanner(
        currentMeetingChatDetails: MeetingChatDetails,
        dropDownList: List<RecentDirectChat>
    ) {
        // The remember'd flag survives recomposition but resets to collapsed when the banner
        // leaves the composition.
        var showExpandedUI by remember { mutableStateOf(false) }
        // A badge appears only for a tab that is unread and not currently open. Example: an unread
        // Everyone tab that is selected does not badge, but an unread direct tab that is not
        // selected does.
        val isBadged = currentMeetingChatDetails.tabs.any { tab ->
            tab.isUnread && !tab.isSelected
        }
        // An empty header means the Everyone chat, so its localized label is shown instead.
        val directChatHeader = currentMeetingChatDetails.directChatHeader.ifEmpty { getString(com.daltadex.teams.wrapper.R.string.LS_Everyone) }
        // Unlike isBadged, this ignores selection: an unread Everyone tab counts even when it is
        // the one selected.
        val everyoneChatHasNewMessage = currentMeetingChatDetails.tabs.any { tab ->
            tab.isUnread && tab.type == MeetingChatType.Everyone
        }
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                DirectChatBannerButton(
                    Modifier
                        .padding(14.dp)
                        .testTag("direct_chat_banner_button"),
                    directChatHeader,
                    isBadged,
                    showExpandedUI
                ) { showExpandedUI = it }
            }
            // The list slides in when expanded and slides out while fading when collapsed; the
            // button callback above drives it by setting showExpandedUI.
            AnimatedVisibility(
                visible = showExpandedUI,
                enter = slideInVertically(),
                exit = slideOutVertically() + fadeOut()
            ) {
                DirectChatList(dropDownList, everyoneChatHasNewMessage, currentMeetingChatDetails)
            }
        }
    }

    @Composable
    private fun DirectChatBannerButton(
        modifier: Modifier,
        directChatHeader: String,
        isBadged: Boolean,
        showDroppedDown: Boolean,
        clicked: (Boolean) -> Unit
    ) {
        // The badge phrase appears in the spoken description only when the button is badged;
        // otherwise an empty string fills that slot of the format.
        val badgeString = if (isBadged) {
            getString(R.string.imc_direct_chat_banner_new_message)
        } else {
            Strings.empty()
        }

        val accessibilityTextString = getString(
            R.string.imc_direct_chat_banner_button_accessibility,
            directChatHeader,
            badgeString
        )
        // The badged case wraps the content in a BadgedBox with an empty badge lambda and passes
        // the description down. The plain case attaches the description to a filter chip that
        // toggles the dropdown and shows as checked while it is open.
        if (isBadged) {
            BadgedBox(
                modifier = modifier,
                badge = { }) {
                DirectChatBannerButtonContent(
                    accessibilityTextString,
                    clicked,
                    showDroppedDown,
                    directChatHeader
                ).invoke(this)
            }
        } else {
            val updatedModifier = modifier.semantics {
                contentDescription = accessibilityTextString
            }
            WebexChip.PrimaryFilterChip(
                modifier = updatedModifier,
                visible = true,
                onClick = { clicked(!showDroppedDown) },
                checked = showDroppedDown,
                leadingIcon = true,
                text = directChatHeader
            )
        }
    }

    /**
     * Does nothing while the call id is invalid. Otherwise it opens participant search filtered by
     * type, either in the embedded pane container or through the graph action, the same way the
     * restricted-participant icon does.
     */
    internal fun goToSearch(type: String) {
        if (isValidUuid(directChatCallId)) {
            val directChatCallId = directChatCallId
            val meetingContainerId = containerId ?: NULL_UUID
            val builder = SearchMeetingParticipantsFragmentArgs.Builder(
                directChatCallId,
                meetingContainerId,
                conversationId
            )
            builder.setParticipantType(type)
            val bundle = builder.build().toBundle()

            if (isUseEmbeddedPane) {
                val fragment = SearchMeetingParticipantsFragment()
                fragment.arguments = bundle

                parentFragment?.also { parentFragment ->
                    parentFragment.childFragmentManager
                        .beginTransaction()
                        .replace(R.id.embedded_pane_container, fragment)
                        .commitAllowingStateLoss()
                }
            } else {
                val action = DirectChatFragmentDirections
                    .actionDirectChatFragmentToSearchMeetingParticipantsFragment(
                        directChatCallId,
                        meetingContainerId,
                        conversationId
                    ).also { it.setParticipantType(type) }
                navigateOrCatch(
                    findNavController(),
                    requireContext(),
                    action
                )
            }
        }
    }

    /**
     * List UI for the drop down that shows the default Everyone Channel, all
     * One-On-One Direct Chats and the option to add a new one.
     *
     * Requests focus for the list when accessibility is enabled.
     */
    @Composable
    private fun DirectChatList(
        dropDownList: List<RecentDirectChat>,
        everyoneChatHasNewMessage: Boolean,
        meetingChatDetails: MeetingChatDetails
    ) {
        // One requester is remembered across recompositions and shared by the header and every
        // recent row.
        val chatsListFocusRequester = remember { FocusRequester() }

        // Any Attendee tab makes the attendee header appear, but only when webinar/webcast group
        // chat is enabled.
        val isMeetingAttendeeChatAvailable = meetingChatDetails.tabs.any { tab -> tab.type == MeetingChatType.Attendee }

        LazyColumn(
            modifier = Modifier
                .background(
                    Color(
                        getColorFromAttr(
                            com.daltadex.teams.palette.R.attr.theme_grouped_background_secondary_normal
                        )
                    ),
                    RoundedCornerShape(0.dp, 0.dp, 13.dp, 13.dp)
                )
                .testTag("recent_chats_list")
        ) {
            // Banner Header
            item { DirectChatListHeader(everyoneChatHasNewMessage, chatsListFocusRequester) }

            // Drop down Direct Chat Items
            items(dropDownList) { recentDirectChat ->
                DirectChatListRecentItem(recentDirectChat, chatsListFocusRequester)
            }

            // With the setting off, the list ends in a footer; with it on, the footer is replaced
            // by an optional attendee header and an Everyone row.
            if (!mobileSettingsViewModel.isWebinarWebcastGroupChatEnabled()) {
                item { DirectChatListFooter() }
            } else {
                if (isMeetingAttendeeChatAvailable) {
                    item { DirectChatListAttendeeHeader() }
                }
                item { DirectChatListEveryoneRow() }
            }
        }

        // The accessibility check runs on each recomposition, but the effect is keyed on Unit, so
        // focus is requested once each time the list enters the composition.
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            LaunchedEffect(Unit) {
                focusRecentChatsList(chatsListFocusRequester)
            }
        }
    }

    @Composable
    internal fun DirectChatItem(
        participantName: String,
        isSelected: Boolean,
        hasUnread: Boolean,
        hasMention: Boolean,
        subText: String,
        hostStatus: String,
        canEmitWarningIcon: Boolean,
        focusRequester: FocusRequester,
        onClick: () -> Unit
    ) {
        // The selected state and the unread or mention state are spelled into one content
        // description on the name text, because the trailing icons have no descriptions.
        val selectedStatusString = if (isSelected) {
            getString(R.string.imc_direct_chat_banner_item_selected_accessibility)
        } else {
            getString(R.string.imc_direct_chat_banner_item_not_selected_accessibility)
        }

        // A mention takes precedence over plain unread. Example: hasMention=true and
        // hasUnread=true announces the mention string and shows the mention icon.
        val unreadMessageIndicator = when {
            hasMention -> getString(R.string.imc_direct_chat_banner_new_mention)
            hasUnread -> getString(R.string.imc_direct_chat_banner_new_message)
            else -> Strings.empty()
        }

        val contentDescriptionText = getString(
            R.string.imc_direct_chat_banner_menu_item_role,
            participantName,
            selectedStatusString,
            unreadMessageIndicator
        )

        // Every row gets the shared focus requester, but only the selected row is also made
        // explicitly focusable.
        Row(
            modifier = Modifier
                .focusRequester(focusRequester)
                .then(if (isSelected) Modifier.focusable(true) else Modifier)
                .fillMaxWidth()
                .clickable(true, onClick = onClick)
                .padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(verticalArrangement = Arrangement.SpaceBetween) {
                // The name is bold whenever there is anything new, mention or unread, regardless
                // of selection.
                val symbolFont = if (hasMention || hasUnread) {
                    FontWeight.Bold
                } else {
                    FontWeight.Normal
                }

                WebexText.PrimaryText(
                    modifier = Modifier.semantics {
                        contentDescription = contentDescriptionText
                    },
                    text = participantName,
                    fontWeight = symbolFont
                )

                DirectChatItemSubText(canEmitWarningIcon, hostStatus, subText)
            }

            // Only one trailing indicator is shown, in this order: selection check, then mention
            // icon, then a 12dp round unread dot. A selected row with unread messages shows only
            // the check.
            Box() {
                if (isSelected) {
                    Icon(
                        painterResource(R.drawable.ic_check),
                        null,
                        Modifier.size(24.dp),
                        WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
                    )
                } else if (hasMention) {
                    Icon(
                        painterResource(id = com.daltadex.teams.palette.R.drawable.ic_mention_bold),
                        null,
                        Modifier.size(12.dp),
                        WebexTeamsTheme.colors.listItemColors.listItemTick
                    )
                } else if (hasUnread) {
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .background(
                                WebexTeamsTheme.colors.listItemColors.listItemTick,
                                RoundedCornerShape(50)
                            )
                            .testTag("direct_chat_recents_item_unread")
                    )
                }
            }
        }
    }

    /**
     * Renders nothing when both strings are empty. The host status is drawn in warning colour,
     * with the help icon only when canEmitWarningIcon is set, and the dot separator appears only
     * when both strings are present.
     */
    @Composable
    private fun DirectChatItemSubText(
        canEmitWarningIcon: Boolean,
        hostStatus: String,
        subText: String
    ) {
        if (hostStatus.isNotEmpty() || subText.isNotEmpty()) {
            val includeDivider = hostStatus.isNotEmpty() && subText.isNotEmpty()
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                if (hostStatus.isNotEmpty()) {
                    if (canEmitWarningIcon) {
                        Icon(
                            painterResource(R.drawable.ic_help_12),
                            null,
                            Modifier.align(Alignment.CenterVertically).padding(end = 4.dp),
                            webexColors.labelColors.labelWarningText
                        )
                    }
                    WebexText.SecondaryText(
                        hostStatus,
                        fontSize = FontSize.MEDIUM,
                        color = webexColors.labelColors.labelWarningText
                    )
                }

                if (includeDivider) {
                    val dividerColor = webexColors.labelColors.labelSecondaryTextDisabled
                    Canvas(
                        Modifier
                            .padding(start = 6.dp, end = 6.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        // The separator is a 2dp-radius filled circle; dp is converted to pixels
                        // inside the draw scope.
                        drawCircle(dividerColor, radius = 2.dp.toPx())
                    }
                }

                if (subText.isNotEmpty()) {
                    WebexText.SecondaryText(
                        subText,
                        fontSize = FontSize.MEDIUM
                    )
                }
            }
        }
    }

    /**
     * The label defaults to the localized new-direct-chat string. mergeDescendants folds the icon
     * and text into one node announced with the Button role, and the icon has no content
     * description of its own.
     */
    @Composable
    fun NewDirectChatButton(
        newDirectChatButtonString: String = getString(R.string.imc_direct_chat_banner_new_direct_chat),
        onClickCallback: () -> Unit
    ) {
        Column() {
            WebexDivider.SecondaryDivider()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(true, onClick = onClickCallback)
                    .padding(horizontal = 14.dp, vertical = 20.dp)
                    .semantics(mergeDescendants = true) {
                        role = Role.Button
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painterResource(R.drawable.ic_start_chat_regular),
                    null,
                    Modifier.size(24.dp),
                    WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
                )

                WebexText.PrimaryText(
                    text = newDirectChatButtonString,
                    modifier = Modifier.padding(horizontal = 9.dp)
                )
            }
        }
    }

    override fun navigateToGiphyFragmentAction(): NavDirections =
        DirectChatFragmentDirections.actionMessageFragmentToGiphyFragment()

    /**
     * Meeting chat counts as available when the details have at least one tab.
     */
    internal fun isMeetingChatAvailable(meetingChatDetails: MeetingChatDetails): Boolean =
        meetingChatDetails.tabs.isNotEmpty()

    /**
     * The Everyone chat is the one selected whenever the recipient id is not a valid UUID, such as
     * NULL_UUID.
     */
    internal fun isEveryOneChatSelected(): Boolean {
        val result = isInvalidUuid(recipientId)
        TeamsLogger.debug("DirectChat", "Everyone chat selected: $result")
        return result
    }

    internal fun isRecentDirectChatSelected(recentDirectChat: RecentDirectChat): Boolean {
        // Equality of UUIDs decides selection, so the row whose contactId matches the recipient
        // from the arguments is marked selected.
        val result = recipientId == recentDirectChat.contactId
        TeamsLogger.debug("DirectChat", "Direct Chat ID selected: $result")
        return result
    }

    /**
     * Chat stays available unless the button option is ShowAlert or the button is restricted.
     * Example: option ShowAlert with isRestricted=false still gives false.
     */
    private fun isInMeetingChatAvailable(meetingChatButton: MeetingChatButton): Boolean {
        val result = meetingChatButton.buttonOptionType != MessageBoxAlertButtonOption.ShowAlert
                && !meetingChatButton.isRestricted
        TeamsLogger.debug("DirectChat", "isInMeetingChatAvailable: $result")
        return result
    }

    /**
     * When the call info reports that chat is unavailable, this logs the alert message, removes
     * itself so later emissions do not close the pane again, and then forces the chat closed.
     */
    internal val callInfoObserver = Observer<CallInfo> { callInfo ->
        if (!isInMeetingChatAvailable(callInfo.chatButton)) {
            TeamsLogger.debug("DirectChat", "Chat has been restricted: ${callInfo.chatButton.messageBoxAlert.message}")
            removeCallInfoObserver()
            forceChatPaneClosed()
        }
    }

    private fun removeCallInfoObserver() {
        // Reading callingViewModel here triggers its lazy lookup if nothing else has done so yet.
        callingViewModel.callInfo.removeObserver(callInfoObserver)
    }

    /**
     * Pending input is cleared first. In the embedded layout, the pane closes only when the
     * grandparent fragment is a ParentFragmentCallback; otherwise it takes the same back path as
     * the toolbar and system back.
     */
    internal fun forceChatPaneClosed() {
        clearMessageInput()
        if (isUseEmbeddedPane) {
            if (parentFragment?.parentFragment is ParentFragmentCallback) {
                TeamsLogger.debug("DirectChat", "Closing embedded pane to close chat.")
                (parentFragment?.parentFragment as ParentFragmentCallback).closeEmbeddedPaneContainer()
            }
        } else {
            TeamsLogger.debug("DirectChat", "Popping back stack to close chat.")
            handleBackNavigation()
        }
    }

    private fun clearMessageInput() {
        // An edit in progress is cancelled before the input UI is cleared, and then the input
        // layout is reset from its edit state.
        if (messageViewModel.isEditMode) {
            cancelEditMessage()
        }
        messageViewModel.clearMessageInputUI()
        binding.sendMessageLayoutContainer.resetMessageInputForEdit()
    }
}
