/*
 * The kinds of ecmfunnel action that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ECMFunnelAction {
    Cancel
}
