/*
 * Lists coach-mark kinds for the media layout; FTE entries are listed separately.
 */
package com.daltadex.scf.commonhead.models;

public enum MediaLayoutCoachMarkType {
    LocalVideo,
    ResizeFilmstrip,

    DeviceLayoutFTE,
    CropLocalVideoFTE,
}
