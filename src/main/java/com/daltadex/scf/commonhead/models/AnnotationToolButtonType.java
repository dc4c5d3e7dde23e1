/*
 * The kinds of annotation tool button type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AnnotationToolButtonType {
    ArrowPointer,
    Text
}
