/*
 * The kinds of row the help screen shows, as the core names them: the help centre and community
 * links, the health check, the store rating, and the debug rows (audio dump, deep link, trace
 * logs), plus Unknown for a kind the app does not know.
 */
package com.daltadex.scf.commonhead.models;

public enum HelpPreferenceItemType {
    GetHelp,
    JoinWebexCommunity,
    HealthChecker,
    PlayStoreRating,
    DebugOptionsHead,
    RecordAudioDump,
    GenerateDeeplink,
    TraceLevelLog,
    DeleteAccount,
    Unknown,
}
