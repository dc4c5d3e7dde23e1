/*
 * The kinds of assistant config that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AssistantConfig {
    Mobile
}
