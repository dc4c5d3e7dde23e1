/*
 * The kinds of flow type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum FlowType {
    AppLaunch
}
