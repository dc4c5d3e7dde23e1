/*
 * The kinds of custom status duration preset that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CustomStatusDurationPreset {
    Custom
}
