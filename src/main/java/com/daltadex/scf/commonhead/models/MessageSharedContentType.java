/*
 * The kinds of message shared content type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessageSharedContentType {
    Giphy,
    File,
    Link
}
