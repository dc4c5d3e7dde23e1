/*
 * The kinds of app display context that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AppDisplayContext {
    MeetingStandaloneWindow
}
