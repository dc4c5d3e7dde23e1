/*
 * Lists media banner kinds, with None for showing no banner.
 */
package com.daltadex.scf.commonhead.models;

public enum MediaBannerType {
    None,
    StepAway,
    Webcast,
    PracticeSession,
}
