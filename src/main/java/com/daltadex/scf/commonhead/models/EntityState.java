/*
 * The state of an assistant entry: still being written, complete, or failed.
 */
package com.daltadex.scf.commonhead.models;

public enum EntityState {
    InProgress,
    Completed,
    Failed
}
