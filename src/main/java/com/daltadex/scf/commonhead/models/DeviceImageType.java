/*
 * The kinds of device image type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum DeviceImageType {
    WebexBoard,
    DeskPro
}
