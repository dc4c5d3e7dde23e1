/*
 * The kinds of image content type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ImageContentType {
    Banner,
    Logo,
    MediaImage,
    Unknown
}
