/*
 * A participant's tile on the call's stage: their video, drawn by a RenderSink on a texture view,
 * with their initials (drawn in Compose, at most the avatar size of the label data) in its place until the first frame comes (and again while frames stop), their
 * name label, shown or hidden as VideoAvatarNameLabelData decides, and the reaction they sent playing
 * over the tile. The renderer is bound to the participant's stream in the call's media layout, which
 * hands it the frames.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieAnimationView
import com.daltadex.scf.commonhead.models.MediaDebugInfo
import com.daltadex.scf.commonhead.models.MeetingReactionInfo
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.incall.VideoLayoutUtils
import com.daltadex.teams.ui.calls.video.RenderSink
import com.daltadex.teams.ui.calls.video.VideoTextureView
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import org.koin.core.context.GlobalContext

class RemoteVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RenderSink.RenderSinkListener {

    private val videoView = VideoTextureView(context).apply { id = R.id.remote_video_texture }
    private val initials = mutableStateOf("")
    private val displayName = mutableStateOf("")
    private val avatarView = ComposeView(context).apply {
        id = R.id.remote_video_avatar
        setContent {
            WebexTheme {
                // The theme's tile colour under the initials and the name label keeps them readable (the texture shows white without frames).
                Box(Modifier.fillMaxSize().background(webexColors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal), contentAlignment = Alignment.Center) {
                    Text(initials.value, fontSize = 40.sp, color = webexColors.themeTextColors.themeTextPrimaryNormal,
                        modifier = Modifier.sizeIn(maxWidth = labelData.maxAvatarSize))
                }
            }
        }
    }
    private val nameLabel = ComposeView(context).apply {
        id = R.id.remote_video_name
        setContent { WebexTheme { Text(displayName.value, color = webexColors.themeTextColors.themeTextPrimaryNormal) } }
    }
    private val reactionView = LottieAnimationView(context).apply { visibility = GONE }

    private var labelData = VideoAvatarNameLabelData()
    private var contactId = ""
    private var callId = ""
    private var useOriginSize = false
    private var renderSink: RenderSink? = null

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(nameLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        addView(reactionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows [videoItem]'s participant: their initials and name label. */
    fun updateView(videoItem: VideoItemInfo, nameLabelHideInfo: NameLabelHideInfo) {
        contactId = videoItem.contactId
        labelData = VideoAvatarNameLabelData(videoItem, nameLabelHideInfo, isLocalHold = false, hideNameLabel = false)
        displayName.value = labelData.displayName
        initials.value = labelData.displayName.split(' ').filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.first().uppercase() }
        updateNameLabel()
    }

    fun updateDisplayNameVisibility(nameLabelHideInfo: NameLabelHideInfo) {
        labelData = labelData.copy(nameLabelHideInfo = nameLabelHideInfo)
        updateNameLabel()
    }

    private fun updateNameLabel() {
        nameLabel.visibility = if (labelData.showName && !labelData.hideNameLabel) VISIBLE else GONE
    }

    /**
     * Binds a new renderer to the participant's stream in call [callId] when it has video; without
     * video the initials stay.
     */
    fun updateRenderSink(callId: String, hasVideo: Boolean, streamType: Int, isSelfView: Boolean, isMirrored: Boolean) {
        unbindRenderSink()
        avatarView.visibility = VISIBLE
        if (!hasVideo || isSelfView) return
        this.callId = callId
        renderSink = RenderSink(videoView, streamType).also {
            it.setMirror(isMirrored)
            it.isFullScreen = !useOriginSize
            it.renderSinkListener = this
            mediaLayout(callId).bindRenderSink(it, contactId)
        }
    }

    private fun unbindRenderSink() {
        renderSink?.let {
            mediaLayout(callId).unbindRenderSink(it)
            it.reset()
        }
        renderSink = null
    }

    private fun mediaLayout(callId: String) =
        GlobalContext.get().get<CallManager>().getCallViewModel(callId).mediaLayoutViewModel

    override fun onFirstFrame() {
        avatarView.visibility = GONE
    }

    override fun onFramesDropped() {
        avatarView.visibility = VISIBLE
    }

    override fun onFramesResumed() {
        avatarView.visibility = GONE
    }

    /** The tile draws no media statistics. */
    fun updateAnalysisInfo(debugInfo: MediaDebugInfo) {}

    fun showReaction(meetingReactionInfo: MeetingReactionInfo): Boolean {
        reactionView.visibility = VISIBLE
        VideoLayoutUtils.showReactionAnimation(reactionView, meetingReactionInfo) { reactionView.visibility = GONE }
        return true
    }

    fun removeReaction() {
        reactionView.cancelAnimation()
        reactionView.visibility = GONE
    }

    /** The frames are shown whole in the tile (origin size) instead of filling it. */
    fun setUseOriginSize(useOriginSize: Boolean) {
        this.useOriginSize = useOriginSize
        renderSink?.isFullScreen = !useOriginSize
    }

    fun dismissView() {
        unbindRenderSink()
        removeReaction()
        contactId = ""
    }
}
