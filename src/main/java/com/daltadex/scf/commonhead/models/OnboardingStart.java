/*
 * What the core puts on the start screen: the server-environment chooser.
 */
package com.daltadex.scf.commonhead.models;

public class OnboardingStart {
    public OnboardingAppConfigChooser appConfigChooser = new OnboardingAppConfigChooser();
}
