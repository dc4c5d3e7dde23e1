/*
 * The kinds of video boosting mode that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum VideoBoostingMode {
    None
}
