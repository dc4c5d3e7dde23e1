/*
 * The kinds of call center agent acdstate that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallCenterAgentACDState {
    Unavailable
}
