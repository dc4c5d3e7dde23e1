/*
 * The kinds of cross launch option type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CrossLaunchOptionType {
    ThisApp,
    WebexMeet
}
