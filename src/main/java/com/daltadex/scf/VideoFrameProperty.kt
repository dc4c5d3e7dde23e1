/*
 * Carries a frame's size and ROI list, printed as "frame:(w, h), roiInfos".
 */
package com.daltadex.scf

data class VideoFrameProperty constructor(val frameWidth: Int, val frameHeight: Int, val roiInfos: List<VideoFrameRoiInfo>) {

    override fun toString(): String {
        return "frame:($frameWidth, $frameHeight), $roiInfos"
    }
}
