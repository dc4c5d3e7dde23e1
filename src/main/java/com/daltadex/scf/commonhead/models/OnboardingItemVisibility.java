/*
 * How the core wants one item of an onboarding screen shown: visible and usable, visible but
 * greyed out, or not shown at all.
 */
package com.daltadex.scf.commonhead.models;

public enum OnboardingItemVisibility {
    Show_Enabled,
    Show_Disabled,
    Hide
}
