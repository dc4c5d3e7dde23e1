/*
 * The core's answer when it lists the boards of a meeting: whether the list could be had, the
 * boards, and the extra title and text to show when there are none.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class WhiteboardsUpdateResult {
    public boolean success = true;
    public ArrayList<WhiteboardSourceItem> items = new ArrayList<>();
    public String additionMobileInfoTitle = "";
    public String additionMobileInfoContent = "";
}
