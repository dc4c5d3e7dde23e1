/*
 * Which per-user yes/no setting a BooleanSaveValue writes in the core.
 */
package com.daltadex.scf.commonhead.models;

public enum BooleanSaveType {
    Unknown,
    ShareYourStatus,
    MuteAudio,
    SelfVideo,
}
