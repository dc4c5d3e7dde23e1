/*
 * The kinds of staged file data type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum StagedFileDataType {
    ECM_Box
}
