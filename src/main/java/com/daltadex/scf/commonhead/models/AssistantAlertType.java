/*
 * The kinds of assistant alert type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AssistantAlertType {
    None
}
