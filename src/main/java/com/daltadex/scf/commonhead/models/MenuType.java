/*
 * The kinds of menu type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MenuType {
    None
}
