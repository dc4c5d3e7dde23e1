/*
 * The kinds of call block action source that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallBlockActionSource {
    Settings
}
