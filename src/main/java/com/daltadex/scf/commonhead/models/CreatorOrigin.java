/*
 * The kinds of creator origin that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CreatorOrigin {
    Calendar,
    MessageStream
}
