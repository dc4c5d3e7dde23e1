/*
 * The kinds of message box alert button option that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessageBoxAlertButtonOption {
    ShowAlert
}
