/*
 * The kinds of audio video join option type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AudioVideoJoinOptionType {
    UseLastOption,
    UseDefaultOption
}
