/*
 * Builds and drives the in-call top bar. The constructor inflates a binding and stores eleven of
 * its views in a map under InCallToolbarView keys, so callers can show, hide and wire those views
 * by key. The other public methods push call state straight into the layout: the title and its
 * text size, the timer, encryption and platform badges, noise button icons, banner content and
 * stop-share visibility. moveAssociationButtonsInToolbar takes one snapshot of the constraint
 * layout, rewrites the constraints to make room for the association button, and reapplies the
 * snapshot when asked to undo. The view consumes every touch, so no gesture passes through it to
 * views underneath.
 */
package com.daltadex.teams.ui.calls.incall

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.daltadex.scf.commonhead.models.BannerButtonType
import com.daltadex.scf.commonhead.models.CallDisplayState
import com.daltadex.scf.commonhead.models.CallInfo
import com.daltadex.scf.commonhead.models.CallTimer
import com.daltadex.scf.commonhead.models.MediaBannerInfo
import com.daltadex.scf.commonhead.models.MediaBannerType
import com.daltadex.scf.commonhead.models.MeetingInfoHeader
import com.daltadex.scf.commonhead.models.MeetingInfoType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.databinding.IncallToolbarBinding
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Toolbar of the in-call screen with navigation, title and call action buttons.
 */
class InCallToolbar @JvmOverloads constructor(context: Context, attrs:
    AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init; every method reaches its child views through this binding.
     */
    private var binding: IncallToolbarBinding

    /**
     * True from an unhandled ACTION_DOWN until that gesture's UP or CANCEL; while it is true,
     * onTouchEvent stops calling super.
     */
    private var mEatingTouch = false
    /**
     * Set on the first move into the toolbar and never cleared, so the two snapshots below always
     * hold the layout from before that first move, and restoring does nothing until they exist.
     */
    private var constraintsAreSaved = false
    /**
     * Snapshot of the title container's own constraints, filled by clone in
     * moveAssociationButtonsInToolbar.
     */
    private var originalConstraintsTitleContainer = ConstraintSet()
    /**
     * Snapshot of the outer constraint layout, reapplied when the association button is removed
     * again.
     */
    private var originalConstraintsConstraintLayout = ConstraintSet()
    /**
     * Filled only in init; a key that is not registered here makes every lookup return null, and
     * the ?. calls below then do nothing.
     */
    private val inCallToolbarViewMap = hashMapOf<InCallToolbarView, View>()

    init {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        binding = IncallToolbarBinding.inflate(inflater, this, true)

        inCallToolbarViewMap[InCallToolbarView.NavigationIcon] = binding.navigation
        inCallToolbarViewMap[InCallToolbarView.NavigationHide] = binding.navigationHide
        inCallToolbarViewMap[InCallToolbarView.FeccButton] = binding.feccButton
        inCallToolbarViewMap[InCallToolbarView.StopShareButton] = binding.stopShare
        // The participant and chat entries come from included layouts, hence the nested binding
        // paths.
        inCallToolbarViewMap[InCallToolbarView.ParticipantBadge] = binding.incallMenu.participantBadge
        inCallToolbarViewMap[InCallToolbarView.ParticipantContainer] = binding.incallMenu.participantContainer
        inCallToolbarViewMap[InCallToolbarView.ChatContainer] = binding.chatButton.chatContainer
        inCallToolbarViewMap[InCallToolbarView.UnreadChatBadge] = binding.chatButton.unreadChatBadge
        inCallToolbarViewMap[InCallToolbarView.TitleContainer] = binding.toolbarTitleContainer
        inCallToolbarViewMap[InCallToolbarView.NoiseRemovalButton] = binding.noiseButton
        inCallToolbarViewMap[InCallToolbarView.HelpButton] = binding.helpButton

        // Reports the participant container with the ImageButton class name, so accessibility
        // services treat it as that widget type.
        ViewCompat.setAccessibilityDelegate(binding.incallMenu.participantContainer,
        object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setClassName("android.widget.ImageButton")
                }
            })
    }


    /**
     * Compose content is set only when the badge is shown; hiding it just sets GONE and leaves the
     * last content in place.
     */
    fun updateMultilineBadge(lineNumber: Int, isVisible: Boolean) {
        binding.multilineBadge.apply {
            visibility = if (isVisible) {
                setContent {
                    MultilineBadge(lineNumber)
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * A visible stop-share button wins over any banner, so this reads state set by
     * updateToolbarButtonVisibility and should run after it. Otherwise the first Webcast or
     * PracticeSession entry in list order is shown. For example, with [Other, PracticeSession,
     * Webcast] the PracticeSession banner is shown.
     */
    fun updateMediaBannerView(
        bannerInfoList: List<MediaBannerInfo>,
        callback: (BannerButtonType, MediaBannerType) -> Unit
    ) {
        if (binding.stopShare.visibility == View.VISIBLE) {
            binding.actionItem.visibility = View.GONE
        } else {
            val bannerInfo = bannerInfoList.firstOrNull {
                it.type == MediaBannerType.Webcast || it.type == MediaBannerType.PracticeSession
            }
            if (bannerInfo != null) {
                binding.actionItem.visibility = View.VISIBLE
                binding.actionItem.setContent {
                    // isTabletSize is fixed to false here, whatever the device size.
                    MediaBannerInfoContent(
                        bannerInfo = bannerInfo,
                        isTabletSize = false,
                        "ToolbarBanner",
                        callback,
                    )
                }
            } else {
                binding.actionItem.visibility = View.GONE
            }
        }

    }
    /**
     * setGuidelineBegin takes an offset in pixels from the start of the layout.
     */
    fun updateMainContentDividerPosition(begin: Int) {
        binding.apply {
            toolbarMainContentDivider.setGuidelineBegin(begin)
        }
    }

    fun updateNoiseButtonSelected(isSelected: Boolean) {
        binding.apply {
            noiseButton.isSelected = isSelected
        }
    }

    /**
     * This method, enableNoiseDetection and noiseDetected all redraw the same noiseButton, so
     * whichever runs last decides its icon. The tag records which drawable is currently shown.
     */
    fun enableSpeechEnhancement(
        shouldEnable: Boolean,
        contentDescription: String,
    ) {
        if (shouldEnable) {
            binding.noiseButton.apply {
                setImageDrawable(
                    ImageUtils.getTintedImage(context, R.drawable.ic_audio_enhancement_filled, R.color.speech_enhancement_button_incall_on)
                )
                tag = "ic_audio_enhancement_filled"
            }
        } else {
            binding.noiseButton.apply {
                setImageDrawable(
                    ImageUtils.getTintedImage(context, R.drawable.ic_audio_enhancement_bold, R.color.speech_enhancement_button_incall_off)
                )
                tag = "ic_audio_enhancement_bold"
            }
        }
        binding.noiseButton.contentDescription = contentDescription
    }

    /**
     * Both branches use the same tint and change only the drawable and its tag.
     */
    fun enableNoiseDetection(shouldEnable: Boolean, contentDescription: String) {
        if (shouldEnable) {
            binding.noiseButton.apply {
                setImageDrawable(
                    ImageUtils.getTintedImage(context, R.drawable.ic_noise_detected_canceled_filled, R.color.theme_button_primary_normal_ldt)
                )
                tag = "ic_noise_detected_canceled_filled"
            }
        } else {
            binding.noiseButton.apply {
                setImageDrawable(
                    ImageUtils.getTintedImage(context, R.drawable.ic_noise_none_filled, R.color.theme_button_primary_normal_ldt)
                )
                tag = "ic_noise_none_filled"
            }
        }
        binding.noiseButton.contentDescription = contentDescription
    }

    /**
     * The detected state uses the cancel colour, and the idle state matches the "off" look of
     * enableNoiseDetection.
     */
    fun noiseDetected(noiseDetected: Boolean, contentDescription: String) {
        if (noiseDetected) {
            binding.noiseButton.apply {
                setImageDrawable(
                    ImageUtils.getTintedImage(context, R.drawable.ic_noise_detected_filled, R.color.button_cancel_ldt)
                )
                tag = "ic_noise_detected_filled"
            }
        } else {
            binding.noiseButton.apply {
                setImageDrawable(
                    ImageUtils.getTintedImage(context, R.drawable.ic_noise_none_filled, R.color.theme_button_primary_normal_ldt)
                )
                tag = "ic_noise_none_filled"
            }
        }
        binding.noiseButton.contentDescription = contentDescription
    }

    @SuppressWarnings("MagicNumberLinter")
    fun updateTitle(title: String, showDropDown: Boolean = false, dropDownClickListener: (() -> Unit)? = null) {
        binding.titleText.text = title

        // Titles under 18 characters get the large size; for example, a 10-character title is
        // large and a 25-character title is medium.
        val textSize = if (title.length < 18) {
            resources.getDimension(R.dimen.incall_toolbar_title_text_large)
        } else {
            resources.getDimension(R.dimen.incall_toolbar_title_text_medium)
        }
        // The dimension resource is already resolved to pixels, so the size is applied as PX to
        // avoid scaling it a second time.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        binding.meetingInfoDropDown.visibility = if (!showDropDown) {
            View.GONE
        } else View.VISIBLE
        // A listener is installed only when the drop-down is shown and a callback is given; other
        // calls leave any earlier listener in place.
        if (showDropDown && dropDownClickListener != null) {
            // With accessibility enabled the arrow itself is the click target; otherwise the whole
            // title container is.
            if (AccessibilityUtil.isAccessibilityEnabled(context)) {
                binding.meetingInfoDropDown.setOnClickListener {
                    dropDownClickListener.invoke()
                }
            } else {
                binding.toolbarTitleContainer.setOnClickListener {
                    dropDownClickListener.invoke()
                }
            }
        }
    }

    fun updatePlatformInfo(meetingHeaderInfo: MeetingInfoHeader) {
        binding.platformLabel.apply {
            // An empty label hides the badge.
            visibility = if (meetingHeaderInfo.meetingPlatformBadgeLabel.isNotEmpty()) VISIBLE else GONE
            text = meetingHeaderInfo.meetingPlatformBadgeLabel
        }
    }

    /**
     * Encryption and E2EEcryption always show their icon and ignore isSecureCall. With the
     * defaults (Normal, false) the icon is hidden.
     */
    fun updateEncryptionInfo(type: MeetingInfoType = MeetingInfoType.Normal, isSecureCall: Boolean = false) {
        when (type) {
            MeetingInfoType.Encryption -> {
                binding.encryptionIcon.visibility = View.VISIBLE
                binding.encryptionIcon.setBackgroundResource(R.drawable.ic_encryption_filled)
            }
            MeetingInfoType.E2EEcryption -> {
                binding.encryptionIcon.visibility = View.VISIBLE
                binding.encryptionIcon.setBackgroundResource(R.drawable.ic_end_to_end_encryption_filled)
            }
            else -> {
                // For any other type, the lock icon appears only for a secure call.
                binding.encryptionIcon.visibility = if (isSecureCall) View.VISIBLE else View.GONE
                if (isSecureCall) {
                    binding.encryptionIcon.setBackgroundResource(R.drawable.ic_secure_lock_filled)
                }
            }
        }
    }

    fun updateModeratedUnmuteModeIndicator(indicator: String) {
        binding.apply {
            moderatedModeIndicator.text = indicator
            // An empty indicator string hides the label.
            moderatedModeIndicator.visibility = if (indicator.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Remembered so updateCallViewTimer does not show a timer that hideTime has hidden.
     */
    private var needHideTime: Boolean = false

    @SuppressWarnings("MagicNumberLinter")
    fun updateCallViewTimer(getTimer: () -> CallTimer) {
        binding.callTimer.visibility = if (needHideTime) View.GONE else View.VISIBLE
        if (!binding.callTimer.isStarted()) {
            binding.callTimer.start { view ->
                val timer = getTimer()
                view.text = timer.timeValue
                view.contentDescription = timer.timeDescription
            }
        }
    }

    /**
     * Sets the flag as well as the view, so later timer updates respect it.
     */
    fun hideTime(hide: Boolean) {
        needHideTime = hide
        binding.callTimer.visibility = if (hide) View.GONE else View.VISIBLE
    }

    @SuppressWarnings("NestedBlockDepthLinter")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked

        // Reset on DOWN
        if (action == MotionEvent.ACTION_DOWN) {
            mEatingTouch = false
        }

        if (!mEatingTouch) {
            val handled = super.onTouchEvent(ev)

            // An unhandled DOWN makes the rest of the gesture be eaten without passing it to super
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                mEatingTouch = true
            }
        }

        // Cleared again at the end of the gesture, so the next gesture starts clean.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mEatingTouch = false
        }

        // The touch is always consumed
        return true
    }

    /**
     * Only the spoken label changes; one-to-one calls say "calling", and everything else says
     * "meeting".
     */
    fun updateNavigationContentDescription(isOne2One: Boolean) {
        if (isOne2One) {
            binding.navigation.contentDescription = context.getString(R.string.accessibility_minimize_calling_screen)
        } else {
            binding.navigation.contentDescription = context.getString(R.string.accessibility_minimize_meeting_screen)
        }
    }

    /**
     * Passing false moves the association button into the toolbar. Passing true restores the saved
     * constraints and hides the button.
     */
    fun moveAssociationButtonsInToolbar(removedFromToolbar: Boolean) {
        val constraintLayoutContainer = binding.toolbarConstraintLayoutContainer
        val titleContainer = binding.toolbarTitleContainer

        if (removedFromToolbar) {
            // Restoring before any move does nothing, because no snapshot exists yet.
            if (constraintsAreSaved) {
                originalConstraintsTitleContainer.applyTo(titleContainer)
                originalConstraintsConstraintLayout.applyTo(constraintLayoutContainer)
                binding.toolbarAssociationButton.visibility = View.GONE
            }
            return
        } else {
            // Cloned only once, so repeated move-ins keep the original layout as the restore
            // target.
            if (!constraintsAreSaved) {
                constraintsAreSaved = true
                originalConstraintsTitleContainer.clone(titleContainer)
                originalConstraintsConstraintLayout.clone(constraintLayoutContainer)
            }
            binding.toolbarAssociationButton.visibility = View.VISIBLE
        }

        // Title container gets no start margin and a 0dp width so its constraints decide its size
        val titleContainerParams = titleContainer.layoutParams as ConstraintLayout.LayoutParams
        titleContainerParams.marginStart = 0
        titleContainerParams.constrainedWidth = false
        titleContainerParams.width = 0
        titleContainer.layoutParams = titleContainerParams

        // Rebuilds a chain from the end: the association button sits at the parent's end, the
        // noise button ends at its start, and the title ends at the FECC button's start.
        val set = ConstraintSet().apply {
            clone(constraintLayoutContainer)
            clear(R.id.toolbar_association_button, ConstraintSet.END)
            connect(R.id.toolbar_association_button, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            clear(R.id.noise_button, ConstraintSet.END)
            connect(R.id.noise_button, ConstraintSet.END, R.id.toolbar_association_button, ConstraintSet.START)
            clear(R.id.toolbar_title_container, ConstraintSet.END)
            connect(R.id.toolbar_title_container, ConstraintSet.END, R.id.fecc_button, ConstraintSet.START)

            constrainDefaultWidth(R.id.toolbar_title_container, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
            // ConstraintSet margins are in pixels, so this is 25 px and not 25 dp.
            setMargin(R.id.toolbar_association_button, ConstraintSet.END, 25)

            // Title container starts at the end of the visible navigation or navigation hide button
            if (binding.navigation.visibility == View.VISIBLE) {
                clear(R.id.toolbar_title_container, ConstraintSet.START)
                connect(R.id.toolbar_title_container, ConstraintSet.START, R.id.navigation, ConstraintSet.END)
            }
            // If both navigation buttons are visible, this check runs second, so the title is
            // anchored to navigationHide.
            if (binding.navigationHide.visibility == View.VISIBLE) {
                clear(R.id.toolbar_title_container, ConstraintSet.START)
                connect(R.id.toolbar_title_container, ConstraintSet.START, R.id.navigation_hide, ConstraintSet.END)
            }
        }
        // Applied only to the outer layout; the title container's own size change was made above
        // through its layout params.
        set.applyTo(constraintLayoutContainer)
    }

    /**
     * Uses INVISIBLE instead of GONE, so the button keeps its space and the title does not shift.
     */
    fun showHideButton(show: Boolean) {
        if (show) {
            inCallToolbarViewMap[InCallToolbarView.NavigationHide]?.visibility = View.VISIBLE
        } else {
            inCallToolbarViewMap[InCallToolbarView.NavigationHide]?.visibility = View.INVISIBLE
        }
    }

    /**
     * Hidden views become GONE. Toggling ParticipantBadge also rewrites the participant
     * container's description, so the notification wording is read out only while the badge is
     * visible.
     */
    fun setVisibilityForView(viewType: InCallToolbarView, visible: Boolean) {
        inCallToolbarViewMap[viewType]?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            if (viewType == InCallToolbarView.ParticipantBadge) {
                if (this.visibility == View.VISIBLE) {
                    inCallToolbarViewMap[InCallToolbarView.ParticipantContainer]?.apply {
                        contentDescription = this.resources.getString(
                            R.string.accessibility_plist_button_notification,
                            this.resources.getString(R.string.call_participant_list)
                        )
                    }
                } else {
                    inCallToolbarViewMap[InCallToolbarView.ParticipantContainer]?.apply {
                        contentDescription = this.resources.getString(R.string.call_participant_list)
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier click listener on that view; an unregistered key is ignored.
     */
    fun setClickListenerForView(viewType: InCallToolbarView, callback: (View) -> Unit) {
        inCallToolbarViewMap[viewType]?.setOnClickListener {
            callback(it)
        }
    }

    fun setLongClickListenerForView(viewType: InCallToolbarView, callback: (View) -> Unit) {
        inCallToolbarViewMap[viewType]?.setOnLongClickListener {
            callback(it)
            // Returning true consumes the long press, so no ordinary click follows it.
            return@setOnLongClickListener true
        }
    }

    fun updateChatIconContentDescription(text: String) {
        binding.chatButton.chatContainer.contentDescription = text
    }

    /**
     * The stop button shows when closing for all or when the call is sharing. With a null
     * callInfo, only its text and the navigation icon are updated.
     */
    fun updateToolbarButtonVisibility(
        hasMultipleCall: Boolean,
        showCloseForAll: Boolean,
        callInfo: CallInfo?,
    ) {
        updateStopButtonText(showCloseForAll)
        val shouldUpdateStopButton = showCloseForAll || callInfo?.isSharing == true
        callInfo?.run {
            // Both lobby states hide the participant and title containers.
            val isInLobby = displayState == CallDisplayState.WaitingInLobby ||
                    displayState == CallDisplayState.PairedDeviceWaitingInLobby
            setVisibilityForView(InCallToolbarView.HelpButton, callInfo.isSharing3DFile)
            setVisibilityForView(InCallToolbarView.StopShareButton, shouldUpdateStopButton)
            setVisibilityForView(
                InCallToolbarView.ChatContainer,
                chatButton?.isHidden?.not() ?: false
            )
            setVisibilityForView(
                InCallToolbarView.ParticipantContainer,
                !isInLobby && viewParticipantsButton?.isHidden?.not() ?: false
            )
            // Outside the lobby, medium or expanded devices always show the title, while compact
            // ones show it only when the stop button is absent. For example, a compact phone that
            // is sharing hides the title.
            setVisibilityForView(
                InCallToolbarView.TitleContainer,
                !isInLobby && (OSUtils.isMediumOrExpandedDevice(context) || !shouldUpdateStopButton)
            )
        }
        // Navigation icon is hidden with multiple calls or while the stop button is shown
        setVisibilityForView(
            InCallToolbarView.NavigationIcon,
            !(hasMultipleCall || shouldUpdateStopButton)
        )
    }

    /**
     * Picks the whiteboard close-for-all text or the stop-sharing text for the same button.
     */
    private fun updateStopButtonText(closeForAll: Boolean) {
        binding.stopShare.setText(if (closeForAll) WrapperR.string.LS_WhiteboardCloseForAll else R.string.stop_sharing)
    }

    /**
     * Returns null for keys that were not registered in init.
     */
    fun getView(viewType: InCallToolbarView): View? {
        return inCallToolbarViewMap[viewType]
    }
}
