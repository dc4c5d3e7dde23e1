/*
 * Whether an onboarding item is hidden, or shown enabled or disabled.
 */
package com.daltadex.scf.commonhead.models;

public enum OnboardingItemVisibility {
    Hide,
    Show_Enabled,
    Show_Disabled
}
