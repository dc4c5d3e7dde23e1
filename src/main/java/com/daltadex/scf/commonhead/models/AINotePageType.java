/*
 * The kinds of ainote page type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AINotePageType {
    Audio,
    Transcript
}
