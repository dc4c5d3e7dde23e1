/*
 * The kinds of stage ftetype that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum StageFTEType {
    None
}
