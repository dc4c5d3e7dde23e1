/*
 * The kinds of message action source type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessageActionSourceType {
    Unknown,
    RightClickMenu,
    LongPress
}
