/*
 * The kinds of mobile theme types that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MobileThemeTypes {
    SystemDefault,
    Light,
    Dark,
    JadeLight,
    JadeDark,
    LavenderLight,
    LavenderDark,
    BronzeLight,
    BronzeDark,
    IndigoLight,
    IndigoDark,
    RoseLight,
    RoseDark
}
