/*
 * Whether an item of the feedback screen is hidden, or shown enabled or disabled.
 */
package com.daltadex.scf.commonhead.models;

public enum FeedbackItemVisibility {
    Hide,
    Show_Enabled,
    Show_Disabled
}
