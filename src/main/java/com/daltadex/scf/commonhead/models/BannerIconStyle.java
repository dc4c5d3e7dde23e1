/*
 * The kinds of banner icon style that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum BannerIconStyle {
    WebcastStarted,
    WebcastEnded
}
