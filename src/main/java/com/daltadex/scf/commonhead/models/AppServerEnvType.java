/*
 * The kinds of app server env type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AppServerEnvType {
    None,
    Commercial,
    FedRAMP
}
