/*
 * What the core's whiteboard picker of a meeting shows: the picker window's title, its head (the
 * tabs of boards it offers) and the alert banner over the list (a title and a description the user
 * may dismiss).
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class WhiteboardPickerInfo {
    public String pickerWindowTitle = "";
    public HeadInfo headInfo = new HeadInfo();
    public AlertBannerInfo pickerAlertBannerInfo = new AlertBannerInfo();

    /** The picker's head: the tabs of boards it offers. */
    public static class HeadInfo {
        public ArrayList<WhiteboardTab> tabButtons = new ArrayList<>();
    }

    /** The banner over the list; nothing shows while its title and description are empty. */
    public static class AlertBannerInfo {
        public String title = "";
        public String description = "";
    }
}
