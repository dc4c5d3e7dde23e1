/*
 * The kinds of banner button color that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum BannerButtonColor {
    Join,
    Cancel,
    Default
}
