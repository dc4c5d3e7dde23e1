/*
 * The kinds of call notification type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallNotificationType {
    CallHandOverInProgress
}
