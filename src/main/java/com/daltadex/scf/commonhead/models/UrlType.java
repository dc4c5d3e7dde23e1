/*
 * The kinds of url type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum UrlType {
    DeskDotCom
}
