/*
 * The kinds of content type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ContentType {
    ECMOneDriveForBusiness,
    ECMOneDrivePersonal,
    ECMSharepoint,
    ECMGoogleDrive,
    ECMBox
}
