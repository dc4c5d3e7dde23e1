/*
 * The kinds of summarizer feature type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SummarizerFeatureType {
    CatchMeUp
}
