/*
 * Which calls a call history list shows: all of them, the missed ones, or voicemails.
 */
package com.daltadex.scf.commonhead.models;

public enum CallHistoryFilterType {
    All,
    Missed,
    Voicemail
}
