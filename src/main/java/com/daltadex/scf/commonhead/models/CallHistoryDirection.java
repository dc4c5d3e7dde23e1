/*
 * Whether a call in the call history came in or went out.
 */
package com.daltadex.scf.commonhead.models;

public enum CallHistoryDirection {
    Incoming,
    Outgoing
}
