/*
 * The kinds of video stream type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum VideoStreamType {
    None
}
