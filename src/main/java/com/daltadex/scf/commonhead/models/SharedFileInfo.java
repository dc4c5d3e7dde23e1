/*
 * The file behind a message's shared content as the core reports it: its name, its place among the
 * message's contents, and whether it is kept in a cloud store (ECM), with that store's label.
 */
package com.daltadex.scf.commonhead.models;

public class SharedFileInfo {
    public String fileName = "";
    public int contentIndex;
    public boolean isECMFile;
    public EcmInfo ecmInfo = new EcmInfo();
}
