/*
 * The kinds of away duration option that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AwayDurationOption {
    Indefinite,
    OneDay,
    OneWeek,
    Custom
}
