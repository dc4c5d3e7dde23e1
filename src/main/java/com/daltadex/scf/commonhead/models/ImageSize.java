/*
 * The kinds of image size that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ImageSize {
    Small,
    Large,
    Original
}
