/*
 * Shows a small popup that plays a raw animation resource centred just above an anchor view, with
 * its size read from dimension resources once at construction. Callers create it once and call
 * showPopView for each reaction, and nothing is shown when the popup would not fit.
 */
package com.daltadex.teams.ui.calls.incall.moremenu

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.RawRes
import com.daltadex.teams.R
import com.daltadex.teams.databinding.ReactionPopviewBinding
import com.daltadex.teams.util.UIUtils

class ReactionPopupWindow(private val context: Context) : PopupWindow() {

    private val binding: ReactionPopviewBinding = ReactionPopviewBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        width = context.resources.getDimensionPixelSize(R.dimen.reaction_popview_width)
        height = context.resources.getDimensionPixelSize(R.dimen.reaction_popview_height)
        setBackgroundDrawable(null)
    }

    fun showPopView(anchorView: View, @RawRes rawRes: Int) {
        val pos = IntArray(2)
        anchorView.getLocationInWindow(pos)

        val screenSize = UIUtils.getFullscreenSize(context)
        val anchorWidth = anchorView.measuredWidth
        val offsetX = anchorWidth / 2

        // Only show when the popup fits horizontally around the anchor's centre and above the anchor.
        if (pos[0] + offsetX <= width / 2 || screenSize.x - pos[0] - offsetX < width / 2 || pos[1] <= height) {
            return
        }

        binding.popViewReaction.setIgnoreDisabledSystemAnimations(true)
        binding.popViewReaction.setAnimation(rawRes)

        // Example: an anchor at x=300 that is 40 wide, with a popup 200 wide, gives x = 300 + 20 -
        // 100 = 220; the y value puts the popup's bottom edge on the anchor's top.
        showAtLocation(anchorView, Gravity.NO_GRAVITY, pos[0] + offsetX - width / 2, pos[1] - height)
    }
}
