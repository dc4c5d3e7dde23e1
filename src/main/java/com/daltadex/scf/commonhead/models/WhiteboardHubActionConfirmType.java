/*
 * The kinds of whiteboard hub action confirm type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WhiteboardHubActionConfirmType {
    DeviceNotPaired,
    ShareToPeople,
    RenameBoard
}
