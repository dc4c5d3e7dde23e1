/*
 * The kinds of banner activity that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum BannerActivity {
    Chat
}
