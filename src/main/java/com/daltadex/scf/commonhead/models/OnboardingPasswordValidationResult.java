/*
 * The core's verdict on a password: valid or not, with the rules it must and must not break.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPasswordValidationResult {
    public boolean isValid;
    public List<OnboardingPasswordValidationRule> mustContainRules = new ArrayList<>();
    public List<OnboardingPasswordValidationRule> mustNotContainRules = new ArrayList<>();
}
