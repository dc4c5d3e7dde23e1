/*
 * One tile of the call's video layout, as the core's media layout gives it: whose stream it is
 * (contactId, displayName), its stream type (a MediaStreamType ordinal), or the kind of panel shown
 * where no one's media is (waiting for others, inviting guests), whether it has video and is
 * mirrored, its debug info and the name label the stage draws (nameLabelInfo).
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import com.daltadex.scf.commonhead.models.LabelWithIcon
import com.daltadex.scf.commonhead.models.MediaDebugInfo
import com.daltadex.scf.commonhead.models.MediaStreamItemInfo
import com.daltadex.scf.commonhead.models.MediaStreamType
import com.daltadex.scf.commonhead.models.NoMediaItemType
import com.daltadex.scf.commonhead.models.ParticipantAudioState
import com.daltadex.scf.commonhead.models.PipItemType
import com.daltadex.scf.commonhead.models.StageNameLabelType

data class VideoItemInfo(
    val contactId: String = "",
    val displayName: String = "",
    val streamType: Int = MediaStreamType.Unknown.ordinal,
    val noMediaItemType: NoMediaItemType? = null,
    val hasVideo: Boolean = false,
    val isMirrored: Boolean = false,
    val debugInfo: MediaDebugInfo = MediaDebugInfo(),
    val labelWithIcon: LabelWithIcon = LabelWithIcon(),
    val nameLabelInfo: StageNameLabelInfo = StageNameLabelInfo(),
    val audioState: ParticipantAudioState = ParticipantAudioState.None,
    val isActiveSpeaker: Boolean = false,
    val isSharing: Boolean = false,
    val isStepAway: Boolean = false,
    val signLanguageIndicator: SignLanguageIndicatorType = SignLanguageIndicatorType.None,
    val pronouns: String = ""
) {
    companion object {
        /** The tile of the core's media [item]: a share, a panel where no one's media is, or a participant's video. */
        fun of(item: MediaStreamItemInfo): VideoItemInfo = VideoItemInfo(
            contactId = item.contactId,
            displayName = item.displayName,
            streamType = when {
                item.type == PipItemType.RemoteShare -> MediaStreamType.RemoteShare.ordinal
                item.contactId.isEmpty() -> MediaStreamType.Unknown.ordinal
                else -> MediaStreamType.Remote.ordinal
            },
            noMediaItemType = item.noMediaItemType,
            hasVideo = item.renderInfoList.any { it.hasVideo },
            debugInfo = MediaDebugInfo().apply {
                streamType = if (item.type == PipItemType.RemoteShare) MediaStreamType.RemoteShare else MediaStreamType.Remote
            },
        )
    }
}

/** The stage's own name label of a tile: its text and icon, its kind, when it hides, and its colour. */
data class StageNameLabelInfo(
    val displayName: String = "",
    val labelWithIcon: LabelWithIcon = LabelWithIcon(),
    val type: StageNameLabelType = StageNameLabelType.None,
    val hideControlType: NameLabelHideControlType = NameLabelHideControlType.AutoHide,
    val color: String = ""
)
