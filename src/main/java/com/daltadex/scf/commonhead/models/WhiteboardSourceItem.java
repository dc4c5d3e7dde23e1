/*
 * One board of the core's whiteboard list of a meeting: its id, its name and second line, and what
 * its more button says to accessibility.
 */
package com.daltadex.scf.commonhead.models;

public class WhiteboardSourceItem {
    public WhiteboardHubItemID identityData = new WhiteboardHubItemID();
    public String primaryLabel = "";
    public String secondaryLabel = "";
    public String moreOptionAccessibilityContent = "";
}
