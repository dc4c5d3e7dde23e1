/*
 * The kinds of row the general settings screen shows, as the core names them: navigation rows
 * (landing screen, theme, message translation), switch rows and Unknown for a kind the app does
 * not know.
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
    Unknown,
}
