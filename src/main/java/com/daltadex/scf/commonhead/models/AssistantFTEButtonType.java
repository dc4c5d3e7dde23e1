/*
 * The kinds of assistant ftebutton type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AssistantFTEButtonType {
    None,
    Summarize
}
