/*
 * The user's feedback on a part of a meeting's AI summary: none yet, liked or disliked.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingSummaryFeedback {
    None,
    Like,
    Dislike
}
