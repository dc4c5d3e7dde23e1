/*
 * The kinds of app extension point that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AppExtensionPoint {
    CallWindow
}
