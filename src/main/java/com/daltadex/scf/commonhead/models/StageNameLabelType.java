/*
 * The kinds of stage name label type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum StageNameLabelType {
    None
}
