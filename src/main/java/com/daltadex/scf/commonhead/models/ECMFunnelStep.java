/*
 * The kinds of ecmfunnel step that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ECMFunnelStep {
    StagingArea
}
