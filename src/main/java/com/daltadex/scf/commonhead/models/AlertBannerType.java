/*
 * The kinds of alert banner type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AlertBannerType {
    Announcement,
    Success,
    Warning,
    Error,
    General
}
