/*
 * Draws the in-call status strip: a single text label followed by a row of indicator icons for
 * media quality, mute, recording, live stream, lock, saved transcript and AI assistant. The label
 * can show quality, presenter or whiteboard text. All three strings are cached in fields, and each
 * update method chooses which one to show and falls back to the others when its own is empty. The
 * isToolbarVisible flag decides whether a non-empty label is shown at all. After the label
 * changes, updateStatusContainerBackground paints an overlay behind the strip only while the label
 * is visible. Tapping some icons opens a popup with detail text, and updates and detaching dismiss
 * it.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.CallControlButton
import com.daltadex.scf.commonhead.models.CallIndicatorsListItem
import com.daltadex.scf.commonhead.models.CallNotification
import com.daltadex.scf.commonhead.models.CallNotificationType
import com.daltadex.scf.commonhead.models.CallRecordingState
import com.daltadex.scf.commonhead.models.CallingHealthInfo
import com.daltadex.scf.commonhead.models.CallingHealthInfoType
import com.daltadex.scf.commonhead.models.Control
import com.daltadex.scf.commonhead.models.LiveStreamingState
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.databinding.CallStatusIndicatorLayoutBinding
import com.daltadex.teams.util.updateLiveStreamState
import com.daltadex.teams.util.updateRecordingState
import com.daltadex.teams.util.updateWebcastState
import com.daltadex.teams.wrapper.R.string

class StatusIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    /**
     * Inflated in init with this view as the parent, so the layout's children become direct
     * children of this LinearLayout.
     */
    private val binding: CallStatusIndicatorLayoutBinding
    
    /**
     * Holds only the most recently shown popup, which is the one that the update methods and
     * onDetachedFromWindow dismiss.
     */
    private var indicatorPopupWindow: PopupWindow? = null
    /**
     * Text that the label shows for quality. The health-info overload fills it with the badge
     * label, while the notification overload fills it with the message.
     */
    private var qualityInfoText = ""
    /**
     * Detail text that the media quality icon's popup shows, read at tap time.
     */
    private var qualityInfo = ""
    private var presenterInfoText = ""
    private var whiteBoardInfoText = ""
    /**
     * Runs the delayed return from quality text to presenter or whiteboard text, and
     * onDetachedFromWindow clears it.
     */
    private val hidePresenterInfoHandler = Handler(Looper.getMainLooper())
    private var aiAssistantIndicatorItem: CallIndicatorsListItem? = null
    /**
     * While this is false, the update methods keep the label GONE but still store and set its
     * text, so updateToolBarVisible(true) can show it again.
     */
    private var isToolbarVisible = true
    
    init {
        binding = CallStatusIndicatorLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Click listeners are attached once here, so the accessibility check runs only at
        // construction.
        setContainerOnClickListener()
    }
    
    /**
     * Any type other than None shows the badge label at once. None clears both quality fields and
     * falls back to presenter text, then whiteboard text, and otherwise hides the label.
     */
    fun updateQualityInfo(callingHealthInfo: CallingHealthInfo) {
        if (callingHealthInfo.healthInfoType != CallingHealthInfoType.None ) {
            qualityInfo = callingHealthInfo.notification
            qualityInfoText = callingHealthInfo.badgeLable
            
            if (isToolbarVisible) {
                binding.infoText.visibility = View.VISIBLE
            } else {
                binding.infoText.visibility = View.GONE
            }
            binding.infoText.text = qualityInfoText
            
            // The badge only briefly covers presenter or whiteboard text. For example, with
            // presenter text set, the badge shows for 2000 ms and then the presenter text returns.
            // The delayed block changes only the text, not the visibility, and does nothing once
            // the view is detached.
            if (presenterInfoText.isNotEmpty() || whiteBoardInfoText.isNotEmpty()) {
                hidePresenterInfoHandler.postDelayed({
                    if (isAttachedToWindow) {
                        if (presenterInfoText.isNotEmpty()) {
                            binding.infoText.text = presenterInfoText
                        } else if (whiteBoardInfoText.isNotEmpty()) {
                            binding.infoText.text = whiteBoardInfoText
                        }
                    }
                }, 2000)
            }
        } else {
            qualityInfoText = ""
            qualityInfo = ""
            if (presenterInfoText.isNotEmpty()) {
                binding.infoText.text = presenterInfoText
                if (isToolbarVisible) {
                    binding.infoText.visibility = View.VISIBLE
                } else {
                    binding.infoText.visibility = View.GONE
                }
            } else if (whiteBoardInfoText.isNotEmpty()) {
                binding.infoText.text = whiteBoardInfoText
                if (isToolbarVisible) {
                    binding.infoText.visibility = View.VISIBLE
                } else {
                    binding.infoText.visibility = View.GONE
                }
            } else {
                binding.infoText.text = ""
                binding.infoText.visibility = View.GONE
            }
        }
        // Dismissed on every call so that a popup still open from an earlier tap is closed.
        indicatorPopupWindow?.dismiss()
        updateStatusContainerBackground()
    }
    
    /**
     * Shows the title in the label and keeps it as the popup detail, while the message goes into
     * qualityInfoText, where updateToolBarVisible and the fallbacks treat it as content. This
     * overload shows the label only while isToolbarVisible and ignores presenter and whiteboard
     * text.
     */
    fun updateQualityInfo(callNotification: CallNotification) {
        
        if (callNotification.title.isNotEmpty()) {
            qualityInfo = callNotification.title
            qualityInfoText = callNotification.message
    
            binding.infoText.visibility = if (isToolbarVisible) View.VISIBLE else View.GONE
            binding.infoText.text = callNotification.title
        } else {
            qualityInfo = ""
            qualityInfoText = ""
            binding.infoText.visibility = View.GONE
    
            indicatorPopupWindow?.dismiss()
            
        }
        
        // Only a titled hand-over-in-progress notification shows the quality icon, and it uses the
        // poor drawable. Every other notification hides the icon.
        if (callNotification.title.isNotEmpty() && callNotification.notificationType == CallNotificationType.CallHandOverInProgress) {
            binding.mediaQualityIndicatorIcon.setImageResource(R.drawable.ic_media_quality_poor_filled)
            binding.mediaQualityIndicatorIcon.visibility = View.VISIBLE
        } else {
            binding.mediaQualityIndicatorIcon.visibility = View.GONE
        }
        updateStatusContainerBackground()
    }
    
    /**
     * contentDescription also serves as a record of the last notification applied, so the drawable
     * is only replaced when the notification text changes. Two calls with the same text but
     * different types keep the first icon. The icon is made visible even for None, which uses the
     * good drawable.
     */
    fun updateMediaQualityIndicator(callingHealthInfo: CallingHealthInfo) {
        binding.mediaQualityIndicatorIcon.visibility = View.VISIBLE
        if (binding.mediaQualityIndicatorIcon.contentDescription != callingHealthInfo.notification) {
            binding.mediaQualityIndicatorIcon.setImageResource(
                when (callingHealthInfo.healthInfoType) {
                    CallingHealthInfoType.None -> R.drawable.ic_media_quality_good_filled
                    CallingHealthInfoType.NetworkLost -> R.drawable.ic_media_quality_poor_filled
                    else -> R.drawable.ic_media_quality_unstable_filled
                }
            )
            binding.mediaQualityIndicatorIcon.contentDescription = callingHealthInfo.notification
        }
    }
    
    /**
     * True only when the label is VISIBLE and has non-empty text. updateStatusContainerBackground
     * relies on it.
     */
    fun isTextVisible(): Boolean {
        return binding.infoText.visibility == View.VISIBLE && binding.infoText.text?.isNotEmpty() == true
    }
    
    fun updateToolBarVisible(isVisible: Boolean) {
        isToolbarVisible = isVisible
        // The label is shown if any cached source is non-empty, whichever text the label currently
        // holds.
        binding.infoText.visibility = if (isVisible && (qualityInfoText.isNotEmpty() || presenterInfoText.isNotEmpty() || whiteBoardInfoText.isNotEmpty())) {
            View.VISIBLE
        } else {
            View.GONE
        }
        updateStatusContainerBackground()
    }
    
    fun updateAudioMutedIndicator(isCallControlBarVisible: Boolean, audioMutedButton: CallControlButton?) {
        // Show the muted indicator only while the call control bar is hidden
        val showAudioMutedIndicator = isEnabled && audioMutedButton is Control && !audioMutedButton.isHidden
            && audioMutedButton is Button && audioMutedButton.buttonState == ButtonState.On && !isCallControlBarVisible
    
        binding.microphoneMutedIcon.visibility = if (showAudioMutedIndicator) View.VISIBLE else View.GONE
    }
    
    fun updateRecordingIndicator(callRecordingState: CallRecordingState) {
            binding.meetingRecorderIcon.updateRecordingState(callRecordingState)
    }
    
    fun updateLiveStreamIndicator(liveStreamingState: LiveStreamingState) {
        binding.meetingLivestreamIcon.updateLiveStreamState(liveStreamingState)
    }
    
    fun updateWebcastIndicator(started: Boolean) {
        binding.meetingLivestreamIcon.updateWebcastState(started)
    }
    
    fun updateMeetingLockIndicator(showLockedIndicator: Boolean) {
        binding.meetingLockIcon.visibility = if (showLockedIndicator) View.VISIBLE else View.GONE
    }
    
    fun updateSaveTranscriptIndicator(showSaveTranscriptIndicator: Boolean) {
        binding.saveTranscriptIcon.visibility = if (showSaveTranscriptIndicator) View.VISIBLE else View.GONE
    }
    
    /**
     * Hiding leaves the previous text in place, and it is only replaced when showing.
     */
    fun updateAnalysisInfo(analysisInfo: StringBuilder, isShowingAnalysisInfo: Boolean) {
        binding.analysisInfo.visibility = if (isShowingAnalysisInfo) View.VISIBLE else View.GONE
    
        if (isShowingAnalysisInfo) {
            binding.analysisInfo.text = analysisInfo
        }
    }
    
    fun updateAiAssistantItem(item: CallIndicatorsListItem) {
        // The new primary text is read when the icon is next tapped. Dismissing the popup here
        // closes any popup that still shows the old text.
        aiAssistantIndicatorItem = item
        indicatorPopupWindow?.dismiss()
    }
    
    fun updateAiAssistantIcon(showIcon: Boolean) {
        binding.aiAssistantIcon.visibility = if (showIcon) View.VISIBLE else View.GONE
        indicatorPopupWindow?.dismiss()
    }
    
    private fun updateStatusContainerBackground() {
        // Only a visible label with text gets the overlay colour. When only icons are visible, the
        // background is removed.
        background = if (isTextVisible()) {
            AppCompatResources.getDrawable(context, R.color.theme_overlay_primary_normal_ldt)
        } else {
            null
        }
    }
    
    /**
     * Whiteboard text comes first here. When it is empty, the label falls back to presenter text,
     * then quality text, and otherwise hides.
     */
    fun updateWhiteBoardInfo(whiteBoardInfo: String) {
        whiteBoardInfoText = whiteBoardInfo
    
        if (whiteBoardInfoText.isNotEmpty()) {
            binding.infoText.text = whiteBoardInfoText
            binding.infoText.visibility = if (isToolbarVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            if (presenterInfoText.isNotEmpty()) {
                binding.infoText.text = presenterInfoText
                binding.infoText.visibility = if (isToolbarVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else if (qualityInfoText.isNotEmpty()) {
                binding.infoText.text = qualityInfoText
                binding.infoText.visibility = if (isToolbarVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                binding.infoText.text = ""
                binding.infoText.visibility = View.GONE
            }
        }
    
        binding.infoText.requestLayout()
        updateStatusContainerBackground()
    }
    
    /**
     * Presenter text comes first here. When it is empty, the label falls back to whiteboard text,
     * then quality text, and otherwise hides.
     */
    fun updatePresenterInfo(presenterInfo: String) {
        presenterInfoText = presenterInfo
    
        if (presenterInfoText.isNotEmpty()) {
            binding.infoText.text = presenterInfoText
            binding.infoText.visibility = if (isToolbarVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            if (whiteBoardInfoText.isNotEmpty()) {
                binding.infoText.text = whiteBoardInfoText
                binding.infoText.visibility = if (isToolbarVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else if (qualityInfoText.isNotEmpty()) {
                binding.infoText.text = qualityInfoText
                binding.infoText.visibility = if (isToolbarVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                binding.infoText.text = ""
                binding.infoText.visibility = View.GONE
            }
        }
        
        binding.infoText.requestLayout()
        updateStatusContainerBackground()
    }
    
    /**
     * Clears quality state, hides the quality icon and recomputes the background, but does not
     * dismiss the popup.
     */
    fun hideQualityInfo() {
        binding.mediaQualityIndicatorIcon.visibility = View.GONE
        qualityInfo = ""
        qualityInfoText = ""
        if (presenterInfoText.isNotEmpty()) {
            binding.infoText.text = presenterInfoText
            binding.infoText.visibility = if (isToolbarVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else if (whiteBoardInfoText.isNotEmpty()) {
            binding.infoText.text = whiteBoardInfoText
            binding.infoText.visibility = if (isToolbarVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            binding.infoText.text = ""
            binding.infoText.visibility = View.GONE
        }
        
        binding.infoText.requestLayout()
        updateStatusContainerBackground()
    }
    
    private fun setContainerOnClickListener() {
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            //don't add onclick listeners when in accessibility mode
            return
        }
        // Each listener reads its field when the icon is tapped, so the popup shows the value
        // current at that moment.
        binding.mediaQualityIndicatorIcon.setOnClickListener { v ->
            showIndicatorPopupWindow(v, qualityInfo)
        }
        binding.saveTranscriptIcon.setOnClickListener { v: View ->
            showIndicatorPopupWindow(v, context.getString(string.LS_CCIndicatorWithSaveTranscription))
        }
        binding.aiAssistantIcon.setOnClickListener { v: View ->
            showIndicatorPopupWindow(v, aiAssistantIndicatorItem?.itemPrimaryText)
        }
    }
    
    private fun showIndicatorPopupWindow(v: View, text: String?) {
        // Null or empty text opens no popup, so tapping the quality icon with no quality info does
        // nothing.
        if (!TextUtils.isEmpty(text)) {
            val popUpView: View = LayoutInflater.from(context).inflate(R.layout.quality_indicator_details, null, false)
            val detailInfo = popUpView.findViewById<TextView>(R.id.details_info)
            detailInfo.text = text
            // A new popup is built on each tap and replaces the stored reference. The true
            // argument makes it focusable.
            indicatorPopupWindow = PopupWindow(popUpView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = false
            }
            indicatorPopupWindow?.showAsDropDown(v)
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    
        // Passing null removes every pending delayed callback, so no label update runs after
        // detach, and the popup is dismissed so it does not outlive its anchor view.
        hidePresenterInfoHandler.removeCallbacksAndMessages(null)
        indicatorPopupWindow?.dismiss()
    }
    
}
