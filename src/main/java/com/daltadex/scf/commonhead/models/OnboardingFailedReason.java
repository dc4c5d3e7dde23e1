/*
 * Why the last onboarding step failed.
 */
package com.daltadex.scf.commonhead.models;

public enum OnboardingFailedReason {
    None,
    JoinMeeting_MeetingInfoInputInvalid,
    JoinMeeting_MeetingInfoFetchInvalidInput,
    JoinMeeting_EmailBlocked
}
