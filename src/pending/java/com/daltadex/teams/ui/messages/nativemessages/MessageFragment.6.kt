/*
 * Drives the chrome around the message list: the persistent chat banner, the animated
 * pinned-message banner, the toolbar and logo placeholder, navigation to the content screen, and
 * the accessibility reading order. Banner state comes from bannerViewModel and
 * pinnedMessageBannerViewModel, and the views come from binding and toolbarBinding. Showing or
 * hiding the pinned banner runs a slide animation, and when it ends updateFloatingPill moves the
 * floating date pill by the banner's height so the pill stays clear of it. toggleLogoView uses the
 * conversation and SMS ids to decide whether the pane closes and whether real content or the logo
 * shows.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.ECMProvider
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.ecm.ECMTelemetryUtils
import com.daltadex.teams.ui.ecm.EcmConnectionSource
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.getRelativeTop
import com.daltadex.teams.util.navigateOrCatch
import java.util.UUID

open class MessageFragment : SendMessageUiManager(),
    BackPressedListener,
    HandleTouchEvent,
    MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {

    /**
     * Declared lateinit, so any read before assignment throws
     * UninitializedPropertyAccessException; redirectToContentFragment reads it without a guard.
     */
    protected lateinit var conversationId: UUID

    /**
     * When true, toggleLogoView keeps the pane open even with no valid conversation or SMS chat
     * id.
     */
    private var isOpenSpaceWithUri: Boolean = false

    /**
     * Any valid id here keeps the pinned-message banner hidden in
     * handlePinnedMessageBannerVisibility.
     */
    private var rootMessageId: UUID? = null

    /**
     * A valid id here counts as content in toggleLogoView, the same as a valid conversationId.
     */
    private var smsChatId: UUID? = null

    private fun setPersistentChatBanner() {
        binding.persistentChatBanner.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not the
            // fragment's, so a recreated view composes afresh.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                WebexTeamsTheme(themeType = this@MessageFragment.toolkitThemeType) {
                    persistentChatBannerContent()
                }
            }
        }
        setPersistentChatBannerAccessibility()
    }

    private fun setPersistentChatBannerAccessibility() {
        val isAccessibilityEnabled = AccessibilityUtil.isAccessibilityEnabled(requireContext())
        // The traversal links are set only when accessibility is on; otherwise the default view
        // order stays.
        if (isAccessibilityEnabled) {
            binding.persistentChatBanner.apply {
                // The banner is read before the message list.
                accessibilityTraversalBefore = binding.messageList.id
            }

            binding.messageList.apply {
                accessibilityTraversalAfter = binding.persistentChatBanner.id
            }
        }
    }

    private fun dismissPersistentChatBanner() {
        // The view is hidden at once, and the view model then records the dismissal.
        binding.persistentChatBanner.visibility = View.GONE
        bannerViewModel.dismissBanner()
    }

    fun redirectToContentFragment(
        provider: ECMProvider,
        ecmConnectionSource: EcmConnectionSource
    ) {

        findNavController().navigateOrCatch(
            context,
            MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(
                ecmConnectionSource,
                ECMTelemetryUtils.getContentType(provider)
            )
            .apply {
                // The ids are passed as strings; conversationId must already be assigned here.
                setConversationId(this@MessageFragment.conversationId.toString())
                setSharedLink(ecmOptionsViewModel.sharedLink)
                setMessageId(this@MessageFragment.messageId.toString())
            }
        )
    }

    private fun handlePinnedMessageBannerVisibility() {
        // Nothing changes while the banner state holds no value. The banner shows only if it is
        // flagged, no valid rootMessageId is set, and the list sits at the bottom. For example,
        // with showBanner true and the user scrolled up, it hides.
        pinnedMessageBannerViewModel.pinnedMessageBanner.value?.let { pinnedMessageBanner ->
            when (pinnedMessageBanner.showBanner && rootMessageId.isInvalidUuid()
                    && binding.messageList.isScrolledToBottom()) {
                true -> showPinningBanner()
                false -> hidePinningBanner()
            }
        }
    }

    private fun showPinningBanner() {
        // Visibility becomes VISIBLE only in onAnimationEnd, so while the banner slides in this
        // check fails, and the animation == null guard below stops a second start.
        if (binding.pinningMessageBanner.visibility == View.VISIBLE) return
        val slideDown =
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down)
        slideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // Flatten the toolbar while the banner slides in
                toolbarBinding.appbar.elevation = 0.0F
            }

            override fun onAnimationRepeat(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
                binding.pinningMessageBanner.visibility = View.VISIBLE
                binding.pinningMessageBanner.clearAnimation()
                // update the floatingDatePill top
                val datePillTop = binding.floatingDatePill.getRelativeTop()
                val top = binding.pinningMessageBanner.getRelativeTop()
                // This reduces to datePillTop + height. With banner top 100, height 60 and pill
                // top 120, the pill moves to 180, which is down by the banner's height.
                updateFloatingPill(
                    top + binding.pinningMessageBanner.measuredHeight + (datePillTop - top)
                )
            }
        })
        if (binding.pinningMessageBanner.animation == null) {
            binding.pinningMessageBanner.startAnimation(slideDown)
        }
    }

    private fun hidePinningBanner() {
        if (binding.pinningMessageBanner.visibility == View.GONE) return
        val slideUp =
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        slideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {}
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
                binding.pinningMessageBanner.visibility = View.GONE
                // restore the Toolbar elevation once the banner is hidden
                toolbarBinding.appbar.elevation = toolbarElevation
                binding.pinningMessageBanner.clearAnimation()
                // update the floatingDatePill top
                val datePillTop = binding.floatingDatePill.getRelativeTop()
                val top = binding.pinningMessageBanner.getRelativeTop()
                // The result top + delta equals datePillTop - height. With the pill at 180, banner
                // top 100 and height 60, the pill returns to 120.
                val delta = datePillTop - (top + binding.pinningMessageBanner.measuredHeight)
                updateFloatingPill(top + delta)
            }
        })
        if (binding.pinningMessageBanner.animation == null) {
            binding.pinningMessageBanner.startAnimation(slideUp)
        }
    }

    private fun toggleLogoView() {
        // The pane closes only when there is neither a valid conversation id nor a valid SMS chat
        // id and the space was not opened by URI.
        if (conversationId.isInvalidUuid() && smsChatId.isInvalidUuid() && !isOpenSpaceWithUri) {
            (activity as? TeamsActivity)?.closePane()
        }
        // Content counts as present when conversationId is assigned and valid, or smsChatId is
        // valid.
        updateContent(this::conversationId.isInitialized && conversationId.isValidUuid() || smsChatId.isValidUuid())
    }

    private fun updateContent(showContent: Boolean) {
        getViewWithTeamsToolbar().findViewById<View>(R.id.appbar)?.visibility =
            if (TestUtils.isInstrumentation() || showContent) View.VISIBLE else View.GONE
        // The logo is hidden when content shows, and on compact devices even without content.
        binding.hideLogoView = showContent || deviceInfoManager.isCompactDevice(requireActivity())
    }

    private fun applyAccessibilityTraversal() {
        // accessibilityTraversalBefore makes a view read before the given id. The toolbar leads to
        // the first shown of the date pill, the new-message capsule and the new-reply capsule, or
        // else to the list.
        val firstTraversalElement = when {
            binding.floatingDatePill.isShown -> {
                binding.floatingDatePill.id
            }
            binding.newMessageCapsule.isShown -> {
                binding.newMessageCapsule.id
            }
            binding.newReplyCapsule.isShown -> {
                binding.newReplyCapsule.id
            }
            else -> {
                binding.messageList.id
            }
        }
        toolbarBinding.root.apply {
            accessibilityTraversalBefore = firstTraversalElement
        }
        if (binding.floatingDatePill.isShown) {
            // The pill then chains to the next shown capsule, or else to the list.
            val datePillBefore = when {
                binding.newMessageCapsule.isShown -> {
                    binding.newMessageCapsule.id
                }
                binding.newReplyCapsule.isShown -> {
                    binding.newReplyCapsule.id
                }
                else -> {
                    binding.messageList.id
                }
            }
            binding.floatingDatePill.apply {
                accessibilityTraversalBefore = datePillBefore
            }
        }
        // When both capsules show, the new-message capsule is read before the reply capsule.
        if (binding.newMessageCapsule.isShown && binding.newReplyCapsule.isShown) {
            binding.newMessageCapsule.apply {
                accessibilityTraversalBefore = binding.newReplyCapsule.id
            }
        }
        // With the down arrow hidden, the list leads to the XMPP banner, the schedule info or the
        // composer, in that order of preference. A missing composer view gives -1 (View.NO_ID),
        // which sets no successor.
        if (!binding.messageDownArrow.isShown) {
            val listBefore = when {
                binding.xmppBanner.isShown -> {
                    binding.xmppBanner.id
                }
                binding.scheduleMessageInfoContainer.isShown -> {
                    binding.scheduleMessageInfoContainer.id
                }
                else -> {
                    binding.sendMessageLayoutContainer.messageView?.id ?: -1
                }
            }
            binding.messageList.apply {
                accessibilityTraversalBefore = listBefore
            }
        }
        // With the arrow shown and no XMPP banner, the arrow takes the list's place before the
        // schedule info or the composer.
        if (binding.messageDownArrow.isShown && !binding.xmppBanner.isShown) {
            val downArrowBefore = when {
                binding.scheduleMessageInfoContainer.isShown -> {
                    binding.scheduleMessageInfoContainer.id
                }
                else -> {
                    binding.sendMessageLayoutContainer.messageView?.id ?: -1
                }
            }
            binding.messageDownArrow.apply {
                accessibilityTraversalBefore = downArrowBefore
            }
        }
        // The XMPP banner leads straight to the composer when no schedule info sits between them.
        if (binding.xmppBanner.isShown && !binding.scheduleMessageInfoContainer.isShown) {
            binding.xmppBanner.apply {
                accessibilityTraversalBefore =
                    binding.sendMessageLayoutContainer.messageView?.id ?: -1
            }
        }
    }
}
