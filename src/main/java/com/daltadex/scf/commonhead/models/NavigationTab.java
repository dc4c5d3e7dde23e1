/*
 * What the core tells the app about one main tab: its type, whether it shows an unread badge and
 * with which count, and whether it shows a warning indicator (and the WMI one). A new instance
 * shows nothing.
 */
package com.daltadex.scf.commonhead.models;

public class NavigationTab {
    public NavigationTabType type;

    public boolean showBadge;

    public long badgeNumber;

    public boolean showWarningIndicator;

    public boolean showWMIIndicator;

    public NavigationTab() {
        this(NavigationTabType.Messaging);
    }

    public NavigationTab(NavigationTabType type) {
        this.type = type;
    }
}
