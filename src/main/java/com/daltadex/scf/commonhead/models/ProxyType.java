/*
 * The kinds of proxy type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ProxyType {
    None
}
