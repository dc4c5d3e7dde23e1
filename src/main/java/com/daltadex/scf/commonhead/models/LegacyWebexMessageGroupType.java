/*
 * The kinds of legacy message group type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum LegacyWebexMessageGroupType {
    Everyone
}
