/*
 * The kinds of unjoined team space state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum UnjoinedTeamSpaceState {
    Locked,
    LockedJoinable,
    LockedNoModerators,
    Joinable
}
