/*
 * Shows meeting reactions in two forms: a full Lottie animation sized to a holder view, and a
 * bubble holding the sender's avatar, name and a preview reaction. showBubble inflates a bubble
 * and passes it to setContent, which fills it in and picks an animation source. It returns whether
 * anything could be shown, so a bubble with no animation is never added. When the system animator
 * duration scale is 0, one still bubble is shown and removed by a delayed handler post. Otherwise
 * bubbles are animated out by startBubbleReaction and remove themselves at the end. The child
 * views and the handler are the only state shared between these paths.
 */
package com.daltadex.teams.ui.calls.incall.reaction

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import com.airbnb.lottie.LottieAnimationView
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.MeetingReactionInfo
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.calls.incall.reaction.ReactionParser
import com.daltadex.teams.appshared.ui.widget.EnhanceInCallAvatar
import com.daltadex.teams.ui.calls.incall.VideoLayoutUtils
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.getDp
import com.daltadex.teams.util.getMobileSettingsViewModel
import java.io.File

class ReactionAnimationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Serves as both the bubble animator duration and the delay before a still bubble is
         * removed, so both paths last the same time.
         */
        private const val ANIMATION_DURATION = 3000L
        /**
         * Upper bound on bubbles stacked at once, enforced only on medium or expanded devices.
         */
        private const val MAX_CHILD_COUNT = 5
    }

    /**
     * Used only to schedule removal of the still bubble. Its callbacks are cleared before each new
     * still bubble, so an earlier pending removal cannot wipe the new one.
     */
    private val hideReactionHandler = Handler(Looper.getMainLooper())
    /**
     * Clears every child, bubbles included, then squares this view to the holder's reaction size.
     * It needs this view to already have layout params, since it writes their width and height
     * directly.
     */
    fun showReactionAnimation(
        reactionInfo: MeetingReactionInfo,
        holderView: View,
        onAnimationEnd: (() -> Unit)? = null,
    ) {
        hideReactionHandler.removeCallbacksAndMessages(null)
        removeAllViews()
        val reactionSize = VideoLayoutUtils.getViewReactionSize(holderView)
        this.layoutParams.width = reactionSize
        this.layoutParams.height = reactionSize
        val lottieView = LottieAnimationView(context).apply {
                // Lets Lottie play even when system animations are turned off.
                setIgnoreDisabledSystemAnimations(true)
            }
        addView(lottieView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val useCdnSource = getMobileSettingsViewModel().isAndroidShowReactionWithCDNSourceEnabled
        VideoLayoutUtils.showReactionAnimation(lottieView, reactionInfo, useCdnSource, onAnimationEnd)
    }

    fun showBubble(avatar: LiveData<Avatar>, meetingReactionInfo: MeetingReactionInfo) {
        // Not attached here, so the bubble is only added once setContent confirms there is an
        // animation to show. Inflating against this view still gives it FrameLayout params, which
        // the cast below relies on.
        val parentView = LayoutInflater.from(context).inflate(R.layout.reaction_bubble_view, this, false)
        // A scale of 0 means system animations are off, and ObjectAnimators would jump straight to
        // their end values. So a still bubble is shown for a fixed time instead.
        if (getAnimationScale(context) == 0F) {
            hideReactionHandler.removeCallbacksAndMessages(null)
            removeAllViews()
            if (setContent(parentView, avatar, meetingReactionInfo) == true) {
                addView(parentView)
                hideReactionHandler.postDelayed({ removeAllViews() }, ANIMATION_DURATION)
            }
        } else {
            // Stacking happens only on larger devices. On others, new bubbles are added on top of
            // ones that are still animating in the same spot.
            if (OSUtils.isMediumOrExpandedDevice(context)) {
                // Drop the oldest bubbles so the new one keeps the stack within the limit.
                repeat(childCount - MAX_CHILD_COUNT + 1) {
                    // Index 0 is always the oldest bubble because addView appends. With 5 children
                    // the repeat runs once and leaves 4. With 2 children the count is -2 and
                    // nothing is removed.
                    removeView(getChildAt(0))
                }
                for (i in 0 until childCount) {
                    val childView = getChildAt(i)
                    if (childView != null) {
                        val layoutParams = childView.layoutParams as LayoutParams
                        // Lifts each existing bubble by one bubble height plus the text margin, so
                        // the new bubble takes the bottom slot. The following addView triggers the
                        // layout pass that applies these margins.
                        layoutParams.bottomMargin += context.resources.getDimensionPixelSize(R.dimen.reaction_bubble_height) + context.resources.getDimensionPixelSize(R.dimen.video_reaction_text_margin)
                    }
                }
            }
            // The container is resized on every animated bubble, whatever the device class.
            this.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.reaction_bubble_container_width)
            this.layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.reaction_bubble_container_height)

            if (setContent(parentView, avatar, meetingReactionInfo) == true) {
                addView(parentView)
                startBubbleReaction(parentView)
            }
        }
    }

    /**
     * On larger devices the bubble only fades. Elsewhere it rises by the container height and
     * sways right by a quarter of the container width twice. For example, with a 200px width
     * translationX goes 0, 50, 0, 50. It also shrinks to half size while fading.
     */
    private fun startBubbleReaction(parentView: View) {
        val alphaAnimator =
                ObjectAnimator.ofFloat(parentView, "alpha", 1f, 0.8f, 0.5f, 0f)
        val scaleXAnimator = ObjectAnimator.ofFloat(parentView, "scaleX", 1f, 0.5f)
        val scaleYAnimator = ObjectAnimator.ofFloat(parentView, "scaleY", 1f, 0.5f)
        val translationXAnimator =
                ObjectAnimator.ofFloat(
                        parentView,
                        "translationX",
                        0f,
                        context.resources
                                .getDimensionPixelSize(R.dimen.reaction_bubble_container_width) / 4f,
                        0f,
                        context.resources
                                .getDimensionPixelSize(R.dimen.reaction_bubble_container_width) / 4f
                )
        val translationYAnimator =
                ObjectAnimator.ofFloat(
                        parentView,
                        "translationY",
                        -context.resources
                                .getDimensionPixelSize(R.dimen.reaction_bubble_container_height)
                                .toFloat()
                )
        // Only the rise accelerates; the other animators keep the default interpolator.
        translationYAnimator.interpolator = AccelerateInterpolator()

        val animatorSet = AnimatorSet()
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            animatorSet.play(alphaAnimator)
        } else {
            animatorSet.playTogether(
                translationYAnimator,
                translationXAnimator,
                alphaAnimator,
                scaleXAnimator,
                scaleYAnimator
            )
        }
        animatorSet.duration = ANIMATION_DURATION
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Each bubble removes only itself, so other bubbles in the stack stay put, keeping
                // their raised margins.
                removeView(parentView)
                animatorSet.removeListener(this)
            }
        })
        animatorSet.start()
    }

    /**
     * Returns true only when an animation was set on the reaction view; false tells the caller to
     * drop the bubble.
     */
    @Suppress("DEPRECATION")
    private fun setContent(
        parentView: View,
        liveAvatar: LiveData<Avatar>,
        meetingReactionInfo: MeetingReactionInfo,
    ): Boolean {
        val avatarView = parentView.findViewById<ComposeView>(R.id.reactionAvatar)
        val nameView = parentView.findViewById<TextView>(R.id.bubbleName)
        val reactionView = parentView.findViewById<LottieAnimationView>(R.id.bubbleReaction)
        // With a display name, the avatar is drawn in Compose under the light theme and the sender
        // name is filled in.
        if (meetingReactionInfo.shouldShowDisplayName) {
            avatarView.setContent {
                WebexTheme(themeType = ThemeType.LIGHT) {
                    EnhanceInCallAvatar(
                        liveAvatar = liveAvatar,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
            nameView.text = meetingReactionInfo.senderName
        } else {
            // For a pure reaction, avatar and name are hidden. Larger devices get a transparent
            // background with the reaction aligned to the end and a 24dp margin. Other devices
            // hide the avatar container, which is looked up null-safely.
            avatarView.visibility = View.GONE
            nameView.visibility = View.GONE
            //Pure reaction animation.
            if (OSUtils.isMediumOrExpandedDevice(context)) {
                parentView.setBackgroundResource(com.daltadex.teams.palette.R.color.transparent)
                val layoutParams = reactionView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.END
                layoutParams.marginEnd = getDp(24)
                reactionView.layoutParams = layoutParams
            } else {
                val avatarContainerView = parentView.findViewById<View>(R.id.avatarContainer)
                avatarContainerView?.visibility = View.GONE
            }
        }

        val useCdnSource = getMobileSettingsViewModel().isAndroidShowReactionWithCDNSourceEnabled
        // The downloaded preview file is looked up only when the CDN setting is on; otherwise the
        // bundled preview is always used.
        val previewReactionFile: File? = if (useCdnSource) {
            ReactionParser.getPreviewReactionFile(reactionView.context, meetingReactionInfo.reactionCodePoints, meetingReactionInfo.skinToneCodePoints)
        } else {
            null
        }
        when {
            previewReactionFile?.exists() == true -> {
                // The JSON is read on the calling thread, and the file name serves as Lottie's
                // cache key.
                reactionView.setAnimationFromJson(previewReactionFile.readText(), previewReactionFile.name)
                reactionView.setIgnoreDisabledSystemAnimations(true)
                return true
            }
            else -> {
                // Empty code points skip parsing, so the id is null and setContent returns false.
                val reactionId = if (meetingReactionInfo.reactionCodePoints.isNotEmpty()) {
                    ReactionParser.parsePreviewReaction(meetingReactionInfo.reactionCodePoints, meetingReactionInfo.skinToneCodePoints)
                } else {
                    null
                }

                reactionId?.let {
                    reactionView.setAnimation(it)
                    reactionView.setIgnoreDisabledSystemAnimations(true)
                }
                return reactionId != null
            }
        }
    }

    private fun getAnimationScale(context: Context): Float {
        // Defaults to 1 when the setting is absent, so the still-bubble path runs only when the
        // scale is set to 0.
        return Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    }

}
