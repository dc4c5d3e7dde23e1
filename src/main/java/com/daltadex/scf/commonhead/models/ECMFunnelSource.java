/*
 * The kinds of ecmfunnel source that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ECMFunnelSource {
    PaperClip
}
