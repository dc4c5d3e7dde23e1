/*
 * Null-tolerant helpers over common head models: a null Control counts as hidden, a null Button as
 * not on, and a stream item without render info gets a default.
 */
package com.daltadex.scf.extensions

import com.daltadex.scf.commonhead.models.Button
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.Control
import com.daltadex.scf.commonhead.models.MediaStreamItemInfo
import com.daltadex.scf.commonhead.models.MediaStreamType
import com.daltadex.scf.commonhead.models.PipItemType
import com.daltadex.scf.commonhead.models.VideoRenderInfo

val Control?.isVisible
    get() = (this != null) && (!this.isHidden)

val Button?.isOn
    get() = (this?.buttonState == ButtonState.On)

val MediaStreamItemInfo.renderInfo: com.daltadex.scf.commonhead.models.VideoRenderInfo
    get() {
        val renderInfo = renderInfoList.firstOrNull()
        // Share and whiteboard items fall back to a video-bearing entry keyed by the RemoteShare
        // ordinal, and other items get renderId -1.
        return renderInfo ?: if (type == PipItemType.RemoteShare || type == PipItemType.Whiteboard) {
            VideoRenderInfo().apply {
                hasVideo = true
                renderId = MediaStreamType.RemoteShare.ordinal
            }
        } else {
            VideoRenderInfo().apply {
                renderId = -1
            }
        }
    }
