/*
 * What the user has typed during onboarding so far: email, password and display name.
 */
package com.daltadex.scf.commonhead.models;

public class OnboardingUserData {
    public String email = "";
    public String password = "";
    public String userName = "";
}
