/*
 * The kinds of preferred registration mode that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum PreferredRegistrationMode {
    Unknown,
    DualVoip,
    DualCellular,
    DualAuto
}
