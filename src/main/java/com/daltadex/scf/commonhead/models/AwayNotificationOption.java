/*
 * The kinds of away notification option that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AwayNotificationOption {
    Off,
    Always,
    Scheduled
}
