/*
 * The kinds of calling hub tab type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallingHubTabType {
    All,
    Missed,
    Recordings
}
