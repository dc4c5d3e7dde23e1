/*
 * The kinds of source view type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SourceViewType {
    Picker
}
