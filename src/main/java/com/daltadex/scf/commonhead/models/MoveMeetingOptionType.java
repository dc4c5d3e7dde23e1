/*
 * The kinds of move meeting option type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MoveMeetingOptionType {
    MoveMeetingOn,
    ChooseEveryTime,
    MoveMeetingOff
}
