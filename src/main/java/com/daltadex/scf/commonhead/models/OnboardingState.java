/*
 * The step of onboarding the core is at. The onboarding activity shows the route of the current
 * step; SignedIn ends onboarding with a user signed in, JoinMeeting with a guest ready to join.
 */
package com.daltadex.scf.commonhead.models;

public enum OnboardingState {
    Splash,
    Start,
    SignInSignUpEnterEmail,
    EnterPin,
    SignedIn,
    JoinMeetingEnterMeetingAndGuestInfo,
    JoinMeeting
}
