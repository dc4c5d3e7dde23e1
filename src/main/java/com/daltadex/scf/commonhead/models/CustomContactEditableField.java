/*
 * The kinds of custom contact editable field that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CustomContactEditableField {
    All,
    PhoneAndDisplayNameOnly
}
