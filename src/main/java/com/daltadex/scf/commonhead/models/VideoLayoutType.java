/*
 * The kinds of video layout type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum VideoLayoutType {
    None
}
