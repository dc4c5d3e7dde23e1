/*
 * The kinds of video layout client type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum VideoLayoutClientType {
    None
}
