/*
 * Hosts the main stage tile of an in-call screen and switches it between three child views from
 * the binding: a remote participant video, a remote share view and a waiting-for-others panel.
 * updateStageMainVideoLayout picks which child to show, and each show helper hides the other two
 * first, so at most one is visible at a time. contactId records whose video or share is shown, and
 * showReaction checks reactions against it. Most other public methods pass straight through to the
 * share view, and several do nothing unless that view is visible.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.daltadex.scf.commonhead.models.MediaDebugInfo
import com.daltadex.scf.commonhead.models.MediaStreamType
import com.daltadex.scf.commonhead.models.MeetingReactionInfo
import com.daltadex.scf.commonhead.models.NoMediaItemType
import com.daltadex.scf.commonhead.models.ShareContentType
import com.daltadex.scf.commonhead.models.ShareStreamWarnInfo
import com.daltadex.scf.commonhead.models.WhiteboardPrecheckResult
import com.daltadex.teams.R
import com.daltadex.teams.databinding.StageMainVideoLayoutBinding
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.calls.ImmersiveSharePositionRect
import com.daltadex.teams.ui.calls.incall.InCallButtonType
import com.daltadex.teams.ui.calls.incall.VideoLayoutUtils
import com.daltadex.teams.ui.calls.incall.VideoViewType
import com.daltadex.teams.ui.calls.incall.ViewActionsCallback
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardUpdateAction
import com.daltadex.teams.ui.calls.incall.isOneOf
import com.daltadex.teams.util.dp

class StageMainVideoLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated with this layout as the parent, so the three child views are attached to this
   * ConstraintLayout as soon as it is built.
   */
  private val binding: StageMainVideoLayoutBinding =
    StageMainVideoLayoutBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Passing a callback also forwards it to the share view's click handling. Setting null only
   * clears this field and leaves the share view's last callback in place.
   */
  var viewActionsCallback: ViewActionsCallback? = null
    set(value) {
      field = value
      value?.let {
        binding.remoteShareView.setViewClickedCallback(value)
      }
    }

  private val remoteVideoLayoutChangeListener =
    View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
      val newWidth = right - left
      val newHeight = bottom - top
      if (newWidth != oldRight - oldLeft || newHeight != oldBottom - oldTop) {
        viewActionsCallback?.onViewSizeChanged(VideoViewType.REMOTE_VIEW, newWidth, newHeight)
      }
    }

  var waitingForOthersClickListener: ((InCallButtonType) -> Unit)? = null
  var whiteboardUpdateListener: ((WhiteboardUpdateAction) -> Unit)? = null

  var contactId: String? = null

  /**
   * Reports the presenter size while the share view is visible, and otherwise the remote video
   * view's current pixel size, which stays 0x0 until that view has been laid out.
   */
  val videoViewSize: Size
    get() {
      return if (binding.remoteShareView.visibility == VISIBLE) {
        binding.remoteShareView.presenterViewSize
      } else {
        return Size(binding.remoteVideoView.width, binding.remoteVideoView.height)
      }
    }

  /**
   * The child views get lambdas that read the listener fields at call time, so listeners assigned
   * after construction still receive whiteboard and waiting-panel clicks.
   */
  init {
    binding.remoteShareView.setWhiteboardUpdateCallback { whiteboardUpdateListener?.invoke(it) }
    binding.waitingForOthersView.clickListener = {
      waitingForOthersClickListener?.invoke(
        it
      )
    }
  }

  /**
   * The share view's render sink is unbound before it is bound again for callId, so each call
   * starts from a fresh binding. The hasVideo argument is always passed as true here.
   */
  fun updateRemoteShareRender(callId: String, shouldShowWhiteboard: Boolean) {
    binding.remoteShareView.unBindRenderSink()

    binding.remoteShareView.updateRenderSink(callId, true, shouldShowWhiteboard)
  }

  /**
   * Only Remote and RemoteShare entries are used; each goes to the matching view, and entries of
   * any other stream type are dropped.
   */
  fun updateDebugInfo(debugInfos: List<MediaDebugInfo>) {
    debugInfos.filter {
      it.streamType.isOneOf(
        MediaStreamType.Remote, MediaStreamType.RemoteShare
      )
    }.forEach {
      if (it.streamType == MediaStreamType.Remote) {
        binding.remoteVideoView.updateAnalysisInfo(it)
      } else if (it.streamType == MediaStreamType.RemoteShare) {
        binding.remoteShareView.updateAnalysisInfo(it)
      }
    }
  }

  /**
   * Skipped while the remote video view is hidden, so name-label settings are applied only to a
   * participant tile that is showing.
   */
  fun automaticallyHideNames(hideNameLabel: NameLabelHideInfo) {
    if (binding.remoteVideoView.visibility == VISIBLE) {
      binding.remoteVideoView.updateDisplayNameVisibility(hideNameLabel)
    }
  }

  fun updateImmersiveShareVideoPosition(rect: ImmersiveSharePositionRect) {
    binding.remoteShareView.updateImmersiveShareVideoPosition(rect)
  }

  fun updateImmersiveRenderSink(callId: String, hasVideo: Boolean, streamType: Int) {
    binding.remoteShareView.updateImmersiveRenderSink(callId, hasVideo, streamType)
  }

  /**
   * Returns false without showing anything unless a participant video is visible and the
   * reaction's sender equals contactId. For example, a reaction from "b" while "a" is shown
   * returns false.
   */
  fun showReaction(meetingReactionInfo: MeetingReactionInfo): Boolean {
    return if (binding.remoteVideoView.visibility == VISIBLE && contactId == meetingReactionInfo.senderId) {
      binding.remoteVideoView.showReaction(meetingReactionInfo)
    } else {
      false
    }
  }

  fun shareContentTypeChanged(type: ShareContentType, warnInfo: ShareStreamWarnInfo) {
    binding.remoteShareView.shareContentTypeChanged(type, warnInfo)
  }

  fun updateAnnotationShareCap(isEnabled: Boolean) {
    binding.remoteShareView.updateAnnotationShareCap(isEnabled)
  }

  fun updateEditWhiteboardCap(isEnabled: Boolean) {
    binding.remoteShareView.updateEditWhiteboardCap(isEnabled)
  }

  fun updateLayoutMargin(isFullScreen: Boolean, topMargin: Int) {
    binding.remoteShareView.updateViewMargins(isFullScreen, topMargin)
  }

  /**
   * contactId is cleared first, so no reaction matches after dismissal until a new item is shown.
   */
  fun dismissView() {
    contactId = null
    dismissRemoteVideoView()
    dismissRemoteShareVideoView()
  }

  /**
   * Chooses one view per item. A RemoteShare stream type, compared by enum ordinal, shows the
   * share view. A WaitingForOthers or InviteGuest no-media type shows the waiting panel, with the
   * invite option only for InviteGuest. Anything else shows the remote video view.
   */
  fun updateStageMainVideoLayout(
    callingViewModel: CallingViewModel,
    videoItem: VideoItemInfo,
    needShowWhiteboard: Boolean
  ) {
    visibility = VISIBLE
    val callId = callingViewModel.callId

    if (videoItem.streamType == MediaStreamType.RemoteShare.ordinal) {
      showRemoteShareVideoView(callId, videoItem, needShowWhiteboard)
    } else if (videoItem.noMediaItemType == NoMediaItemType.WaitingForOthers
      || videoItem.noMediaItemType == NoMediaItemType.InviteGuest
    ) {
      showWaitingForOthersView(
        videoItem.noMediaItemType == NoMediaItemType.InviteGuest,
        callingViewModel.supportRemindInvitee()
      )
    } else {
      // The current reaction sender is passed on so that a reaction from someone other than the
      // new participant is removed from the tile.
      val meetingReactionInfo: MeetingReactionInfo? = callingViewModel.reactionInfoData.value
      showRemoteVideoView(
        callId,
        meetingReactionInfo?.senderId,
        videoItem,
        NameLabelHideInfo(
          callingViewModel.mediaLayoutViewModel.isAutomaticallyHideNames,
          callingViewModel.isCallControlBarVisible.value ?: false
        )
      )

      // Only reached in the remote-video branch: an Unknown stream type hides the whole layout,
      // even though it was made visible at the top of this method.
      visibility = if (videoItem.streamType == MediaStreamType.Unknown.ordinal) {
        View.GONE
      } else {
        View.VISIBLE
      }
    }
  }

  fun updateWhiteboardContentView(needShow: Boolean, contentView: View) {
    binding.remoteShareView.updateWhiteboardContentView(needShow, contentView)
  }

  fun updateWhiteboardPolicyWarningView(result: WhiteboardPrecheckResult, isWhiteboardStarted: Boolean) {
    binding.remoteShareView.updateWhiteboardPolicyWarningView(result, isWhiteboardStarted)
  }

  /**
   * The listener is registered before the initial layout call, so any layout change that call
   * reports already reaches updateLayoutState. Equal mode starts in EqualLayout and everything
   * else starts in FullScreenLayout.
   */
  fun initialShareViewLayout(isInEqualMode: Boolean) {
    val layoutState =
      if (isInEqualMode) MediaStreamLayoutState.EqualLayout else MediaStreamLayoutState.FullScreenLayout

    binding.remoteShareView.setShareLayoutChangedListener {
      updateLayoutState()
    }

    binding.remoteShareView.initialShareViewLayout(true, layoutState)
  }

  fun switchLayout() {
    if (binding.remoteShareView.visibility == View.VISIBLE) {
      binding.remoteShareView.switchLayout()
    }
  }

  fun updateShareLayout(layoutState: MediaStreamLayoutState) {
    if (binding.remoteShareView.visibility == View.VISIBLE) {
      binding.remoteShareView.updateShareLayout(layoutState)
    }
  }

  /**
   * update the layout when the share layout state is changed.
   */
  private fun updateLayoutState() {
    if (binding.remoteShareView.visibility == View.VISIBLE) {
      val state = binding.remoteShareView.layoutState
      val margin = resources.getDimensionPixelSize(R.dimen.video_margin_edge)

      when (state) {
        MediaStreamLayoutState.EqualLayout -> {
          VideoLayoutUtils.equalMainLayout(this.parent as ConstraintLayout, this.id, margin)
        }
        MediaStreamLayoutState.FullScreenLayout -> {
          VideoLayoutUtils.dominantMainLayout(this.parent as ConstraintLayout, this.id)
        }
        MediaStreamLayoutState.OverlayLayout -> {
          val marginBottom = resources.getDimensionPixelSize(R.dimen.overlay_video_margin_bottom)
          if (binding.remoteShareView.isMinimizeView) {
            VideoLayoutUtils.toMinimizeView(
              this.parent as ConstraintLayout,
              this.id,
              margin, marginBottom
            )
          } else {
            VideoLayoutUtils.toOverlayView(
              this.parent as ConstraintLayout,
              this.id,
              binding.remoteShareView.widthHeightRatio,
              margin, marginBottom
            )
          }
        }
      }
    }
  }

  fun setUseOriginSize(useOriginSize: Boolean) {
    binding.remoteVideoView.setUseOriginSize(useOriginSize)
  }

  private fun showWaitingForOthersView(canInviteGuest: Boolean, canRemindInvitee: Boolean) {
    dismissRemoteShareVideoView()
    dismissRemoteVideoView()

    binding.waitingForOthersView.visibility = View.VISIBLE
    binding.waitingForOthersView.updateViewInfo(canInviteGuest, canRemindInvitee)
  }

  /**
   * Hides the other two views first, then shows and renders the participant. Every call keeps
   * a single layout-change listener registered, and it reports REMOTE_VIEW size only when width or
   * height differs from the previous layout. For example, a 100x50 to 120x50 change reports 120,
   * 50, while a move that keeps the size reports nothing.
   */
  private fun showRemoteVideoView(
    callId: String, reactionSender: String?, videoItem: VideoItemInfo,
    nameLabelHideInfo: NameLabelHideInfo
  ) {
    dismissWaitingForOthersView()
    dismissRemoteShareVideoView()

    contactId = videoItem.contactId

    binding.remoteVideoView.apply {
      visibility = VISIBLE
    }
    binding.remoteVideoView.updateView(videoItem, nameLabelHideInfo)
    binding.remoteVideoView.updateRenderSink(
      callId,
      videoItem.hasVideo, videoItem.streamType,
      false, videoItem.isMirrored
    )

    // A reaction is kept only when it came from the participant being shown.
    if (videoItem.contactId != reactionSender)
      binding.remoteVideoView.removeReaction()

    binding.remoteVideoView.removeOnLayoutChangeListener(remoteVideoLayoutChangeListener)
    binding.remoteVideoView.addOnLayoutChangeListener(remoteVideoLayoutChangeListener)
  }

  /**
   * Mirrors showRemoteVideoView for shares: the other views are hidden and contactId is set to the
   * sharer. The share view's background is cleared before rendering, and the item's debug info is
   * applied right away.
   */
  private fun showRemoteShareVideoView(
    callId: String,
    videoItem: VideoItemInfo,
    shouldShowWhiteboard: Boolean = false
  ) {
    dismissWaitingForOthersView()
    dismissRemoteVideoView()

    contactId = videoItem.contactId

    binding.remoteShareView.visibility = VISIBLE
    binding.remoteShareView.background = null
    binding.remoteShareView.updateRenderSink(callId, videoItem.hasVideo, shouldShowWhiteboard)
    binding.remoteShareView.updateAnalysisInfo(videoItem.debugInfo)
  }

  /**
   * Acts only while the share view is visible. Width and height of 0 make the view match its
   * constraints in ConstraintLayout, which lets the 16:9 dimension ratio decide the size.
   */
  fun updateShareLayoutForStagePhoneSync() {
    if (binding.remoteShareView.visibility == View.VISIBLE) {
      // reset the remote share view size for the dimension ratio
        val params = binding.remoteShareView.layoutParams
        params.height = 0.dp
        params.width = 0.dp
        binding.remoteShareView.layoutParams = params

        val constraintLayoutParams = binding.remoteShareView.layoutParams as LayoutParams
        constraintLayoutParams.dimensionRatio = "16:9"
    }
  }

  private fun addWhiteboardContentView(view: View) {
    binding.remoteShareView.addWhiteboardContentView(view)
  }

  private fun removeWhiteboardContentView() {
    binding.remoteShareView.removeWhiteboardContentView()
  }

  private fun showWhiteboardContentViewMaxmizeBtn(show: Boolean) {
    binding.remoteShareView.showWhiteboardContentViewMaxmizeBtn(show)
  }

  fun updateLoadingSpinner(show: Boolean) {
    binding.remoteShareView.updateLoadingSpinner(show)
  }

  /**
   * Hiding comes before each child's own dismissView call, in both dismiss helpers.
   */
  private fun dismissRemoteVideoView() {
    binding.remoteVideoView.visibility = View.GONE
    binding.remoteVideoView.dismissView()
  }

  private fun dismissRemoteShareVideoView() {
    binding.remoteShareView.visibility = View.GONE

    binding.remoteShareView.dismissView()
  }

  /**
   * The waiting panel has no teardown of its own; it is only hidden.
   */
  private fun dismissWaitingForOthersView() {
    binding.waitingForOthersView.visibility = View.GONE
  }
}
