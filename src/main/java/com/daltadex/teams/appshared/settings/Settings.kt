/*
 * The app's settings as every part reads and writes them: one property per setting, and the calls
 * that load, reload, block and reset the store behind them. SettingsStore keeps them in
 * SharedPreferences; Koin hands it out under this type.
 */
package com.daltadex.teams.appshared.settings

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Implementations come from Koin's global context: MobileSettingsViewModel resolves one lazily for
 * the compression settings and is handed one as a parameter in updateTheme. Every property is read
 * and written directly, so changing a name or type here changes every caller.
 */
interface Settings {
    /**
     * Nullable, so null and an empty set are two different values, and each reader needs a case
     * for both.
     */
    var ignoredMeetingNotificationIds: Set<String>?
    var isDndOn: Boolean
    var openLinksInExternalBrowser: Boolean
    /**
     * updateTheme writes the picked theme's themeName here and then applies night mode with the
     * same name, so the stored name and the shown theme change together. Because the property is
     * nullable, readers need a case for no stored name.
     */
    var appThemeName: String?
    var shouldDetectMemLeaks: Boolean
    var isNewLayoutAnalysis: Boolean
    var showPerformanceStatistics: Boolean
    var isIntegrationEnv: Boolean
    var isForceNPSSurvey: Boolean
    var inAppUpdate: Boolean
    var isDisableGifAnimation: Boolean
    var meetingRemindersAllowed: Boolean
    var meetingRemindersAsCall: Boolean
    var meetingRemindersAsCallChangedByUser: Boolean
    var meetingRemindersOriginalRingtoneUri: String?
    var biometricAuthentication: Boolean
    var isProximityEnabled: Boolean
    var isProximityAutoConnect: Boolean
    var isNFCEnabled: Boolean
    var isShowSpaceListFavoritesEnabled: Boolean
    /**
     * MobileSettingsViewModel does not read this value for the level it reports; it takes that
     * level from compressionLevel.
     */
    var userImageCompressionPreference: Long
    /**
     * The view model's choice of whether to send files at reduced size goes through
     * shouldAskCompression, not through this flag.
     */
    var isSendCompressedImagesEnabled: Boolean
    var autoDownloadImagePreference: Boolean
    var nativeCamera: Boolean
    var isContactsIntegrationEnabled: Boolean
    var isUCForegroundServiceEnabled: Boolean
    var showLinkPreview: Boolean
    var isWeekView: Boolean
    /**
     * The view model compares this Long with each CompressionLevel entry's level and takes the
     * first match. A stored value that matches no entry reads back as
     * CompressionLevel.UNSPECIFIED, so an out-of-range number is never an error.
     */
    var compressionLevel: Long
    /**
     * setShouldAskCompressionOption stores an option's askOption here. On reading, the first
     * SendReducedFileSizeOptions entry with an equal askOption is used, and a value that matches
     * none falls back to ASK.
     */
    var shouldAskCompression: Long
    var lastSecurityCheck: Long
    var numSecurityEnforcementChecks: Long
    var hasRequestPermissionForPstn: Boolean
    var hasMDMLockScreenEnforcementCheck: Boolean
    var teamsTimeZone: String?
    var hasRequestPermissionForAudio: Boolean
    var hasRequestPermissionForCamera: Boolean
    var hasPermanentlyDeniedCalendarPermissions: Boolean
    var hasPermanentlyDeniedContactsPermission: Boolean
    var isFedRAMPEmployee: Boolean
    var appEnvConfigType: String?
    var contactExpandedInfo: String?
    var isContactPermissionTipNotShowed: Boolean
    var isMicrophonePermissionTipShown: Boolean
    var lastDialOutNumber: String?
    var isDigitalKeypad: Boolean
    var is24HourClock: Boolean
    var localeName: String?
    var macAddressForEcc: String?
    var isAnswerCallFromSpeaker: Boolean
    var isStartVoicemailFromPhone: Boolean
    var isSpeechEnhanceMentEnabledByUser: Boolean
    var lastOSDeprecationDialogShowed: Long
    var lastUsedCamera: Long
    var lastCameraMode: Long
    var isHideNoVideoParticipant: Boolean
    var currentAppVersion: String?
    var isWhatsNewSummaryPresented: Boolean
    var isSW720PPreferred: Boolean
    var lastAppVersion: String?
    var clientCertAlias: String?
    var enableTraceLogging: Boolean
    var enableAssertToasts: Boolean
    var toastUniqueAssertsOnly: Boolean
    var showEulaDialog: Boolean
    var meetingsNotificationTelemetry: Boolean
    var androidNotificationsDeviceSettings: Boolean
    var androidNotificationsUnconditionalWakeLock: Boolean
    var isTelecomRejectDisabled: Boolean
    var userEmail: String?
    var contactId: String?
    var deviceId: String?
    var fcmTokenRegistered: Boolean
    var autoRegisterFcmToken: Boolean
    var syncWorkManagerId: String?
    var networkStatsWorkManagerId: String?
    var resourceFetcherWorkManagerId: String?
    var resourceFetcherNewTelemetryAvailable: Boolean
    var resourceFetcherLastAttemptTimestamp: Long
    var resourceFetcherTelemetryDownloadAttempted: Boolean
    var resourceFetcherTelemetryDownloadSucceeded: Boolean
    var resourceFetcherTelemetryNetworkInfo: String?
    var resourceFetcherTelemetryFailureInfo: String?
    var enableWorkManager: Boolean
    var showEmbeddedAppFTE: Boolean
    var ttisessionMetric: Boolean
    var isLazyLoadingOverrideEnabled: Boolean
    var lazyLoadingPageSize: Long
    var lazyLoadingPageNumbers: Long
    var useReturnKeyAsEnter: Boolean
    var widgetForward: Boolean
    var widgetQueues: Boolean
    var widgetPortal: String?
    var widgetLaunchNative: Boolean
    var hasCallingLicense: Boolean
    var experimentalThreadPool: Boolean
    var embeddedAppsShortcuts: Boolean
    var isUcmUnifiedCallHistoryEnabled: Boolean
    var multilinePushInfo: String?
    var autoAnswerCall: Boolean
    var maintenanceLogUploadFeedbackId: String?

    /** Loads the store on [coroutineScope]; with [emitTrigger] it fires SETTINGS_STORE_INITIALIZED when done. */
    fun init(context: Context, coroutineScope: CoroutineScope, emitTrigger: Boolean)

    /** Reloads the store once SETTINGS_STORE_INITIALIZED fires again. */
    fun reInitSettingsStore(context: Context)

    /** Blocks reads and writes until the store is reloaded. */
    fun flagStateForStartOver()

    fun resetSharedPreferenceToDefault(context: Context, dispatcher: CoroutineDispatcher)

    /**
     * The line is chosen by the Int lineId that the caller passes. The interface keeps no list of
     * lines, so the caller decides which ids are valid.
     */
    fun getAutoAnswerForLine(lineId: Int): Boolean

    /**
     * Stores the value for that lineId, and getAutoAnswerForLine reads it back with the same id.
     */
    fun setAutoAnswerForLine(lineId: Int, enabled: Boolean)
}
