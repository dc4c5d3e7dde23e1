/*
 * The kinds of join call type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum JoinCallType {
    NativeDialingAsk,
    NativeDialing,
    E911,
    Unknown,
    ExternalApp,
    ThirdPartyMeeting,
    WebexTeams
}
