/*
 * The state of onboarding as the core hands it to the app: the current step, whether a request is
 * running (spinner), the last error and whether to show it, what the user typed, the start screen's
 * chooser and the meeting a guest asked to join. The core sends a new one each time a step changes;
 * the screens write the user's edits back into it.
 */
package com.daltadex.scf.commonhead.models;

public class OnboardingModel {
    public OnboardingState state = OnboardingState.Start;
    public boolean showSpinner;
    public boolean showErrorText;
    public OnboardingErrorInfo errorInfo = new OnboardingErrorInfo();
    public OnboardingUserData userData = new OnboardingUserData();
    public OnboardingStart start = new OnboardingStart();
    public OnboardingJoinMeetingData joinMeetingData = new OnboardingJoinMeetingData();
}
