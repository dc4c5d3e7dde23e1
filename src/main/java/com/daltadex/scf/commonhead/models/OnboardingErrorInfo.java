/*
 * The error of the last onboarding step: its reason and the text the user is shown.
 */
package com.daltadex.scf.commonhead.models;

public class OnboardingErrorInfo {
    public OnboardingFailedReason reason = OnboardingFailedReason.None;
    public String userErrorMessage = "";
}
