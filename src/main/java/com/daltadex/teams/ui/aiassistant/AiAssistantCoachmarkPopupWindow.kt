/*
 * Shows a coachmark bubble above an anchor view, with an arrow pointing at the anchor's center.
 * The constructor fills the layout from CoachmarkDetails and routes the hyperlink and primary
 * buttons to the caller's callbacks, while the close button dismisses the popup. showAboveOf
 * measures the content and finds the free space on each side of the anchor's center. It then picks
 * a horizontal offset that keeps the bubble inside that space, shifts the arrow to match and shows
 * the popup.
 */
package com.daltadex.teams.ui.aiassistant

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.daltadex.scf.commonhead.models.CoachmarkDetails
import com.daltadex.teams.databinding.AiAssistantCoachmarkBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.dp
import com.daltadex.teams.util.getMetricsWidthExtensionFunc

class AiAssistantCoachmarkPopupWindow(
    private val context: Context,
    coachmarkDetails: CoachmarkDetails,
    onHyperLinkClicked: (url: String) -> Unit,
    onPrimaryButtonClicked: () -> Unit
) : PopupWindow() {
    private val binding = AiAssistantCoachmarkBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(null)
        binding.coachMarkTitle.text = coachmarkDetails.headerText
        binding.coachMarkBody.text = coachmarkDetails.body
        binding.hyperlinkBtn.text = coachmarkDetails.hyperlinkButton.text
        binding.hyperlinkBtn.visibility =
            if (coachmarkDetails.hyperlinkButton.isHidden) View.GONE else View.VISIBLE
        binding.hyperlinkBtn.setOnClickListener { onHyperLinkClicked(coachmarkDetails.hyperlinkButton.url) }
        binding.primaryBtn.text = coachmarkDetails.primaryButton.text
        binding.primaryBtn.visibility =
            if (coachmarkDetails.primaryButton.isHidden) View.GONE else View.VISIBLE
        binding.primaryBtn.setOnClickListener { onPrimaryButtonClicked() }
        binding.closeBtn.setOnClickListener { dismiss() }
    }

    fun showAboveOf(anchorView: View, frameView: View? = null) {
        // Measuring before showing fills in the measured sizes of the content and the arrow, which
        // the position math below needs; unmeasured, they read as zero.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)

        val metricsWidth = context.getMetricsWidthExtensionFunc()
        val horizonPadding = 8.dp
        val gap = 4.dp

        val y = location[1] - contentView.measuredHeight - gap
        // left and right are the distances from the anchor's center to the edges of the area. The
        // area is the width from getMetricsWidthExtensionFunc, or frameView's bounds in window
        // coordinates when a frame is given.
        val (left, right) = if (frameView == null) {
            val left = location[0] + anchorView.width / 2
            val right = metricsWidth - location[0] - anchorView.width / 2
            left to right
        } else {
            val parentLocation = IntArray(2)
            frameView.getLocationInWindow(parentLocation)
            val left = location[0] - parentLocation[0] + anchorView.width / 2
            val right = parentLocation[0] + frameView.width - location[0] - anchorView.width / 2
            left to right
        }

        fun getTargetX(): Int {
            return when {
                // This case is for too little room on the left for half the bubble plus padding,
                // but at least gap plus padding. It pins the bubble's left edge horizonPadding
                // inside the area. With no frame, center 150 px, content 400 px and 1 dp as 1 px:
                // 150 <= 208 and 12 <= 150, so x = 150 - 150 + 8 = 8.
                left <= contentView.measuredWidth / 2 + horizonPadding && gap + horizonPadding <= left -> {
                    // align to the left edge with padding
                    (location[0] + anchorView.width / 2) - left + horizonPadding
                }

                gap <= left && left <= gap + horizonPadding -> {
                    // align to the left edge
                    (location[0] + anchorView.width / 2) - left
                }

                // The left side has room, so the right side decides. Its first two cases put the
                // bubble's right edge at center plus right, either less horizonPadding or exactly
                // there.
                left >= gap -> {
                    right.let { safeRight ->
                        when {
                            safeRight <= contentView.measuredWidth / 2 + horizonPadding && gap + horizonPadding <= safeRight -> {
                                // align to the right edge with padding
                                (location[0] + anchorView.width / 2) - (contentView.measuredWidth - safeRight) - horizonPadding
                            }

                            gap <= safeRight && safeRight <= gap + horizonPadding -> {
                                // align to the right edge
                                (location[0] + anchorView.width / 2) - (contentView.measuredWidth - safeRight)
                            }

                            // Room on both sides centers the bubble on the anchor. Center 300,
                            // display 1080 and content 400 give left 300 and right 780, so x = 300
                            // - 200 = 100.
                            safeRight >= gap -> {
                                // center horizontal
                                (location[0] + anchorView.width / 2) - (contentView.measuredWidth / 2)
                            }

                            else -> {
                                -1
                            }
                        }
                    }
                }

                else -> {
                    -1
                }
            }
        }
        val x = getTargetX()
        val layoutParam = binding.arrowView.layoutParams
        // Places the arrow's center under the anchor's center, measured from the bubble's left
        // edge x. In the centered example that is 200 minus half the arrow width.
        if (layoutParam is LinearLayout.LayoutParams) {
            layoutParam.marginStart =
                location[0] + anchorView.width / 2 - x - (binding.arrowView.measuredWidth / 2)
        }
        // -1 means there is less than gap of room on one side; the popup is then only logged and
        // not shown.
        if (x >= 0) {
            showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
        } else {
            TeamsLogger.debug("Calling", "left horizontal space is not empty to show the ai preview")
        }
    }
}
