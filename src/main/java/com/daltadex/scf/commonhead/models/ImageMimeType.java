/*
 * The kinds of image mime type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ImageMimeType {
    None
}
