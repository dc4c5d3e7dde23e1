/*
 * The kinds of calling preference item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallingPreferenceItemType {
    PreferredDialingMode,
    WebexCallOverlay,
    PhoneService,
    CallForward,
    AutoAnswer,
    AutoAnswerForMultiline,
    UcmSNR,
    BwcSNR,
    DVO,
    CallQueue,
    SelfCare,
    ExportCallingEnvironment,
    UcForeground,
    E911Service,
    RedSkyService,
    UserPortal,
    BlockList,
    AutoHideCallControl,
    Unknown
}
