/*
 * The kinds of ndilayout type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum NDILayoutType {
    None
}
