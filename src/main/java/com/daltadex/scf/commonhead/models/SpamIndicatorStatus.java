/*
 * The spam indicator status that the core reports for a call history record: whether the list
 * shows a spam indication for it, and of which kind.
 */
package com.daltadex.scf.commonhead.models;

public class SpamIndicatorStatus {
    public boolean shouldShowSpamIndication;
    public SpamIndicatorType type = SpamIndicatorType.values()[0];
}
