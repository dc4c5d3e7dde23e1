/*
 * The onboarding step that the core has reached.
 */
package com.daltadex.scf.commonhead.models;

/**
 * Constants keep their declared order in ordinal() and values(), so Start is index 0 and
 * JoinMeetingStart index 27 of 28; inserting a constant mid-list shifts the index of every later
 * one, while appending keeps existing ones.
 */
public enum OnboardingState {
    Start,
    BrowserAuth,
    SignInSignUpEnterEmail,
    EnterPin,
    SignedIn,
    JoinMeetingEnterMeetingAndGuestInfo,
    JoinMeeting,
    SignInFedRAMP,
    EnterName,
    Initializing,
    JoinMeetingEnterMeetingPassword,
    Splash,
    JoinMeetingEnterGuestInfo,
    JoinMeetingEditGuestInfo,
    JoinMeetingEnterMeetingInfo,
    JoinMeetingEnterMeetingAndGuestInfoCaptcha,
    JoinMeetingEnterCaptchaInfo,
    JoinMeetingDisclaimer,
    JoinMeetingGuestLoginRequired,
    JoinMeetingRegistrationRequired,
    JoinMeetingShowWebcastJoin,
    PendingJoinMeeting,
    PendingStartupSignIn,
    CreatePassword,
    SignInAlternate,
    JoinMeetingEnterGuestInfoCaptcha,
    SignInSignUpSocialUpfront,
    JoinMeetingStart
}
