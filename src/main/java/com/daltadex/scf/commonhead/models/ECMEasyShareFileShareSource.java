/*
 * The kinds of ecmeasy share file share source that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ECMEasyShareFileShareSource {
    PaperClip
}
