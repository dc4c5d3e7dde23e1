/*
 * The kinds of dvocall back number type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum DVOCallBackNumberType {
    Admin,
    Alter
}
