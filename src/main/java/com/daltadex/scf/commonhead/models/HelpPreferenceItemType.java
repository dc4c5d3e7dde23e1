/*
 * The kinds of help preference item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum HelpPreferenceItemType {
    JoinWebexCommunity,
    HealthChecker,
    PlayStoreRating,
    GenerateDeeplink,
    GetHelp,
    RecordAudioDump,
    DebugOptionsHead,
    TraceLevelLog,
    DeleteAccount,
    Unknown
}
