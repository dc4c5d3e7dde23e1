/*
 * The kinds of sign interpreter layout type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SignInterpreterLayoutType {
    None
}
