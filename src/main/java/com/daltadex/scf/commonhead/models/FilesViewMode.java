/*
 * The kinds of files view mode that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum FilesViewMode {
    ListViewMode,
    GridViewMode
}
