/*
 * The call's video area (grid_video_layout): it holds the main stage tile (StageMainVideoLayout)
 * and shows there the item the call's media layout puts on the stage, or nothing while there is
 * none. MAX_VIDEO_VIEW_AVATAR_SIZE bounds the avatar a tile draws in place of video.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.CallingViewModel

class VideoStreamLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val stageMainVideoLayout = StageMainVideoLayout(context).apply {
        id = R.id.stage_main_video_layout
        visibility = GONE
    }

    init {
        addView(stageMainVideoLayout, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        })
    }

    /** Shows [videoItem] on the stage of [callingViewModel]'s call; an empty item clears it. */
    fun updateStage(callingViewModel: CallingViewModel, videoItem: VideoItemInfo) {
        if (videoItem.contactId.isEmpty() && videoItem.noMediaItemType == null) {
            stageMainVideoLayout.dismissView()
            stageMainVideoLayout.visibility = GONE
        } else {
            stageMainVideoLayout.updateStageMainVideoLayout(callingViewModel, videoItem, false)
        }
    }

    companion object {
        val MAX_VIDEO_VIEW_AVATAR_SIZE = Dp(120f)
    }
}
