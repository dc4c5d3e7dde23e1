/*
 * Why the last onboarding step failed.
 */
package com.daltadex.scf.commonhead.models;

public enum OnboardingFailedReason {
    None,
    SignIn_EmailInvalid,
    SignIn_PinIncorrect,
    JoinMeeting_MeetingInfoInputInvalid,
    JoinMeeting_MeetingInfoFetchInvalidInput,
    JoinMeeting_EmailBlocked
}
