/*
 * Why the last onboarding step failed; None when it did not. The screens place the error text by
 * its reason (under the field it concerns, or in the general error line).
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
