/*
 * The kinds of marker type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MarkerType {
    Space,
    GroupAll,
    Contact,
    Invalid
}
