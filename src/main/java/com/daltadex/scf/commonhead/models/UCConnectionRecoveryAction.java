/*
 * The kinds of ucconnection recovery action that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum UCConnectionRecoveryAction {
    OpenHealthChecker
}
