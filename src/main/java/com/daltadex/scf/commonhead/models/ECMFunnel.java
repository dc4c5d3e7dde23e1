/*
 * The kinds of ecmfunnel that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ECMFunnel {
    FileShare
}
