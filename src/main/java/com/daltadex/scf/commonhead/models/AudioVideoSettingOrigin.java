/*
 * The kinds of audio video setting origin that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AudioVideoSettingOrigin {
    CallView,
    Preference
}
