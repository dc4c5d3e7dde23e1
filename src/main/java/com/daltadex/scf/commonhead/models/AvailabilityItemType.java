/*
 * The kinds of availability item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AvailabilityItemType {
    Busy,
    Dnd,
    Away
}
