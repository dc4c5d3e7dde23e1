/*
 * How long "do not disturb" lasts: off, a preset period, or a custom end the user picks.
 */
package com.daltadex.scf.commonhead.models;

public enum DndOption {
    Off,
    Minutes30,
    Hours1,
    Hours2,
    Hours4,
    Hours8,
    Hours12,
    Hours24,
    Days7,
    Days14,
    Custom,
}
