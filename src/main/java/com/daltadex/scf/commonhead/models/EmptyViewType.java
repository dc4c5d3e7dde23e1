/*
 * The kinds of empty view type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum EmptyViewType {
    None
}
