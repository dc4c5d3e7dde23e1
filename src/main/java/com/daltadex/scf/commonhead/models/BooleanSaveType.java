/*
 * The kinds of boolean save type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum BooleanSaveType {
    ShareYourStatus,
    Unknown,
    MuteAudio,
    SelfVideo
}
