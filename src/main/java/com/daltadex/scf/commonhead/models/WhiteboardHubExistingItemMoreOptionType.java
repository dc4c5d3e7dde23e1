/*
 * The kinds of whiteboard hub existing item more option type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WhiteboardHubExistingItemMoreOptionType {
    OpenWhiteboard,
    Separator,
    ReloadPreview,
    RenameWhiteboard,
    DeleteWhiteboard,
    OpenOnDevice,
    CloseOnDevice,
    ShareToPeople,
    Unknow
}
