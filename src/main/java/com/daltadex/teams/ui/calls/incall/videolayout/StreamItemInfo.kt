/*
 * Holds one stream's video flags and optional frame properties, and converts them into the shared
 * layout model's StreamBaseInfo by copying the frame size and turning each region of interest into
 * a rectangle built from an origin and a size.
 */
package com.daltadex.teams.ui.calls.incall.videolayout

import com.daltadex.scf.VideoFrameProperty
import com.daltadex.scf.VideoFrameRoiInfo
import com.daltadex.scf.commonhead.models.LayoutPoint
import com.daltadex.scf.commonhead.models.LayoutRect
import com.daltadex.scf.commonhead.models.LayoutSize
import com.daltadex.scf.commonhead.models.StreamBaseInfo

data class StreamItemInfo(
    var hasVideo: Boolean,
    var isSelfVideo: Boolean,
    var frameInfo: VideoFrameProperty?,
) {
    override fun toString(): String {
        return "hasVideo:$hasVideo, isSelfVideo:$isSelfVideo, frameInfo:$frameInfo"
    }

    fun toStreamBaseInfo() = StreamBaseInfo().also {
        it.hasVideo = hasVideo
        it.isSelfVideo = isSelfVideo
        // Without frame info, width, height and rois keep whatever defaults the new StreamBaseInfo
        // has.
        frameInfo?.let { frameInfo ->
            it.width = frameInfo.frameWidth
            it.height = frameInfo.frameHeight
            // Each roi keeps its order, so x=10, y=20, width=100, height=50 becomes origin (10,20)
            // with size 100x50.
            it.rois = frameInfo.roiInfos.map { roi: VideoFrameRoiInfo ->
                LayoutRect().apply {
                    origin = LayoutPoint().apply {
                        x = roi.x
                        y = roi.y
                    }
                    size = LayoutSize().apply {
                        width = roi.width
                        height = roi.height
                    }
                }
            }
        }
    }
}
