/*
 * The warning the paired-device screen shows when an administrator changed the pairing settings.
 */
package com.daltadex.scf.commonhead.models;

public class AdminSettingsModifiedWarningInfo {
    public Label warningText = new Label();
}
