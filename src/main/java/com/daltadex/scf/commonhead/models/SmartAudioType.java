/*
 * The kinds of smart audio type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SmartAudioType {
    External
}
