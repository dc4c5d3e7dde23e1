/*
 * Stands in for the native About view model's links: the pages the service lists for the signed-in
 * user (its privacy statement, terms and third-party notices, on its own site) and the
 * emergency-calling disclaimer.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.OperationalLink;
import com.daltadex.scf.commonhead.models.OperationalLinkType;
import com.daltadex.scf.commonhead.viewmodels.IAboutDialogViewModel;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IAboutDialogViewModel.class)
public class ShadowAboutDialogViewModel
{
    private static final String SITE = "https://www.daltadex.com";

    @Implementation
    protected ArrayList<OperationalLink> getOperationalLinksNative()
    {
        ArrayList<OperationalLink> links = new ArrayList<>();
        links.add(new OperationalLink(OperationalLinkType.Link, "Privacy statement", SITE + "/privacy"));
        links.add(new OperationalLink(OperationalLinkType.Link, "Terms of service", SITE + "/terms"));
        links.add(new OperationalLink(OperationalLinkType.Link, "Third-party notices", SITE + "/notices"));
        links.add(new OperationalLink(OperationalLinkType.E911Disclaimer, "Emergency calling", ""));
        return links;
    }
}
