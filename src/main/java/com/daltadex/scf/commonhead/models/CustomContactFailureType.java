/*
 * The kinds of custom contact failure type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CustomContactFailureType {
    None
}
