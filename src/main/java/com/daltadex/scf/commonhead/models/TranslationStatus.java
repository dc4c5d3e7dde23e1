/*
 * The kinds of translation status that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum TranslationStatus {
    // A message not asked to translate (a new message's status).
    None,
    Failed,
    Translated
}
