/*
 * A yes/no setting to save in the core: the setting (saveType) and its new value.
 */
package com.daltadex.scf.commonhead.models;

public class BooleanSaveValue {
    public BooleanSaveType saveType = BooleanSaveType.Unknown;

    public boolean value;
}
