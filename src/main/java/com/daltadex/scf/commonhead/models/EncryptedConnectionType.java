/*
 * The kinds of encrypted connection type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum EncryptedConnectionType {
    None,
    /** The connection is encrypted end to end. */
    EndToEnd
}
