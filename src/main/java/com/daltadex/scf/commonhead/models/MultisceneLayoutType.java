/*
 * The kinds of multiscene layout type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MultisceneLayoutType {
    None
}
