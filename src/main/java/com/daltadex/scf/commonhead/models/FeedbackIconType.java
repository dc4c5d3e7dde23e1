/*
 * The icon of a feedback screen button.
 */
package com.daltadex.scf.commonhead.models;

public enum FeedbackIconType {
    None,
    Close
}
