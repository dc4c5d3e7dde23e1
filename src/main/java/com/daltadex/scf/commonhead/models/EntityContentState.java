/*
 * The kinds of entity content state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum EntityContentState {
    None
}
