/*
 * The kinds of away number of rings option that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AwayNumberOfRingsOption {
    Count,
    Custom
}
