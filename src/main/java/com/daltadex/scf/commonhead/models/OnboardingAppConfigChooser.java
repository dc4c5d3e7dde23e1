/*
 * The start screen's server-environment chooser: the environments offered and the learn-more link.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;
import java.util.List;

public class OnboardingAppConfigChooser {
    public List<OnboardingAppConfigItem> appConfigurationItems = new ArrayList<>();
    public OnboardingLinkItem learnMore = new OnboardingLinkItem();
}
