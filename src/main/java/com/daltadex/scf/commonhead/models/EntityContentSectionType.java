/*
 * The kinds of entity content section type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum EntityContentSectionType {
    None
}
