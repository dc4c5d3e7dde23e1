/*
 * The stream someone shares in the call, on the stage: drawn by a RenderSink on a texture view bound
 * to the call's shared stream, with the presenter's video over it for an immersive share, a
 * whiteboard's own view in its place when a whiteboard is shared, a loading spinner until the share
 * comes, and its layout beside the participants' video (equal halves, full screen, or an overlay,
 * minimized or not) that switchLayout steps through and the layout listener hears.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import com.daltadex.scf.commonhead.models.MediaDebugInfo
import com.daltadex.scf.commonhead.models.MediaStreamType
import com.daltadex.scf.commonhead.models.ShareContentType
import com.daltadex.scf.commonhead.models.ShareStreamWarnInfo
import com.daltadex.scf.commonhead.models.WhiteboardPrecheckResult
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.ImmersiveSharePositionRect
import com.daltadex.teams.ui.calls.incall.VideoViewType
import com.daltadex.teams.ui.calls.incall.ViewActionsCallback
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardUpdateAction
import com.daltadex.teams.ui.calls.video.RenderSink
import com.daltadex.teams.ui.calls.video.VideoTextureView
import org.koin.core.context.GlobalContext

class RemoteShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shareView = VideoTextureView(context)
    private val presenterView = VideoTextureView(context).apply { visibility = GONE }
    private val whiteboardContainer = FrameLayout(context).apply { visibility = GONE }
    private val maximizeButton = ImageButton(context).apply { visibility = GONE }
    /** Made when first shown, so that no spinner runs while the share has none. */
    private var loadingSpinner: ProgressBar? = null

    private var shareSink: RenderSink? = null
    private var presenterSink: RenderSink? = null
    private var callId = ""
    private var whiteboardUpdateCallback: ((WhiteboardUpdateAction) -> Unit)? = null
    private var shareLayoutChangedListener: (() -> Unit)? = null
    private var canAnnotate = false
    private var canEditWhiteboard = false

    var layoutState = MediaStreamLayoutState.FullScreenLayout
        private set

    /** Whether the overlay is shrunk to its smallest size. */
    var isMinimizeView = false
        private set

    /** The shared stream's width over its height, 16:9 until its frames say otherwise. */
    val widthHeightRatio: Float
        get() = shareSink?.let { if (it.previousRoiHeight > 0) it.previousRoiWidth.toFloat() / it.previousRoiHeight else null } ?: (16f / 9f)

    /** The size the shared stream is drawn at. */
    val presenterViewSize: Size
        get() = Size(shareView.width, shareView.height)

    init {
        addView(shareView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(whiteboardContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(presenterView, LayoutParams(0, 0))
        addView(maximizeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        maximizeButton.setOnClickListener { whiteboardUpdateCallback?.invoke(WhiteboardUpdateAction.Maximize) }
        whiteboardContainer.setOnClickListener {
            if (canEditWhiteboard) whiteboardUpdateCallback?.invoke(WhiteboardUpdateAction.Edit)
        }
    }

    fun setViewClickedCallback(callback: ViewActionsCallback) {
        setOnClickListener { callback.onViewClicked(VideoViewType.SHARE_VIEW) }
    }

    fun setWhiteboardUpdateCallback(callback: (WhiteboardUpdateAction) -> Unit) {
        whiteboardUpdateCallback = callback
    }

    fun setShareLayoutChangedListener(listener: () -> Unit) {
        shareLayoutChangedListener = listener
    }

    /** Binds a new renderer to the call's shared stream; a shared whiteboard shows its own view instead. */
    fun updateRenderSink(callId: String, hasVideo: Boolean, shouldShowWhiteboard: Boolean) {
        unBindRenderSink()
        this.callId = callId
        whiteboardContainer.visibility = if (shouldShowWhiteboard) VISIBLE else GONE
        if (!hasVideo || shouldShowWhiteboard) return
        shareSink = RenderSink(shareView, MediaStreamType.RemoteShare.ordinal).also {
            it.renderSinkListener = object : RenderSink.RenderSinkListener {
                override fun onFirstFrame() = updateLoadingSpinner(false)
            }
            mediaLayout().bindRenderSink(it, "")
        }
    }

    fun unBindRenderSink() {
        shareSink?.let { mediaLayout().unbindRenderSink(it); it.reset() }
        shareSink = null
        presenterSink?.let { mediaLayout().unbindRenderSink(it); it.reset() }
        presenterSink = null
        presenterView.visibility = GONE
    }

    private fun mediaLayout() = GlobalContext.get().get<CallManager>().getCallViewModel(callId).mediaLayoutViewModel

    /** The presenter's video over an immersive share, bound to the presenter's stream of [streamType]. */
    fun updateImmersiveRenderSink(callId: String, hasVideo: Boolean, streamType: Int) {
        presenterSink?.let { mediaLayout().unbindRenderSink(it); it.reset() }
        presenterSink = null
        this.callId = callId
        presenterView.visibility = if (hasVideo) VISIBLE else GONE
        if (hasVideo) presenterSink = RenderSink(presenterView, streamType).also { mediaLayout().bindRenderSink(it, "") }
    }

    fun updateImmersiveShareVideoPosition(rect: ImmersiveSharePositionRect) {
        presenterView.layoutParams = LayoutParams(rect.width, rect.height).apply {
            leftMargin = rect.left
            topMargin = rect.top
        }
    }

    /** The share draws no media statistics. */
    fun updateAnalysisInfo(debugInfo: MediaDebugInfo) {}

    /** A new kind of content is shared: its frames are awaited again. */
    fun shareContentTypeChanged(type: ShareContentType, warnInfo: ShareStreamWarnInfo) {
        updateLoadingSpinner(true)
    }

    fun updateAnnotationShareCap(isEnabled: Boolean) {
        canAnnotate = isEnabled
    }

    fun updateEditWhiteboardCap(isEnabled: Boolean) {
        canEditWhiteboard = isEnabled
    }

    /** Full screen, the share runs under the toolbar; else it starts [topMargin] below the top. */
    fun updateViewMargins(isFullScreen: Boolean, topMargin: Int) {
        (layoutParams as? MarginLayoutParams)?.let {
            it.topMargin = if (isFullScreen) 0 else topMargin
            layoutParams = it
        }
    }

    fun updateWhiteboardContentView(needShow: Boolean, contentView: View) {
        if (needShow) addWhiteboardContentView(contentView) else removeWhiteboardContentView()
    }

    fun addWhiteboardContentView(view: View) {
        if (view.parent === whiteboardContainer) return
        (view.parent as? FrameLayout)?.removeView(view)
        whiteboardContainer.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        whiteboardContainer.visibility = VISIBLE
    }

    fun removeWhiteboardContentView() {
        whiteboardContainer.removeAllViews()
        whiteboardContainer.visibility = GONE
        showWhiteboardContentViewMaxmizeBtn(false)
    }

    fun showWhiteboardContentViewMaxmizeBtn(show: Boolean) {
        maximizeButton.visibility = if (show) VISIBLE else GONE
    }

    /** A whiteboard the policy blocks is not shown. */
    fun updateWhiteboardPolicyWarningView(result: WhiteboardPrecheckResult, isWhiteboardStarted: Boolean) {
        if (!isWhiteboardStarted) removeWhiteboardContentView()
    }

    fun initialShareViewLayout(isInitial: Boolean, layoutState: MediaStreamLayoutState) {
        if (isInitial) isMinimizeView = false
        updateShareLayout(layoutState)
    }

    /** Steps to the next layout: equal halves, full screen, then the overlay. */
    fun switchLayout() {
        val states = MediaStreamLayoutState.values()
        updateShareLayout(states[(layoutState.ordinal + 1) % states.size])
    }

    fun updateShareLayout(layoutState: MediaStreamLayoutState) {
        this.layoutState = layoutState
        shareLayoutChangedListener?.invoke()
    }

    fun updateLoadingSpinner(show: Boolean) {
        if (show && loadingSpinner == null) {
            loadingSpinner = ProgressBar(context).also {
                addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
        }
        loadingSpinner?.visibility = if (show) VISIBLE else GONE
    }

    fun dismissView() {
        unBindRenderSink()
        removeWhiteboardContentView()
        updateLoadingSpinner(false)
    }
}
