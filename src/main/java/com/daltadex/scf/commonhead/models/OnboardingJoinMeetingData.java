/*
 * The meeting a guest asked to join: the meeting number or link as typed.
 */
package com.daltadex.scf.commonhead.models;

public class OnboardingJoinMeetingData {
    public String meetingInput = "";
}
