/*
 * The kinds of general preference item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum GeneralPreferenceItemType {
    LandingScreen,
    AllowMessageTranslation,
    Theme,
    EnableNativeContactsIntegration,
    InAppUpdate,
    OpenWebLinks,
    ShareYourStatus,
    SendReducedFileSize,
    Unknown
}
