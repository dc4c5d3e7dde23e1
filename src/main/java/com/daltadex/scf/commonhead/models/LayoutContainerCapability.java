/*
 * Two-valued capability; None is declared first, at ordinal 0.
 */
package com.daltadex.scf.commonhead.models;

public enum LayoutContainerCapability {

    None,
    Disabled
}
