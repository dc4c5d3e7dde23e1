/*
 * The kinds of session container type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SessionContainerType {
    None
}
