/*
 * The two sizes avatars are fetched in.
 */
package com.daltadex.scf.commonhead.models;

public enum ImageSize {
    Small, Large
}
