/*
 * The kinds of mobile banner status that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MobileBannerStatus {
    NoBanner
}
