/*
 * The end-to-end encryption of a meeting's connections as the core reports it: the section's label,
 * the labels and statuses of the two kinds of end-to-end encryption, and a link to learn more.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class EncryptedConnectionsInfo {
    public String label = "";
    public String webexEncryptionLabel = "";
    public ArrayList<EncryptedConnectionStatus> webexEncryptedConnections = new ArrayList<>();
    public String zeroTrustEncryptionLabel = "";
    public ArrayList<EncryptedConnectionStatus> zeroTrustEncryptedConnectionsStatus = new ArrayList<>();
    public String linkText = "";
    public String link = "";
}
