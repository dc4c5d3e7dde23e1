/*
 * The kinds of device scene origin that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum DeviceSceneOrigin {
    WhiteboardHub
}
