/*
 * The kinds of menu group that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MenuGroup {
    None
}
