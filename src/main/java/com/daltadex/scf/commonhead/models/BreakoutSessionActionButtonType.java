/*
 * The kinds of breakout session action button type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum BreakoutSessionActionButtonType {
    Join
}
