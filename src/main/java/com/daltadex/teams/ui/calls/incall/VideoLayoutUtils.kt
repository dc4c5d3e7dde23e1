/*
 * Rearranges in-call video views inside a ConstraintLayout and sizes the decorations drawn over
 * them. Each layout helper clones the current constraints, clears one view's constraints, rebuilds
 * them and applies the set back. The main views get elevation 0, while minimized and overlay views
 * are raised above them. Overlay sizes fit a square of overlay_view_max_size. Reaction animations
 * prefer a downloaded JSON file and fall back to a bundled resource. The custom-stage margins come
 * from the layout's shorter side, and the logo size and logo margin are both derived from those
 * margins.
 */
package com.daltadex.teams.ui.calls.incall

import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.lottie.LottieAnimationView
import com.daltadex.scf.commonhead.models.MeetingReactionInfo
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.calls.incall.reaction.ReactionParser
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.videolayout.LayoutMargin
import com.daltadex.teams.util.ViewUtils
import com.daltadex.teams.util.getDp
import kotlin.math.max
import kotlin.math.min

object VideoLayoutUtils {

    /**
     * 主画面铺满父布局
     */
    fun dominantMainLayout(constraintLayout: ConstraintLayout, mainId: Int) {
        // clone copies the current constraints of every child, and clear drops all of mainId's
        // constraints, so only the ones set below remain. applyTo writes the result back to the
        // layout.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(mainId)
        constraintSet.connect(mainId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        constraintSet.connect(mainId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        constraintSet.connect(mainId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(mainId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        // A size of 0 means match-constraint, so the view stretches between the four parent edges.
        // Elevation 0 puts it back under any raised overlay view.
        constraintSet.constrainWidth(mainId, 0)
        constraintSet.constrainHeight(mainId, 0)
        constraintSet.setElevation(mainId, 0f)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Places the main view in the region above R.id.guideline, spanning the parent's width minus
     * startEndMargin on each side.
     */
    fun equalMainLayout(
        constraintLayout: ConstraintLayout,
        mainId: Int,
        startEndMargin: Int = 0,
        topBottomMargin: Int = 0
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(mainId)
        constraintSet.connect(mainId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, startEndMargin)
        constraintSet.connect(mainId, ConstraintSet.BOTTOM, R.id.guideline, ConstraintSet.TOP, topBottomMargin)

        constraintSet.connect(mainId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, startEndMargin)
        constraintSet.connect(mainId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topBottomMargin)

        constraintSet.constrainWidth(mainId, 0)
        constraintSet.constrainHeight(mainId, 0)

        constraintSet.setElevation(mainId, 0f)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Places the second view below R.id.guideline, the region complementary to the one
     * equalMainLayout uses above it.
     */
    fun equalSecondLayout(
        constraintLayout: ConstraintLayout,
        secondId: Int,
        startEndMargin: Int = 0,
        topBottomMargin: Int = 0
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(secondId)
        constraintSet.connect(secondId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, startEndMargin)
        constraintSet.connect(secondId, ConstraintSet.TOP, R.id.guideline, ConstraintSet.BOTTOM, topBottomMargin)

        constraintSet.connect(secondId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, startEndMargin)
        constraintSet.connect(secondId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, topBottomMargin)

        // If the guideline is GONE, this gone margin replaces the top margin, keeping the same gap
        // from the parent's top.
        constraintSet.setGoneMargin(secondId, ConstraintSet.TOP, topBottomMargin)
        // Width and height are both match-constraint, so "W,9:16" makes the width the side derived
        // from the available height.
        constraintSet.setDimensionRatio(secondId, "W,9:16")
        constraintSet.constrainWidth(secondId, 0)
        constraintSet.constrainHeight(secondId, 0)

        constraintSet.setElevation(secondId, 0f)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Pins the view to the parent's bottom-start corner at its wrap-content size.
     */
    fun toMinimizeView(
        constraintLayout: ConstraintLayout,
        id: Int,
        startEndMargin: Int = 0,
        topBottomMargin: Int = 0
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(id)

        constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, startEndMargin)
        constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, topBottomMargin)
        constraintSet.constrainWidth(id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        constraintSet.constrainHeight(id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // The raised elevation draws the minimized view above siblings that the main layouts leave
        // at elevation 0.
        constraintSet.setElevation(id, constraintLayout.resources.getDimensionPixelSize(R.dimen.overlay_video_elevation).toFloat())
        constraintSet.applyTo(constraintLayout)
    }

    fun toOverlayView(
        constraintLayout: ConstraintLayout,
        id: Int,
        widthHeightRatio: Float,
        startEndMargin: Int = 0,
        topBottomMargin: Int = 0
    ) {
        // Fits the view into a square of overlay_view_max_size, with the longer side taking the
        // full size. For size 200 and ratio 16/9, the view is 200 wide and 112 high. For ratio
        // 9/16, it is 200 high and 112 wide. A ratio of exactly 1 takes the else branch and gives
        // 200 by 200.
        val size = constraintLayout.resources.getDimensionPixelSize(R.dimen.overlay_view_max_size)
        val targetWidth: Int
        val targetHeight: Int
        if (widthHeightRatio > 1) {
            targetWidth = size
            targetHeight = (size / widthHeightRatio).toInt()
        } else {
            targetHeight = size
            targetWidth = (size * widthHeightRatio).toInt()
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(id)

        constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, startEndMargin)
        constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, topBottomMargin)
        constraintSet.constrainWidth(id, targetWidth)
        constraintSet.constrainHeight(id, targetHeight)
        constraintSet.setElevation(id, constraintLayout.resources.getDimensionPixelSize(R.dimen.overlay_video_elevation).toFloat())
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Changes only the width and height, using the same fit-to-square rule as toOverlayView. There
     * is no clear, so the view keeps the position an earlier layout call gave it.
     */
    fun updateOverlayViewSize(constraintLayout: ConstraintLayout, id: Int, widthHeightRatio: Float) {
        val size = constraintLayout.resources.getDimensionPixelSize(R.dimen.overlay_view_max_size)
        val targetWidth: Int
        val targetHeight: Int
        if (widthHeightRatio > 1) {
            targetWidth = size
            targetHeight = (size / widthHeightRatio).toInt()
        } else {
            targetHeight = size
            targetWidth = (size * widthHeightRatio).toInt()
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.constrainWidth(id, targetWidth)
        constraintSet.constrainHeight(id, targetHeight)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * The parser's result is used as a Lottie raw resource id. Both empty reactionCodePoints and a
     * result of 0 map to null, which means there is no bundled animation.
     */
    private fun getReactionAnimation(reactionInfo: MeetingReactionInfo): Int? {
        val codePoints = if (reactionInfo.reactionCodePoints.isNotEmpty()) {
            ReactionParser.parseVideoReaction(
                reactionInfo.reactionCodePoints, reactionInfo.skinToneCodePoints
            )
        } else {
            null
        }
        return if (codePoints != 0) codePoints else null
    }

    fun showReactionAnimation(
        animationView: LottieAnimationView,
        reactionInfo: MeetingReactionInfo,
        checkDownloadRes: Boolean = false,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // Records whether the downloaded file was used, so the bundled animation below plays only
        // as a fallback.
        var animationPlayed = false
        if (checkDownloadRes) {
            val resourceFile = ReactionParser.getVideoReactionFile(
                animationView.context,
                reactionInfo.reactionCodePoints,
                reactionInfo.skinToneCodePoints
            )
            // 反应资源存在，就使用反应资源
            if (resourceFile != null && resourceFile.exists()) {
                animationPlayed = true
                TeamsLogger.debug("CallingReaction", "show reaction animation from file:${resourceFile.name}")
                ViewUtils.playAnimation(animationView, {
                    // Reads the whole JSON file into memory and passes the file name as Lottie's
                    // cache key.
                    animationView.setAnimationFromJson(resourceFile.readText(), resourceFile.name)
                }, onAnimationEnd)
            }
        }
        if (!animationPlayed) {
            // 使用默认资源
            val codePoints = getReactionAnimation(reactionInfo)
            // If neither a file nor a bundled animation is found, nothing plays and onAnimationEnd
            // is not called from here.
            if (codePoints != null) {
                ViewUtils.playAnimation(animationView, {
                    animationView.setAnimation(codePoints)
                }, onAnimationEnd)
            }
        }
    }

    /**
     * 计算表情的大小
     */
    fun getViewReactionSize(view: View): Int {
        val minSize = view.resources.getDimensionPixelSize(R.dimen.video_reaction_min_size)
        val maxSize = view.resources.getDimensionPixelSize(R.dimen.video_reaction_max_size)
        // Takes 30% of the view's longer side, caps it at video_reaction_max_size, then raises it
        // to at least video_reaction_min_size. For example, a 1080x1920 view gives 576 before
        // clamping. If the minimum exceeds the maximum, the minimum wins.
        return max(min((max(view.width, view.height) * 0.3f).toInt(), maxSize), minSize)
    }

    /**
     * Acts only when the layout's params are ConstraintLayout.LayoutParams; otherwise nothing
     * changes.
     */
    fun updateConstraintLayoutMargin(constraintLayout: ConstraintLayout, margin: LayoutMargin) {
        (constraintLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // A negative side value leaves that margin as it is, so callers can update single
            // sides.
            if (margin.start >= 0) {
                it.marginStart = margin.start
            }
            if (margin.top >= 0) {
                it.topMargin = margin.top
            }
            if (margin.end >= 0) {
                it.marginEnd = margin.end
            }
            if (margin.bottom >= 0) {
                it.bottomMargin = margin.bottom
            }
            // Reassigning layoutParams makes the view request a new layout with the changed
            // margins.
            constraintLayout.layoutParams = it
        }
    }

    fun getCustomStageLayoutMargin(layoutWidth: Int, layoutHeight: Int): LayoutMargin {
        // Margins scale with the shorter side, which is clamped at 0 for negative input. For
        // 1080x1920, the vertical margin is 75 (7%) and the horizontal margin is 21 (2%). Each is
        // raised to its getDp(32) or getDp(8) floor if that is larger.
        val minLength = min(layoutWidth, layoutHeight).coerceAtLeast(0)
        val verticalMargin = (minLength * 0.07).toInt().coerceAtLeast(getDp(32))
        val horizontalMargin = (minLength * 0.02).toInt().coerceAtLeast(getDp(8))
        return LayoutMargin(start = horizontalMargin, end = horizontalMargin, top = verticalMargin, bottom = verticalMargin)
    }

    fun getCustomStageLogoSize(layoutWidth: Int, layoutHeight: Int, logoAspectRatio: Float): Size {
        val customStageLayoutMargin = getCustomStageLayoutMargin(layoutWidth, layoutHeight)
        // The larger of the start and top margins sets the logo height at 80% of that margin, and
        // the width follows the aspect ratio. A margin of 75 with ratio 2.0 gives a logo 60 high
        // and 120 wide.
        val maxVerticalCorner = max(customStageLayoutMargin.start, customStageLayoutMargin.top)
        val height = maxVerticalCorner * 0.8
        val width = logoAspectRatio * height
        return Size(width.toInt(), height.toInt())
    }

    fun getCustomStageLogoMargin(layoutWidth: Int, layoutHeight: Int): LayoutMargin {
        val customStageLayoutMargin = getCustomStageLayoutMargin(layoutWidth, layoutHeight)
        // Uses the same larger margin as getCustomStageLogoSize, so the logo's inset scales with
        // its size. A margin of 75 gives an inset of 30 horizontally and 7 vertically.
        val maxVerticalCorner = max(customStageLayoutMargin.start, customStageLayoutMargin.top).toDouble()
        val horizontalMargin = (maxVerticalCorner * 0.4).toInt()
        val verticalMargin = (maxVerticalCorner * 0.1).toInt()
        return LayoutMargin(start = horizontalMargin, end = horizontalMargin, top = verticalMargin, bottom = verticalMargin)
    }

}
