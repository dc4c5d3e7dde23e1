/*
 * The kinds of multi line type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MultiLineType {
    Unknown,
    DefaultLine,
    AdditionalNumber,
    CallCenterLine,
    HuntGroup,
    HideCallerId
}
