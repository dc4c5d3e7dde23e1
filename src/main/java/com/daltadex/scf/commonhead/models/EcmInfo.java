/*
 * The cloud store (ECM) a shared file is kept in, as the core reports it: the label shown over the
 * file's thumbnail.
 */
package com.daltadex.scf.commonhead.models;

public class EcmInfo {
    public String ecmLabel = "";
}
