/*
 * The kinds of custom status duration preset that the core reports: how long a status stays before
 * it clears (Custom: until a picked moment).
 */
package com.daltadex.scf.commonhead.models;

public enum CustomStatusDurationPreset {
    DoNotClear,
    Minutes30,
    Hours1,
    Hours4,
    Today,
    ThisWeek,
    Custom
}
