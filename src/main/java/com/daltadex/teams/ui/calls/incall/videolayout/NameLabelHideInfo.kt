/*
 * What decides whether a video tile's name label shows: the user's setting to hide names
 * automatically and whether the call control bar is showing; the stage label's own hide control;
 * and whether a tile takes its name and icon from the stage's name label (isStageNameLabelStyle).
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import com.daltadex.scf.commonhead.models.StageNameLabelType

data class NameLabelHideInfo(
    val isAutomaticallyHideNames: Boolean = false,
    val isCallControlBarVisible: Boolean = false
)

enum class NameLabelHideControlType {
    AutoHide,
    AlwaysVisible,
    AlwaysHidden
}

/** The sign-language interpreter mark a tile may carry. */
enum class SignLanguageIndicatorType {
    None
}

/** A tile whose stage gives a name label of its own kind shows that label's name and icon. */
fun isStageNameLabelStyle(videoItemInfo: VideoItemInfo): Boolean =
    videoItemInfo.nameLabelInfo.type != StageNameLabelType.None
