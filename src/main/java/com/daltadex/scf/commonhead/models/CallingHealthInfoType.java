/*
 * The kinds of calling health info type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallingHealthInfoType {
    None,
    NetworkLost
}
