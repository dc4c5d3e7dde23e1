/*
 * How an onboarding banner is shown.
 */
package com.daltadex.scf.commonhead.models;

public enum OnboardingBannerDisplayType {
    Info
}
