/*
 * Collects what an avatar name label needs to render: the name, the icon label, the audio state
 * and the status flags, built from a VideoItemInfo plus hide settings. showName decides visibility
 * from the label type, the hide control and whether the call control bar is showing. The secondary
 * constructor takes the name and icon from the stage name label info when isStageNameLabelStyle
 * reports true for the item, and from the item itself otherwise.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import androidx.compose.ui.unit.Dp

import com.daltadex.scf.commonhead.models.LabelWithIcon
import com.daltadex.scf.commonhead.models.ParticipantAudioState
import com.daltadex.scf.commonhead.models.StageNameLabelType

data class VideoAvatarNameLabelData(
    val displayName: String = "",
    var labelWithIcon: LabelWithIcon = LabelWithIcon(),
    var audioState: ParticipantAudioState = ParticipantAudioState.None,

    val nameLabelHideInfo: NameLabelHideInfo = NameLabelHideInfo(),
    var isActiveSpeaker: Boolean = false,
    var isSharing: Boolean = false,
    var hasVideo: Boolean = false,
    var isLocalHold: Boolean = false,
    var isStepAway: Boolean = false,
    var signLanguageIndicator: SignLanguageIndicatorType = SignLanguageIndicatorType.None,
    var pronouns: String = "",
    var maxAvatarSize: Dp = VideoStreamLayout.MAX_VIDEO_VIEW_AVATAR_SIZE,
    var nameLabelType: StageNameLabelType = StageNameLabelType.None,
    var hideControlType: NameLabelHideControlType = NameLabelHideControlType.AutoHide,
    var color: String = "",
    val hideNameLabel: Boolean = false
) {
    /**
     * With no stage label type, the name shows for the active speaker, when automatic hiding is
     * off, or while the control bar is visible; for example, a non-speaker with auto-hide on and
     * the bar hidden gets false. Otherwise AlwaysVisible shows the name, AutoHide follows the bar,
     * and any other hide control hides it.
     */
    val showName: Boolean
        get() {
            return if (nameLabelType == StageNameLabelType.None) {
                (isActiveSpeaker || !nameLabelHideInfo.isAutomaticallyHideNames ||
                    nameLabelHideInfo.isCallControlBarVisible)
            } else {
                hideControlType == NameLabelHideControlType.AlwaysVisible ||
                    ((hideControlType == NameLabelHideControlType.AutoHide) &&
                        nameLabelHideInfo.isCallControlBarVisible)
            }
        }

    /**
     * The type, the hide control and the color always come from nameLabelInfo, whichever style
     * supplies the name and icon, while isLocalHold and hideNameLabel come from the caller.
     */
    constructor(
        videoItemInfo: VideoItemInfo,
        nameLabelHideInfo: NameLabelHideInfo,
        isLocalHold: Boolean,
        hideNameLabel: Boolean,
    ) : this(
        displayName = if (isStageNameLabelStyle(videoItemInfo)) {
            videoItemInfo.nameLabelInfo.displayName
        } else {
            videoItemInfo.displayName
        },
        labelWithIcon = if (isStageNameLabelStyle(videoItemInfo)) {
            videoItemInfo.nameLabelInfo.labelWithIcon
        } else {
            videoItemInfo.labelWithIcon
        },
        audioState = videoItemInfo.audioState,
        nameLabelHideInfo = nameLabelHideInfo,
        isActiveSpeaker = videoItemInfo.isActiveSpeaker,
        isSharing = videoItemInfo.isSharing,
        hasVideo = videoItemInfo.hasVideo,
        isLocalHold = isLocalHold,
        isStepAway = videoItemInfo.isStepAway,
        signLanguageIndicator = videoItemInfo.signLanguageIndicator,
        pronouns = videoItemInfo.pronouns,
        nameLabelType = videoItemInfo.nameLabelInfo.type,
        hideControlType = videoItemInfo.nameLabelInfo.hideControlType,
        color = videoItemInfo.nameLabelInfo.color,
        hideNameLabel = hideNameLabel
    )
}
