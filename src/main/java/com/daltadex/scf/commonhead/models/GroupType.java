/*
 * The kinds of group type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum GroupType {
    Frequents,
    Custom
}
