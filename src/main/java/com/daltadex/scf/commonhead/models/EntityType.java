/*
 * The kind of an assistant entry: a summary, a question the user asked, or its answer.
 */
package com.daltadex.scf.commonhead.models;

public enum EntityType {
    Summary,
    Question,
    Answer
}
