/*
 * One link of the About screen as the core hands it over: its kind, title and address.
 */
package com.daltadex.scf.commonhead.models;

public class OperationalLink {
    public OperationalLinkType linkType = OperationalLinkType.Link;

    public String title = "";

    public String url = "";

    public OperationalLink() {
    }

    public OperationalLink(OperationalLinkType linkType, String title, String url) {
        this.linkType = linkType;
        this.title = title;
        this.url = url;
    }
}
