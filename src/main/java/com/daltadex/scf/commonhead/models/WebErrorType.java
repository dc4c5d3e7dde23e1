/*
 * The kinds of web error type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WebErrorType {
    SSL_ERROR,
    WEB_RESOURCE_ERROR
}
