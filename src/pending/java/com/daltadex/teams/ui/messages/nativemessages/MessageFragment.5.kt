/*
 * Drives the conversation screen for a message fragment: it runs header toolbar actions, keeps a
 * floating date pill in step with the scrolled list, passes the conversation id to several view
 * models, shows the mentions popup, and picks the layout for a closed conversation. Three flags,
 * isIMC, isIMCThread and isImcClosed, are shared state that decides the announcement banner, the
 * toolbar back behaviour and which closed layout appears. The popup and its adapter are created
 * together on first use and cleared together on dismiss. Each floating-pill refresh runs the
 * in-list banner pass before the text pass over the same rows.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.View
import android.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AlertBannerType
import com.daltadex.scf.commonhead.models.BannerActivity
import com.daltadex.scf.commonhead.models.MarkerSearchListItem
import com.daltadex.scf.commonhead.models.MessagesListRowType
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.RenderedEntityType
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.ui.calls.incall.ParentFragmentCallback
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.views.MentionsPopupAdapter
import com.daltadex.teams.util.ViewUtils

open class MessageFragment : SendMessageUiManager(),
    BackPressedListener, HandleTouchEvent, MeetingRecordingActions, ReactionEvent,
    IMessageScrollMediator {

    private fun setUpToolbarAction() {
        // After each value is handled, the action is reset to null, even when the value was null.
        // LiveData replays its last value to new observers, so without the reset a recreated view
        // would run the same call or meeting again.
        spaceHeaderViewModel.spaceHeaderToolbarAction.observe(viewLifecycleOwner, { info ->
            info?.let {
                // Branch order sets priority: an explicit meeting button wins over isAudio, which
                // wins over isOneToOne, and anything else starts the forced adhoc meeting.
                when {
                    info.spaceHeaderMeetingButton != null -> {
                        when (info.spaceHeaderMeetingButton.type) {
                            SpaceHeaderMeetingType.Meet -> {
                                // Telemetry is sent for every Meet tap, before choosing between
                                // the forced adhoc path and the view model action.
                                MeetingsTelemetry.sendMeetButtonInSpaceClickedEvent(
                                    conversationId.toString()
                                )
                                if (spaceHeaderViewModel.isForceSpaceV1AdhocMeeting()) {
                                    handleForceSpaceV1AdhocMeeting()
                                } else {
                                    spaceHeaderViewModel.action(info.spaceHeaderMeetingButton.itemId)
                                }
                            }
                            SpaceHeaderMeetingType.ShowMoreMeetings -> handleMoreMeetingsButtonClick(
                                info.spaceHeaderMeetingButton
                            )
                            // Only AudioCall passes true here; Device and VideoCall take the same
                            // false path, and ShareContent and Deskphone do nothing.
                            SpaceHeaderMeetingType.Device -> handleCallWithPermissions(false)
                            SpaceHeaderMeetingType.AudioCall -> handleCallWithPermissions(true)
                            SpaceHeaderMeetingType.VideoCall -> handleCallWithPermissions(false)
                            SpaceHeaderMeetingType.ShareContent -> {
                            }
                            SpaceHeaderMeetingType.Deskphone -> {
                            }
                        }
                    }
                    info.isAudio() -> handleCallWithPermissions(true)
                    info.isOneToOne() -> handleCallWithPermissions(false)
                    else -> handleForceSpaceV1AdhocMeeting()
                }
            }
            spaceHeaderViewModel.setToolbarAction(null)
        })
    }

    /**
     * These flags choose between the IMC and regular code paths below; setConversationId reads
     * isImcClosed at call time, so it must be set before that call.
     */
    private var isIMCThread: Boolean = false
    private var isImcClosed: Boolean = false
    private var isIMC: Boolean = false
    /**
     * datePillTop, when given, replaces the measured top of the floating pill in both passes. With
     * position 0 or no position the pill is made INVISIBLE, not GONE, so its layout space stays.
     * Accessibility traversal is reapplied only when visibility actually changes. Empty pill text
     * leaves the visibility as it was.
     */
    private fun updateFloatingPill(datePillTop: Int? = null) {
        val firstVisiblePos: Int = binding.messageList.findFirstVisibleItemPosition()
        val currentFloatingPillVisibility = binding.floatingDatePill.visibility
        if (firstVisiblePos != RecyclerView.NO_POSITION && firstVisiblePos != 0) {
            // Scanning starts one row above the first visible row; for a first visible position of
            // 5, rows 4 to 7 are checked.
            val fixedFirstVisiblePos = firstVisiblePos - 1
            updateFloatingPillPosition(fixedFirstVisiblePos, datePillTop)
            updateFloatingPillText(fixedFirstVisiblePos, datePillTop)

            if (!binding.floatingDatePill.text.isNullOrEmpty()) {
                binding.floatingDatePill.visibility = View.VISIBLE
                if (currentFloatingPillVisibility != View.VISIBLE) {
                    applyAccessibilityTraversal()
                }
            }
        } else {
            binding.floatingDatePill.visibility = View.INVISIBLE
            if (currentFloatingPillVisibility != View.INVISIBLE) {
                applyAccessibilityTraversal()
            }
        }
    }

    /**
     * Hides any in-list date banner pill at or above the floating pill, so the two never overlap.
     * For example, with the floating pill top at 40, a banner pill at 120 stays visible and one at
     * 30 is hidden. Rows whose view holder is not bound are left untouched, because the null
     * holder blocks the assignment.
     */
    private fun updateFloatingPillPosition(firstVisiblePosition: Int, datePillTop: Int?) {
        val topSafeOffAutoScroll = datePillTop ?: ViewUtils.getRelativeTop(binding.floatingDatePill)
        for (index in firstVisiblePosition..firstVisiblePosition + 3) {
            val messageItem = messageAdapter.getItem(index)

            if (messageItem?.type == MessagesListRowType.DateBanner) {
                val vh =
                    binding.messageList.findViewHolderForAdapterPosition(index) as? MessageAdapter.MessageDateBannerViewHolder
                val itemTopSafeOffAutoScroll =
                    vh?.binding?.bannerPill?.let { ViewUtils.getRelativeTop(it) } ?: Int.MIN_VALUE
                vh?.binding?.bannerPill?.visibility =
                    if (itemTopSafeOffAutoScroll > topSafeOffAutoScroll) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Walks the same four rows in order, and each row whose top is at or above the floating pill
     * top overwrites the text. The last such row, the lowest one, supplies the date shown. Rows
     * with no bound view holder are skipped, and a null text keeps the previous value.
     */
    private fun updateFloatingPillText(firstVisiblePosition: Int, datePillTop: Int?) {
        val topSafeOffAutoScroll = datePillTop ?: ViewUtils.getRelativeTop(binding.floatingDatePill)
        for (index in firstVisiblePosition..firstVisiblePosition + 3) {
            val vh = binding.messageList.findViewHolderForAdapterPosition(index) ?: continue
            val itemView: View = vh.itemView

            val messageItem = messageAdapter.getItem(index)
            // A row with no adapter item is treated as a plain message, so only its item-view top
            // is used.
            val messageItemType = messageItem?.type ?: MessagesListRowType.Message

            var itemTopSafeOffAutoScroll = ViewUtils.getRelativeTop(itemView)
            // For date banners, the banner pill's top is used instead of the row's top, so the
            // switch happens when the pills meet.
            if (messageItemType == MessagesListRowType.DateBanner) {
                val bvh = vh as? MessageAdapter.MessageDateBannerViewHolder
                val pillTop =
                    bvh?.binding?.bannerPill?.let { ViewUtils.getRelativeTop(it) }
                if (pillTop != null) {
                    itemTopSafeOffAutoScroll = pillTop
                }
            }

            if (itemTopSafeOffAutoScroll <= topSafeOffAutoScroll) {
                val newText = if (messageItem?.type == MessagesListRowType.DateBanner) {
                    val bvh = vh as? MessageAdapter.MessageDateBannerViewHolder
                    bvh?.binding?.message?.bannerName()
                } else {
                    messageItem?.dateStringWithoutTime
                }
                newText?.let { binding.floatingDatePill.text = it }
            }
        }
    }

    /**
     * An invalid conversation id skips all initialisation below, including the pinning banner.
     */
    private fun setConversationId() {

        if (conversationId.isInvalidUuid()) return

        conversationFilesViewModel.initialize(conversationId, false)

        val renderedEntity = RenderedEntity()
        renderedEntity.id = conversationId
        renderedEntity.type = RenderedEntityType.Conversation
        conversationInfoViewModel.setConversationId(renderedEntity)
        messageActionsViewModel.initializeMessageActionsVM(conversationId, isImcClosed)
        scheduledMessagesActionsViewModel.initialize(conversationId)

        // Activities are set only for a non-empty id string; the announcement banner is set up
        // only for IMC main chats, never for threads.
        if (conversationId.toString().isNotEmpty()) {
            activitiesViewModel.setConversationId(conversationId.toString())
        }
        if (isIMC && !isIMCThread) {
            bannerViewModel.initialize(
                conversationId,
                BannerActivity.Chat,
                AlertBannerType.Announcement
            )
        }
        setupPinningMessageBanner()
    }

    /**
     * The adapter and popup live and die together; dismissMentionPopup nulls both.
     */
    private var mentionAdapter: MentionsPopupAdapter? = null

    private var popup: ListPopupWindow? = null

    /**
     * Does nothing while the fragment is not visible. An open popup is only refiltered with the
     * new text, and a new popup and adapter are built only when none exists.
     */
    private fun showMentionList(filterText: String?) {
        if (!isVisible) {
            return
        }

        if (popup?.isShowing == true) {
            mentionAdapter?.apply { filter(filterText) }
            return
        } else if (popup == null) {

            popup = ListPopupWindow(requireContext())
            // This covers dismissals that do not go through dismissMentionPopup, such as touches
            // outside the popup.
            popup?.setOnDismissListener {
                handleMentionsPopupVisibility(isMentionPopupOpen = false)
            }

            popup?.anchorView = mentionsPopupAnchor

            mentionAdapter = MentionsPopupAdapter(
                viewLifecycleOwner,
                requireContext(),
                markerViewModel,
                avatarViewModel
            ).apply {
                filter(filterText)
            }

            popup?.setAdapter(mentionAdapter)

            // A row that is not a MarkerSearchListItem returns early and keeps the popup open; a
            // valid row is emitted and then the popup is dismissed.
            popup?.setOnItemClickListener { _, _, position, _ ->
                (mentionAdapter?.getItem(position) as? MarkerSearchListItem)?.let {
                    selectedMentionItem.tryEmit(it)
                } ?: return@setOnItemClickListener
                dismissMentionPopup()
            }
        }

        popup?.show()
    }

    /**
     * Nulling both fields makes the next showMentionList build a fresh popup and adapter.
     */
    private fun dismissMentionPopup() {
        popup?.dismiss()
        popup = null
        mentionAdapter = null
        handleMentionsPopupVisibility(isMentionPopupOpen = false)
    }

    /**
     * A pending quoted message counts as an open autocomplete popup. When the mentions popup
     * closes while a quote exists, the quote UI is refreshed before the send bar updates its
     * layout.
     */
    private fun handleMentionsPopupVisibility(isMentionPopupOpen: Boolean) {
        val isAutoCompletePopupOpen = messageViewModel.currentQuotedMessage != null
        if (!isMentionPopupOpen && isAutoCompletePopupOpen) {
            refreshQuoteMessageUI(binding.sendMessageLayoutContainer)
        }
        binding.sendMessageLayoutContainer.handleMentionsPopupVisibility(
            isMentionPopupOpen,
            isAutoCompletePopupOpen
        )
    }

    /**
     * Only a conversation that is neither IMC nor a closed IMC gets the plain close reason; all
     * others go through the IMC backing-space check.
     */
    protected override fun setUpClosedConversationLayout() {
        if (!isIMC && !isImcClosed) {
            showConversationCloseReason()
        } else {
            setUpClosedIMCLayout()
        }
    }

    /**
     * Shows the close reason and hides the announcement, read-only and IMC footer views, so only
     * one closed-state element is visible.
     */
    private fun showConversationCloseReason() {
        binding.apply {
            conversationCloseReason.visibility = View.VISIBLE
            announcementLayout.announcementGroup.visibility = View.GONE
            readOnlySpaceGroup.visibility = View.GONE
            imcChatFooterLayout.root.visibility = View.GONE
        }
    }

    private fun setupIMCToolbarNavigationIcon() {
        // The listener is replaced only when the grandparent fragment implements
        // ParentFragmentCallback; otherwise the existing navigation behaviour stays.
        if ((isIMC && !isIMCThread) || isLegacyWebexChat()) {
            if (parentFragment?.parentFragment is ParentFragmentCallback) {
                toolbarBinding.toolbar.setNavigationOnClickListener {
                    (parentFragment?.parentFragment as ParentFragmentCallback).closeEmbeddedPaneContainer()
                }
            }
        }
    }

    private fun setUpClosedIMCLayout() {
        val imcInfo = conversationInfoViewModel.conversationInfo.value?.roomInfo?.imcRoomInfo
        // Whether a backing space exists is stored on the view model before choosing a layout: an
        // id that isInvalidUuid leads to the continue layout, and any other id leads to the
        // go-to-space layout.
        if (imcInfo?.backingSpaceId.isInvalidUuid()) {
            messageViewModel.setHasBackingSpace(false)
            setupContinueConversationLayout()
        } else {
            messageViewModel.setHasBackingSpace(true)
            setupGoToSpaceLayout()
        }
    }

    /**
     * Reuses the close-reason layout.
     */
    private fun setupContinueConversationLayout() {
        showConversationCloseReason()
    }

    private fun setupGoToSpaceLayout() {
        (binding.messageDownArrow.layoutParams as ConstraintLayout.LayoutParams).bottomToTop =
            R.id_2.sendMessageBarrier
        showGoToSpaceContent()
    }

    private fun showGoToSpaceContent() {
        // The footer is shown only when the list is scrolled to the bottom and the IMC is closed.
        // This is evaluated once per call, and the composable receives the same flag.
        val isReadOnly = (binding.messageList.isScrolledToBottom() && isImcClosed)
        binding.apply {
            conversationCloseReason.visibility = View.GONE
            imcChatFooterLayout.root.visibility =
                if (isReadOnly == true) View.VISIBLE else View.GONE
            imcChatFooterLayout.goToSpaceFooter.setContent {
                GoToSpaceContent(isReadOnly, this@MessageFragment)
            }
        }
    }


}
