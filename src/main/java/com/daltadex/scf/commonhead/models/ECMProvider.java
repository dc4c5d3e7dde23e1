/*
 * The kinds of ecmprovider that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ECMProvider {
    Box,
    OneDrive,
    SharePoint,
    GoogleDrive
}
