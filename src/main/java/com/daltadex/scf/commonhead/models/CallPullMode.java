/*
 * The kinds of call pull mode that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallPullMode {
    None
}
