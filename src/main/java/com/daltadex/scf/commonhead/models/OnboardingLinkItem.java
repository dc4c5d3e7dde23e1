/*
 * A text with a link on an onboarding screen: the text shown and the address it opens.
 */
package com.daltadex.scf.commonhead.models;

public class OnboardingLinkItem {
    public String text = "";
    public String linkText = "";
}
