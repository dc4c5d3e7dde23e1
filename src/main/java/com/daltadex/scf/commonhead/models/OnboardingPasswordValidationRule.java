/*
 * One password rule and whether the password typed keeps it.
 */
package com.daltadex.scf.commonhead.models;

public class OnboardingPasswordValidationRule {
    public boolean isValid;
    public String rule = "";
}
