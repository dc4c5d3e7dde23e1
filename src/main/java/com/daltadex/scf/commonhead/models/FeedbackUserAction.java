/*
 * What the user did on the feedback screens, handed to the core.
 */
package com.daltadex.scf.commonhead.models;

public enum FeedbackUserAction {
    Discard,
    CloseIcon,
    FailureDismissButton
}
