/*
 * The kinds of dnd option that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum DndOption {
    Off,
    Custom,
    Minutes30,
    Hours1,
    Hours2,
    Hours4,
    Hours8,
    Hours12,
    Hours24,
    Days7,
    Days14
}
