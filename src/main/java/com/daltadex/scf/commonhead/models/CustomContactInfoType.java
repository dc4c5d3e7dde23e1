/*
 * The kinds of custom contact info type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CustomContactInfoType {
    None
}
