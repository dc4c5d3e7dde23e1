/*
 * The kinds of breakout init type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum BreakoutInitType {
    None
}
