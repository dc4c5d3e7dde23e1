/*
 * The encryption of one of a meeting's connections as the core reports it: its kind, and the text
 * that tells it.
 */
package com.daltadex.scf.commonhead.models;

public class EncryptedConnectionStatus {
    public EncryptedConnectionType encryptedConnectionType = EncryptedConnectionType.values()[0];
    public String statusText = "";
}
