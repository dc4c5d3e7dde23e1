/*
 * The kinds of smart audio item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SmartAudioItemType {
    None
}
