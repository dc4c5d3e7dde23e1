/*
 * The kinds of translation status that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum TranslationStatus {
    Failed,
    Translated
}
