/*
 * One context-menu entry: what it does, whether it shows and can be picked, and the alert that
 * confirms it.
 */
package com.daltadex.scf.commonhead.models;

public class ContextMenuItem {
    public ContextMenuItemType type = ContextMenuItemType.Chat;
    public String title = "";
    public boolean requiresConfirmation;
    public MessageAlert alert = new MessageAlert();
    public boolean isEnabled = true;
    public boolean isVisible = true;

    public ContextMenuItem() {
    }
}
