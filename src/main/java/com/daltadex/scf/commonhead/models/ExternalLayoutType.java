/*
 * The kinds of external layout type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ExternalLayoutType {
    None
}
