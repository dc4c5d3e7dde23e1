/*
 * Stores the app's settings in two SharedPreferences files and exposes each one as a delegated
 * property of the Settings interface. Every property is backed by one of four inner delegate
 * classes. Each delegate reads from or writes to either the main file or the environment file,
 * depending on its isEnvironmentPreference flag. All delegates check the shared
 * initializationState: until it is READY, reads return the delegate's declared default and writes
 * are dropped with an error log. init must run first to load both files on a coroutine. After
 * that, flagStateForStartOver can block access again until the block queued by reInitSettingsStore
 * reloads the files and restores READY.
 */
package com.daltadex.teams.ui.settings

import android.content.Context
import android.content.SharedPreferences
import com.daltadex.scf.utils.DeferredActions
import com.daltadex.scf.utils.Trigger
import com.daltadex.teams.appshared.settings.CompressionLevel
import com.daltadex.teams.appshared.settings.SendReducedFileSizeOptions
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.SharedPrefsUtils
import java.util.TimeZone
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Log tag shared by the store, its per-line auto-answer methods and all four delegate classes.
 */
private const val TAG = "Settings"
/**
 * Name of the main preferences file. init and reInitSettingsStore open it and
 * resetSharedPreferenceToDefault clears it; environment-scoped values live in
 * ENVIRONMENT_PREFERENCES_FILENAME instead.
 */
private const val PREFERENCES_FILENAME = "com.cisco.wx2.android_preferences_encrypted"

/**
 * The constructor context is only used to compute the localeName default and is not kept, so init
 * and reInitSettingsStore each take their own Context to open the files.
 */
open class SettingsStore(
        context: Context,
        private val deferredActions: DeferredActions
) : Settings {
    /**
     * Only this class can change the state, and nothing here sets it back to UNINITIALIZED. So
     * init loads the files at most once per instance, and later reloads must go through
     * reInitSettingsStore.
     */
    var initializationState: InitializationState = InitializationState.UNINITIALIZED
        private set
    /**
     * Stays null until the init coroutine or the reInitSettingsStore block assigns it. When it is
     * null and the state is READY, delegates return their default or log that the write was
     * skipped.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Backs only the delegates built with isEnvironmentPreference set to true: isIntegrationEnv,
     * isForceNPSSurvey, isFedRAMPEmployee, appEnvConfigType and lastAppVersion.
     */
    private var environmentPreference: SharedPreferences? = null

    /**
     * The default set is a single instance created at construction. It is returned whenever the
     * key is missing or the store is not READY.
     */
    override var ignoredMeetingNotificationIds by
    StringSetPreference(false, PREFERENCE_ANDROID_IGNORED_MEETING_NOTIFICATIONS, mutableSetOf())

    /**
     * init forces this back to false once the files are loaded, so a stored true does not carry
     * over into a new initialization.
     */
    override var isDndOn by
    BooleanPreference(false, PREFERENCE_PROFILE_PRESENCE_STATUS, false)

    override var openLinksInExternalBrowser by
    BooleanPreference(false, PREFERENCE_OPEN_LINKS_IN_EXTERNAL_BROWSER, false)

    /**
     * When no theme has been saved, or the store is not READY yet, readers get the dark mode theme
     * name.
     */
    override var appThemeName by
    StringPreference(false, PREFERENCE_THEME_NAME, ThemeOptions.DARK_MODE.themeName)

    override var shouldDetectMemLeaks by
    BooleanPreference(false, PREFERENCE_DETECT_MEMORY_LEAKS, false)

    override var isNewLayoutAnalysis
            by BooleanPreference(false, PREFERENCE_NEW_LAYOUT_ANALYSIS, false)

    override var showPerformanceStatistics
            by BooleanPreference(false, PREFERENCE_PERFORMANCE_STATISTICS, false)

    /**
     * Stored in the environment file, which resetSharedPreferenceToDefault does not pass to
     * clearSharedPrefs.
     */
    override var isIntegrationEnv by BooleanPreference(true, PREFERENCE_USE_INTEGRATION_ENV, false)

    override var isForceNPSSurvey by BooleanPreference(true, PREFERENCE_FORCE_NPS_SURVEY, false)

    override var inAppUpdate by BooleanPreference(false, PREFERENCE_IN_APP_UPDATE, false)

    /** Whether GIFs stay still; off until the user turns it on. */
    override var isDisableGifAnimation by BooleanPreference(false, PREFERENCE_DISABLE_GIF_ANIMATION, false)

    /**
     * Declared default is true. For example, reading this before READY returns true even if the
     * user has saved false.
     */
    override var meetingRemindersAllowed by BooleanPreference(false, PREFERENCE_MEETING_REMINDERS, true)

    override var meetingRemindersAsCall by BooleanPreference(false, PREFERENCE_MEETING_REMINDERS_AS_CALL, false)

    override var meetingRemindersAsCallChangedByUser by BooleanPreference(false, PREFERENCE_MEETING_REMINDERS_AS_CALL_CHANGED_BY_USER, false)

    override var meetingRemindersOriginalRingtoneUri by StringPreference(false, PREFERENCE_MEETING_REMINDERS_ORIGINAL_RINGTONE_URI, null)

    override var biometricAuthentication by BooleanPreference(false, PREFERENCE_BIOMETRIC_AUTHENTICATION, false)

    override var isProximityEnabled by BooleanPreference(false, PREFERENCES_ENABLE_PROXIMITY, false)

    override var isProximityAutoConnect by BooleanPreference(false, PREFERENCES_PROXIMITY_AUTOCONNECT, true)

    override var isNFCEnabled by BooleanPreference(false, PREFERENCES_NFC_ENABLED, true)

    override var isShowSpaceListFavoritesEnabled by BooleanPreference(false, PREFERENCE_SPACELIST_FAVORITES, false)

    override var userImageCompressionPreference
        by LongPreference(false, USER_IMG_COMPRESSION_PREFERENCE, -1L)

    override var isSendCompressedImagesEnabled
            by BooleanPreference(false, PREFERENCE_SEND_COMPRESSED_IMG, false)

    override var autoDownloadImagePreference
            by BooleanPreference(false, AUTO_DOWNLOAD_IMAGES_PREVIEWS, false)

    override var nativeCamera by BooleanPreference(false, NATIVE_CAMERA, true)

    override var isContactsIntegrationEnabled
            by BooleanPreference(false, PREFERENCE_CONTACTS_INTEGRATION, false)

    override var isUCForegroundServiceEnabled
            by BooleanPreference(false, PREFERENCE_UC_FOREGROUND_SERVICES_ENABLED, false)

    override var showLinkPreview
            by BooleanPreference(false, PREFERENCE_SHOW_LINK_PREVIEWS, false)

    override var isWeekView
            by BooleanPreference(false, PREFERENCES_WEEK_VIEW, false)

    /**
     * The default is taken from CompressionLevel.UNSPECIFIED once, when the delegate is built, and
     * is returned whenever the key has no stored value.
     */
    override var compressionLevel by LongPreference(false,
            PREFERENCE_COMPRESSION_LEVEL, CompressionLevel.UNSPECIFIED.level)

    /**
     * Defaults to the ASK option's value, so an unset store behaves as if the user must be asked.
     */
    override var shouldAskCompression by LongPreference(false, PREFERENCE_SHOULD_ASK_COMPRESSION,
            SendReducedFileSizeOptions.ASK.askOption)

    override var lastSecurityCheck
            by LongPreference(false, PREFERENCE_LAST_SECURITY_CHECK, 0L)

    override var numSecurityEnforcementChecks
            by LongPreference(false, PREFERENCE_NUM_SECURITY_ENFORCEMENT_CHECK, 0L)

    override var hasRequestPermissionForPstn
            by BooleanPreference(false, PREFERENCE_PSTN_HAS_REQUESTED_PERMISSION, false)

    override var hasMDMLockScreenEnforcementCheck
            by BooleanPreference(false, PREFERENCE_KEY_MDM_LOCK_SCREEN, false)

    /**
     * The fallback is the device time zone's display name as it was when this store was
     * constructed. Later changes to the default time zone do not change what an unset read
     * returns.
     */
    override var teamsTimeZone
            by StringPreference(false, PREFERENCE_KEY_TIME_ZONE, TimeZone.getDefault().displayName)

    override var hasRequestPermissionForAudio
            by BooleanPreference(false, PREFERENCE_NEW_INTERSTITIAL_AUDIO_PERMISSION, false)

    override var hasRequestPermissionForCamera
            by BooleanPreference(false, PREFERENCE_NEW_INTERSTITIAL_CAMERA_PERMISSION, false)

    override var hasPermanentlyDeniedCalendarPermissions
            by BooleanPreference(false, CALENDAR_PERMISSION_PERMANENTLY_DENIED, false)

    override var hasPermanentlyDeniedContactsPermission
            by BooleanPreference(false, CONTACTS_PERMISSION_PERMANENTLY_DENIED, false)

    /**
     * The extra true sets isCommit, so writes use commit and block until the value is written to
     * disk, rather than apply. This is the only BooleanPreference built this way.
     */
    override var isFedRAMPEmployee
            by BooleanPreference(true, PREFERENCE_FEDRAMP_EMPLOYEE, false, true)

    /**
     * Also built with isCommit true. It is the only StringPreference that writes synchronously.
     */
    override var appEnvConfigType: String? by
    StringPreference(true, PREFERENCE_APP_ENV_CONFIG_TYPE, null, true)

    override var contactExpandedInfo by
    StringPreference(false, PREFERENCE_CONTACT_EXPANDED_INFO, null)

    override var isContactPermissionTipNotShowed
            by BooleanPreference(false, PREFERENCES_SHOW_LOCAL_CONTACT, true)

    override var isMicrophonePermissionTipShown
            by BooleanPreference(false, PREFERENCES_SHOW_MICROPHONE_PERMISSION_TIP, false)

    override var lastDialOutNumber by StringPreference(false, PREFERENCE_DIALPAD_LAST_DIAL_OUT_NUMBER, null)

    override var isDigitalKeypad by BooleanPreference(false, PREFERENCES_DIALPAD_IS_DIGITAL, true)

    override var is24HourClock by BooleanPreference(false, PREFERENCES_KEY_24_HOUR_CLOCK, false)

    /**
     * The fallback is the display name of the first locale in the configuration at construction
     * time. The context is read here and then discarded.
     */
    override var localeName by StringPreference(false, PREFERENCES_KEY_LOCALE_NAME, context.resources.configuration.locales.get(0).displayName)

    override var macAddressForEcc by StringPreference(false, PREFERENCES_MAC_ADDRESS_4_ECC, null)

    override var isAnswerCallFromSpeaker by BooleanPreference(false, PREFERENCE_ANSWER_CALL_SPEAKER, false)

    override var isStartVoicemailFromPhone by BooleanPreference(false, PREFERENCE_START_VOICEMAIL_PHONE, true)

    override var isSpeechEnhanceMentEnabledByUser by
    BooleanPreference(false, PREFERENCE_SPEECHENHANCEMENT_ENABLED_BY_USER, true)

    override var lastOSDeprecationDialogShowed by LongPreference(
        false,
        PREFERENCE_LAST_OS_DEPRECATION_POPUP_SHOWED,
        -1L
    )

    override var lastUsedCamera by LongPreference(false, PREFERENCE_LAST_USED_CAMERA, 0L)

    override var lastCameraMode by LongPreference(false, PREFERENCE_LAST_CAMERA_MODE, 0L)

    override var isHideNoVideoParticipant by BooleanPreference(false, PREFERENCE_HIDE_NO_VIDEO_PARTICIPANT, false)

    override var currentAppVersion by StringPreference(
        false, PREFERENCE_CURRENT_APP_VERSION, null
    )

    override var isWhatsNewSummaryPresented by BooleanPreference(
        false, PREFERENCE_WHATS_NEW_SUMMARY_PRESENTED, false
    )

    override var isSW720PPreferred by BooleanPreference(false, PREFERENCE_VIDEO_SETTING_720P, true)

    /**
     * Lives in the environment file but uses apply, because isCommit keeps its false default here.
     */
    override var lastAppVersion by StringPreference(true, PREFERENCE_LAST_APP_VERSION, null)

    override var clientCertAlias by StringPreference(false, PREFERENCE_CLIENT_CERT_ALIAS, null)

    override var enableTraceLogging by BooleanPreference(
            false,
            PREFERENCE_ENABLE_TRACE_LOGGING,
            false
    )

    override var enableAssertToasts by BooleanPreference(
            false,
            PREFERENCE_ENABLE_ASSERT_TOASTS,
            false
    )

    override var toastUniqueAssertsOnly by BooleanPreference(
            false,
            PREFERENCE_TOAST_UNIQUE_ASSERTS_ONLY,
            false
    )

    override var showEulaDialog by BooleanPreference(
            false,
            PREFERENCE_SHOW_EULA_DIALOG,
            true
    )

    override var meetingsNotificationTelemetry by BooleanPreference(false, PREFERENCE_MEETING_NOTIFICATIONS_TELEMETRY, true)

    override var androidNotificationsDeviceSettings by BooleanPreference(false, PREFERENCE_ANDROID_NOTIFICATIONS_DEVICE_SETTINGS, true)

    override var androidNotificationsUnconditionalWakeLock by BooleanPreference(false, PREFERENCE_ANDROID_NOTIFICATIONS_UNCONDITIONAL_WAKE_LOCK, true)

    override var isTelecomRejectDisabled by BooleanPreference(false, PREFERENCE_ANDROID_TELECOM_REJECT_DISABLED, false)

    override var userEmail: String? by StringPreference(false, PREFERENCE_USER_EMAIL, null)

    override var contactId: String? by StringPreference(false, PREFERENCE_CONTACT_ID, null)

    override var deviceId: String? by StringPreference(false, PREFERENCE_DEVICE_ID, null)

    override var fcmTokenRegistered by BooleanPreference(false, PREFERENCE_FCM_TOKEN_REGISTRATION_STATUS, false)

    override var autoRegisterFcmToken by BooleanPreference(false, PREFERENCE_FCM_TOKEN_AUTO_REGISTER, true)

    override var syncWorkManagerId: String? by StringPreference(false, PREFERENCE_SYNC_WORK_MANAGER_ID, null)

    override var networkStatsWorkManagerId: String? by StringPreference(false, PREFERENCES_NETWORK_STATS_WORK_MANAGER_ID, null)

    override var resourceFetcherWorkManagerId: String? by StringPreference(false, PREFERENCE_RESOURCE_FETCHER_WORK_MANAGER_ID, null)

    override var resourceFetcherNewTelemetryAvailable by BooleanPreference(false, PREFERENCE_RESOURCE_FETCHER_NEW_TELEMETRY_AVAILABLE, false)

    /**
     * The literal 0 is typed as Long because LongPreference's defaultValue parameter is a Long.
     */
    override var resourceFetcherLastAttemptTimestamp by LongPreference(false, PREFERENCE_RESOURCE_FETCHER_LAST_ATTEMPT_TIMESTAMP, 0)

    override var resourceFetcherTelemetryDownloadAttempted by BooleanPreference(false, PREFERENCE_RESOURCE_FETCHER_TELEMETRY_DOWNLOAD_ATTEMPTED, false)

    override var resourceFetcherTelemetryDownloadSucceeded by BooleanPreference(false, PREFERENCE_RESOURCE_FETCHER_TELEMETRY_DOWNLOAD_SUCCEEDED, false)

    /**
     * This default and the failure-info default are the string "unknown" rather than null, so an
     * unset read yields text.
     */
    override var resourceFetcherTelemetryNetworkInfo: String? by StringPreference(false, PREFERENCE_RESOURCE_FETCHER_TELEMETRY_NETWORK_INFO, "unknown")

    override var resourceFetcherTelemetryFailureInfo: String? by StringPreference(false, PREFERENCE_RESOURCE_FETCHER_TELEMETRY_FAILURE_INFO, "unknown")

    override var enableWorkManager by BooleanPreference(false, PREFERENCE_ENABLE_WORK_MANAGER, false)

    override var showEmbeddedAppFTE by BooleanPreference(false, PREFERENCE_EMBEDDED_APPS_FTE, true)

    override var ttisessionMetric by BooleanPreference(false, PREFERENCE_TTI_SESSION_METRIC, true)

    override var isLazyLoadingOverrideEnabled by BooleanPreference(false, PREFERENCE_IS_LAZY_LOADING_OVERRIDE_ENABLED, false)

    /**
     * Both lazy-loading values default to -1 when unset or read before READY.
     */
    override var lazyLoadingPageSize by LongPreference(false, PREFERENCE_LAZY_LOADING_PAGE_SIZE, -1L)

    override var lazyLoadingPageNumbers by LongPreference(false, PREFERENCE_LAZY_LOADING_PAGE_NUMBER, -1L)

    override var useReturnKeyAsEnter by BooleanPreference(false, USE_RETURN_KEY_AS_ENTER, false)

    override var widgetForward by BooleanPreference(false, PREFERENCE_WIDGET_FORWARD, false)

    override var widgetQueues by BooleanPreference(false, PREFERENCE_WIDGET_QUEUES, false)

    override var widgetPortal by StringPreference(false, PREFERENCE_WIDGET_PORTAL, null)

    override var widgetLaunchNative by BooleanPreference(false, PREFERENCE_WIDGET_LAUNCH_NATIVE, false)

    override var hasCallingLicense by BooleanPreference(false, CALLING_LICENSE, false)

    override var experimentalThreadPool by BooleanPreference(false, PREFERENCE_EXPERIMENTAL_THREAD_POOL, true)

    override var embeddedAppsShortcuts by BooleanPreference(false, PREFERENCE_EMBEDDED_APPS_SHORTCUTS, false)

    override var isUcmUnifiedCallHistoryEnabled by BooleanPreference(false, PREFERENCE_UCM_UNIFIED_CALL_HISTORY_ENABLED, false)

    override var multilinePushInfo: String? by
    StringPreference(false, PREFERENCE_MULTI_LINE_PUSH_INFO, null)

    /**
     * This is the global auto-answer flag. Per-line values are stored under separate keys through
     * getAutoAnswerForLine and setAutoAnswerForLine.
     */
    override var autoAnswerCall: Boolean by
    BooleanPreference(false, PREFERENCE_AUTO_ANSWER_CALL, false)

    override var maintenanceLogUploadFeedbackId by StringPreference(false, PREFERENCE_MAINTENANCE_LOG_UPLOAD_FEEDBACK_ID, null)

    /**
     * Loads the shared preferences in a coroutine launched on [coroutineScope]; reads and writes
     * return defaults or are ignored until the state is READY.
     */
    @Synchronized
    override fun init(
            context: Context,
            coroutineScope: CoroutineScope,
            emitTrigger: Boolean
    ) {
        //Skip if already initialized or initializing
        if (initializationState == InitializationState.UNINITIALIZED) {
            // Reads and writes that arrive while the launched coroutine runs still fall through to
            // defaults or are ignored, because only READY lets them reach a file.
            initializationState = InitializationState.INITIALIZING
            // The loading runs inside the launched coroutine, so init returns before the files are
            // available. Callers wanting to know when loading is done rely on the trigger or the
            // state.
            coroutineScope.launch {
                TeamsLogger.debug(TAG, "Initializing shared preferences in SettingsStore")
                // The same true flag is passed for both files here and again in
                // reInitSettingsStore.
                preferences = SharedPrefsUtils.getSharedPreferences(
                        context.applicationContext,
                        PREFERENCES_FILENAME,
                        true
                )
                environmentPreference = SharedPrefsUtils.getSharedPreferences(
                        context.applicationContext,
                        ENVIRONMENT_PREFERENCES_FILENAME,
                        true
                )
                // READY is set only after both file fields are assigned. As a result, a delegate
                // never passes its READY check on this path while either file is still missing.
                initializationState = InitializationState.READY
                TeamsLogger.debug(
                        TAG,
                        "Initialization complete for shared preferences in SettingsStore"
                )
                // When emitTrigger is false, nothing is signalled. Any reload queued by
                // reInitSettingsStore then waits for SETTINGS_STORE_INITIALIZED to be triggered
                // elsewhere.
                if (emitTrigger) {
                    TeamsLogger.debug(TAG, "Triggering SETTINGS_STORE_INITIALIZED")
                    // This is the same trigger that reInitSettingsStore uses as the key for its
                    // reload block.
                    deferredActions.trigger(Trigger.SETTINGS_STORE_INITIALIZED)
                }
                // This write comes after READY on purpose. Earlier, the BooleanPreference READY
                // check would log an error and drop it.
                isDndOn = false
            }
        } else {
            // Reached when the state is INITIALIZING, READY or STARTING_OVER.
            TeamsLogger.info(TAG, "Skipping init, it's already initialized previously")
        }
    }

    /**
     * Queues a reload of both files. The reload is tied to SETTINGS_STORE_INITIALIZED through
     * deferredActions, so it runs on that trigger rather than immediately.
     */
    override fun reInitSettingsStore(context: Context) {
        // If init has never been called, nothing is queued; init is the only way out of
        // UNINITIALIZED.
        if (initializationState != InitializationState.UNINITIALIZED) {
            deferredActions.enqueue(
                    Trigger.SETTINGS_STORE_INITIALIZED,
                    {
                        // Reload the preference files once the store signals it is initialized
                        preferences = SharedPrefsUtils.getSharedPreferences(
                                context.applicationContext,
                                PREFERENCES_FILENAME,
                                true
                        )
                        environmentPreference = SharedPrefsUtils.getSharedPreferences(
                                context.applicationContext,
                                ENVIRONMENT_PREFERENCES_FILENAME,
                                true
                        )
                        // Setting READY here is what lifts the STARTING_OVER block set by
                        // flagStateForStartOver. It also ends INITIALIZING if the block runs then.
                        initializationState = InitializationState.READY
                    }
            )
        }
    }

    /**
     * Moves the state from READY to STARTING_OVER so that every delegate and the per-line methods
     * stop touching the files until reInitSettingsStore's block runs.
     */
    override fun flagStateForStartOver() {
        // In any other state, this call does nothing. For example, it has no effect while init is
        // still INITIALIZING.
        if (initializationState == InitializationState.READY) {
            TeamsLogger.debug(
                    "SharedPrefsUtils",
                    "Received indication we are starting over, updating state to block reads/writes until finished"
            )
            initializationState = InitializationState.STARTING_OVER
        }
    }

    /**
     * Only the main file is handed to clearSharedPrefs. The environment file and
     * initializationState are left as they are.
     */
    override fun resetSharedPreferenceToDefault(context: Context, dispatcher: CoroutineDispatcher) {
        SharedPrefsUtils.clearSharedPrefs(context.applicationContext, PREFERENCES_FILENAME, true, dispatcher)
    }

    override fun getAutoAnswerForLine(lineId: Int): Boolean {
        // Per-line keys are built by appending the number to the prefix. For example, lineId 2
        // gives "preference_auto_answer_for_L2". Each line has its own independent flag.
        val finalKey = "$PREFERENCE_AUTO_ANSWER_FOR_LINE$lineId"
        // These keys are not bound to a delegate, so this method repeats the READY check itself.
        if (initializationState != InitializationState.READY) {
            TeamsLogger.error(
                    TAG,
                    message = "Accessing ${Boolean::class.simpleName} $finalKey before READY state, " +
                            "currently in state ${initializationState.name}, returning defaultValue"
            )
            return false
        }
        TeamsLogger.debug(TAG, "Accessing $finalKey from preferences")
        // Returns false when the key was never written or when preferences is still null.
        return preferences?.getBoolean(finalKey, false) ?: false
    }

    override fun setAutoAnswerForLine(lineId: Int, enabled: Boolean) {
        // The key is built exactly as in getAutoAnswerForLine, so a value set for a line is read
        // back for the same lineId.
        val finalKey = "$PREFERENCE_AUTO_ANSWER_FOR_LINE$lineId"
        if (initializationState != InitializationState.READY) {
            TeamsLogger.error(
                    TAG,
                    message = "Setting ${Boolean::class.simpleName} value for $finalKey before READY state, " +
                            "currently in state ${initializationState.name}, ignoring"
            )
            return
        }
        // When preferences is null, the write is skipped and only a debug line is logged.
        preferences?.let {
            val editor = it.edit()
            TeamsLogger.debug(
                    TAG,
                    "Setting ${Boolean::class.simpleName} value for $finalKey to ${Strings.hideString(
                            enabled.toString()
                    )}"
            )
            editor.putBoolean(finalKey, enabled)
            // Uses apply, so the write reaches disk asynchronously. A read right after this call
            // still sees the new value in memory.
            editor.apply()
        } ?: TeamsLogger.debug(
                TAG,
                "Unable to set ${Boolean::class.simpleName} value for $finalKey to ${Strings.hideString(
                        enabled.toString()
                )}, preferences not initialized"
        )
    }

    /**
     * The state moves from UNINITIALIZED to INITIALIZING to READY through init. It moves from
     * READY to STARTING_OVER through flagStateForStartOver. From any state but UNINITIALIZED, the
     * block queued by reInitSettingsStore returns it to READY.
     */
    enum class InitializationState {
        UNINITIALIZED,
        /**
         * Set by init before its coroutine is launched, before either file is opened.
         */
        INITIALIZING,
        /**
         * The only state in which reads and writes reach the preference files.
         */
        READY,
        /**
         * Set only by flagStateForStartOver. It blocks all access just as the two states before
         * READY do.
         */
        STARTING_OVER,
    }

    /**
     * Inner class, so each instance reads the store's current initializationState and file fields
     * when called, not when constructed. Writes always use apply, since this class has no isCommit
     * option.
     */
    inner class StringSetPreference(
            private val isEnvironmentPreference: Boolean,
            private val name: String,
            private val defaultValue: MutableSet<String>?,
    ) : ReadWriteProperty<Any, Set<String>?> {

        /**
         * Falls back to defaultValue in three cases: before READY, when the chosen file is still
         * null, or when the file has no entry for name.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): Set<String>? {
            // The state is checked on every access, so a property that worked before
            // flagStateForStartOver starts returning its default afterwards.
            if (initializationState == InitializationState.READY) {
                if (isEnvironmentPreference) {
                    TeamsLogger.debug(TAG,
                            "Accessing StringSet $name from environmentPreference")
                    // The elvis operator covers a null environmentPreference; getStringSet itself
                    // returns defaultValue when the key is absent.
                    return environmentPreference?.let {
                        it.getStringSet(
                                name, defaultValue
                        )
                    } ?: defaultValue
                } else {
                    TeamsLogger.debug(TAG,
                            "Accessing StringSet $name from preferences")
                    return preferences?.let {
                        it.getStringSet(
                                name, defaultValue
                        )
                    } ?: defaultValue
                }
            } else {
                // Logged at error level so reads that come too early stand out. The caller still
                // gets a usable default.
                TeamsLogger.error(TAG,
                        message = "Accessing StringSet $name before READY state, " +
                                "currently in state ${initializationState.name}, " +
                                "returning defaultValue")
                return defaultValue
            }
        }

        /**
         * Writes are skipped with a log line, not an exception, both before READY and when the
         * chosen file is null.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>?) {
            if (initializationState == InitializationState.READY) {
                if (isEnvironmentPreference) {
                    environmentPreference?.let {
                        val editor = it.edit()
                        TeamsLogger.debug(TAG,
                                "Setting StringSet value for $name " +
                                        "to ${Strings.hideString(value.toString())}")
                        editor.putStringSet(name, value)
                        editor.apply()
                    } ?: TeamsLogger.debug(TAG,
                            "Unable to set StringSet" +
                                    " value for $name to ${Strings.hideString(
                                            value.toString())}, environmentPreference not initialized")
                } else {
                    preferences?.let {
                        val editor = it.edit()
                        TeamsLogger.debug(TAG,
                                "Setting StringSet value for $name " +
                                        "to ${Strings.hideString(value.toString())}")
                        editor.putStringSet(name, value)
                        editor.apply()
                    } ?: TeamsLogger.debug(TAG,
                            "Unable to set StringSet" +
                                    " value for $name to ${Strings.hideString(
                                            value.toString())}, preferences not initialized")
                }
            } else {
                // The dropped value is not queued, so a write made before READY is lost and not
                // replayed later.
                TeamsLogger.error(TAG,
                        message = "Setting StringSet value for $name " +
                                "before READY state, currently in state" +
                                " ${initializationState.name}, ignoring")
            }
        }
    }

    /**
     * isCommit defaults to false, so only delegates that pass true write with commit. The rest use
     * apply.
     */
    inner class StringPreference(
        private val isEnvironmentPreference: Boolean,
        private val name: String,
        private val defaultValue: String?,
        private val isCommit: Boolean = false
    ) : ReadWriteProperty<Any, String?> {
        /**
         * Chooses the file by isEnvironmentPreference. It returns defaultValue before READY, when
         * that file is null, or when the key is missing.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            if (initializationState == InitializationState.READY) {
                if (isEnvironmentPreference) {
                    TeamsLogger.debug(TAG, "Accessing String $name from environmentPreference")
                    return environmentPreference?.getString(name, defaultValue) ?: defaultValue
                } else {
                    TeamsLogger.debug(TAG, "Accessing $name from preferences")
                    return preferences?.getString(name, defaultValue) ?: defaultValue
                }
            } else {
                TeamsLogger.error(
                        TAG,
                        message = "Accessing String $name before READY state, " +
                            "currently in state ${initializationState.name}, returning defaultValue"
                )
                return defaultValue
            }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            if (initializationState == InitializationState.READY) {
                // Computed once before the branch. Calling toString on a null value gives the text
                // "null", so logging a null write does not fail.
                val hiddenValue = Strings.hideString(value.toString())
                if (isEnvironmentPreference) {
                    environmentPreference?.let {
                        val editor = it.edit()
                        TeamsLogger.debug(TAG, "Setting String value for $name to $hiddenValue")
                        editor.putString(name, value)
                        // commit writes synchronously and blocks the calling thread, while apply
                        // returns at once and writes in the background.
                        if (isCommit) {
                            editor.commit()
                        } else {
                            editor.apply()
                        }
                    } ?: TeamsLogger.debug(TAG, "Unable to set String" +
                            " value for $name to $hiddenValue, environmentPreference not initialized")
                } else {
                    preferences?.let {
                        val editor = it.edit()
                        TeamsLogger.debug(TAG, "Setting String value for $name to $hiddenValue")
                        editor.putString(name, value)
                        if (isCommit) {
                            editor.commit()
                        } else {
                            editor.apply()
                        }
                    } ?: TeamsLogger.debug(TAG, "Unable to set String" +
                            " value for $name to $hiddenValue, preferences not initialized")
                }
            } else {
                // The same rule applies as for the other delegates: writes outside READY are
                // dropped, not deferred.
                TeamsLogger.error(TAG,
                        message = "Setting String value for $name before READY state, " +
                            "currently in state ${initializationState.name}, ignoring")
            }
        }
    }

    /**
     * Unlike the String and Boolean delegates, this one has no isCommit option, so every Long
     * write uses apply.
     */
    inner class LongPreference(
        private val isEnvironmentPreference: Boolean,
        private val name: String,
        private val defaultValue: Long
    ) : ReadWriteProperty<Any, Long> {
        /**
         * Returns the stored Long, or defaultValue before READY, when the chosen file is null, or
         * when the key is absent. For example, lastSecurityCheck reads 0 on a fresh install.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): Long {
            if (initializationState == InitializationState.READY) {
                if (isEnvironmentPreference) {
                    TeamsLogger.debug(TAG, "Accessing Long $name from environmentPreference")
                    return environmentPreference?.getLong(name, defaultValue) ?: defaultValue
                } else {
                    TeamsLogger.debug(TAG, "Accessing Long $name from preferences")
                    return preferences?.getLong(name, defaultValue) ?: defaultValue
                }
            } else {
                TeamsLogger.error(
                        TAG,
                        message = "Accessing Long $name before READY state, " +
                            "currently in state ${initializationState.name}, returning defaultValue"
                )
                return defaultValue
            }
        }

        /**
         * The value is masked with Strings.hideString before it appears in the debug log.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
            if (initializationState == InitializationState.READY) {
                val hiddenValue = Strings.hideString(value.toString())
                if (isEnvironmentPreference) {
                    environmentPreference?.let {
                        val editor = it.edit()
                        TeamsLogger.debug(TAG, "Setting Long value for $name to $hiddenValue")
                        editor.putLong(name, value)
                        editor.apply()
                    } ?: TeamsLogger.debug(TAG, "Unable to set Long" +
                            " value for $name to $hiddenValue, environmentPreference not initialized")
                } else {
                    preferences?.let {
                        val editor = it.edit()
                        TeamsLogger.debug(TAG, "Setting Long value for $name to $hiddenValue")
                        editor.putLong(name, value)
                        editor.apply()
                    } ?: TeamsLogger.debug(TAG, "Unable to set Long" +
                            " value for $name to $hiddenValue, preferences not initialized")
                }
            } else {
                TeamsLogger.error(TAG,
                        message = "Setting Long value for $name before READY state, " +
                            "currently in state ${initializationState.name}, ignoring")
            }
        }
    }

    /**
     * Booleans make up most of the store's properties. isCommit is set only for isFedRAMPEmployee,
     * so that is the only Boolean written synchronously.
     */
    inner class BooleanPreference(
        private val isEnvironmentPreference: Boolean,
        private val name: String,
        private val defaultValue: Boolean,
        private val isCommit: Boolean = false
    ) : ReadWriteProperty<Any, Boolean> {
        /**
         * Returns defaultValue before READY, when the chosen file is null, or when the key has
         * never been written.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            if (initializationState == InitializationState.READY) {
                if (isEnvironmentPreference) {
                    TeamsLogger.debug(TAG, "Accessing Boolean $name from environmentPreference")
                    return environmentPreference?.getBoolean(name, defaultValue) ?: defaultValue
                } else {
                    TeamsLogger.debug(TAG, "Accessing Boolean $name from preferences")
                    return preferences?.getBoolean(name, defaultValue) ?: defaultValue
                }
            } else {
                TeamsLogger.error(
                        TAG,
                        message = "Accessing Boolean $name before READY state, " +
                            "currently in state ${initializationState.name}, returning defaultValue"
                )
                return defaultValue
            }
        }

        // Boolean values are always masked in the logs
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            // The state is checked first, so writes made during INITIALIZING or STARTING_OVER are
            // lost, not applied later.
            if (initializationState == InitializationState.READY) {
                if (isEnvironmentPreference) {
                    environmentPreference?.let {
                        val editor = it.edit()
                        TeamsLogger.debug(TAG, "Setting Boolean value for $name to ***")
                        editor.putBoolean(name, value)
                        // Only the isCommit delegate blocks here until the write reaches disk.
                        if (isCommit) {
                            editor.commit()
                        } else {
                            editor.apply()
                        }
                    } ?: TeamsLogger.debug(TAG, "Unable to set Boolean" +
                            " value for $name to ***, environmentPreference not initialized")
                } else {
                    preferences?.let {
                        val editor = it.edit()
                        TeamsLogger.debug(TAG, "Setting Boolean value for $name to ***")
                        editor.putBoolean(name, value)
                        if (isCommit) {
                            editor.commit()
                        } else {
                            editor.apply()
                        }
                    } ?: TeamsLogger.debug(TAG, "Unable to set Boolean" +
                            " value for $name to ***, preferences not initialized")
                }
            } else {
                // Nothing is retried after the store reaches READY; callers must write again.
                TeamsLogger.error(TAG,
                        message = "Setting Boolean value for $name before READY state, " +
                            "currently in state ${initializationState.name}, ignoring")
            }
        }
    }

    /**
     * Each string is the key actually stored in the file. Changing a value, not just the
     * constant's name, leaves existing saved data unreadable, so reads fall back to defaults.
     */
    companion object {
        const val PREFERENCE_CLIENT_CERT_ALIAS = "preference_client_cert_alias"
        const val PREFERENCE_APP_ENV_CONFIG_TYPE = "appEnvConfigType"
        const val PREFERENCE_PROFILE_PRESENCE_STATUS = "profile_presence_status_preference"
        const val PREFERENCE_OPEN_LINKS_IN_EXTERNAL_BROWSER = "open_links_in_external_browser_preference"
        const val PREFERENCE_THEME_NAME = "selected_theme_name_preference"
        const val PREFERENCE_DETECT_MEMORY_LEAKS = "detect_memory_leaks_preference"
        const val PREFERENCE_IN_APP_UPDATE = "in_app_update_preference"
        const val PREFERENCE_DISABLE_GIF_ANIMATION = "disable_gif_animation"
        const val PREFERENCE_NEW_LAYOUT_ANALYSIS = "new layout analysis"
        const val PREFERENCE_PERFORMANCE_STATISTICS = "performance statistic"
        /**
         * The second file, opened by both init and reInitSettingsStore and read by delegates
         * flagged as environment preferences.
         */
        const val ENVIRONMENT_PREFERENCES_FILENAME = "environment_preferences_encrypted"
        const val ENVIRONMENT_PREFERENCES_FILENAME_MIGRATION = "environment_preferences"
        const val PREFERENCE_USE_INTEGRATION_ENV = "use_integration_env"
        const val PREFERENCE_FCM_TOKEN_REGISTRATION_STATUS = "fcm_token_registration_status"
        const val PREFERENCE_SYNC_WORK_MANAGER_ID = "daily_sync_work_manager_id"
        const val PREFERENCES_NETWORK_STATS_WORK_MANAGER_ID = "network_stats_work_manager_id"
        const val PREFERENCE_RESOURCE_FETCHER_WORK_MANAGER_ID = "resource_fetcher_work_manager_id"
        const val PREFERENCE_RESOURCE_FETCHER_NEW_TELEMETRY_AVAILABLE = "resource_fetcher_new_telemetry_available"
        const val PREFERENCE_RESOURCE_FETCHER_LAST_ATTEMPT_TIMESTAMP = "resource_fetcher_last_attempt_timestamp"
        const val PREFERENCE_RESOURCE_FETCHER_TELEMETRY_DOWNLOAD_ATTEMPTED = "resource_fetcher_telemetry_download_attempted"
        const val PREFERENCE_RESOURCE_FETCHER_TELEMETRY_DOWNLOAD_SUCCEEDED = "resource_fetcher_telemetry_download_succeeded"
        const val PREFERENCE_RESOURCE_FETCHER_TELEMETRY_NETWORK_INFO = "resource_fetcher_telemetry_network_info"
        const val PREFERENCE_RESOURCE_FETCHER_TELEMETRY_FAILURE_INFO = "resource_fetcher_telemetry_failure_info"
        const val PREFERENCE_CONTACT_ID = "contact_id"
        const val PREFERENCE_USER_EMAIL = "current_user_email_addr"
        const val PREFERENCE_DEVICE_ID = "device_id"
        const val PREFERENCES_SHOW_MICROPHONE_PERMISSION_TIP = "preference_show_microphone_permission_tip"
        const val PREFERENCES_SHOW_LOCAL_CONTACT = "PREFERENCES_enable_local_contact"
        const val PREFERENCE_AUTO_ANSWER_CALL = "preference_auto_answer_call"
        /**
         * This is a prefix, not a full key. getAutoAnswerForLine and setAutoAnswerForLine append
         * the line number to it.
         */
        const val PREFERENCE_AUTO_ANSWER_FOR_LINE = "preference_auto_answer_for_L"
        const val PREFERENCE_ANSWER_CALL_SPEAKER = "preference_answer_call_speaker"
        const val PREFERENCE_START_VOICEMAIL_PHONE = "start_voicemail_from_phone"

        const val PREFERENCE_CONTACT_EXPANDED_INFO = "contact_expanded_info_preference"
        const val PREFERENCE_ANDROID_IGNORED_MEETING_NOTIFICATIONS = "preference_ignored_meeting_notifications"
        const val PREFERENCE_MEETING_NOTIFICATIONS_TELEMETRY = "android-meeting-notification-action-telemetry"
        const val PREFERENCE_MEETING_REMINDERS = "meeting_reminders"
        const val PREFERENCE_MEETING_REMINDERS_AS_CALL = "meeting_reminders_as_call"
        const val PREFERENCE_MEETING_REMINDERS_AS_CALL_CHANGED_BY_USER = "meeting_reminders_as_call_changed_by_user"
        const val PREFERENCE_MEETING_REMINDERS_ORIGINAL_RINGTONE_URI = "meeting_reminders_original_ringtone_uri"
        const val PREFERENCE_ANDROID_NOTIFICATIONS_DEVICE_SETTINGS = "android-notification-device-settings_v3"
        const val PREFERENCE_ANDROID_NOTIFICATIONS_UNCONDITIONAL_WAKE_LOCK = "android-notifications-unconditional-wake-lock"
        const val PREFERENCE_ANDROID_TELECOM_REJECT_DISABLED = "android-telecom-reject-disabled"
        const val PREFERENCE_ENABLE_TRACE_LOGGING = "preference_enable_trace_logging"
        const val PREFERENCE_ENABLE_ASSERT_TOASTS = "preference_enable_assert_toasts"
        const val PREFERENCE_TOAST_UNIQUE_ASSERTS_ONLY = "preference_toast_unique_asserts_only"
        const val PREFERENCES_ENABLE_PROXIMITY = "PREFERENCES_ENABLE_PROXIMITY"
        const val PREFERENCES_PROXIMITY_AUTOCONNECT = "PREFERENCES_PROXIMITY_AUTOCONNECT"
        const val PREFERENCES_NFC_ENABLED = "PREFERENCES_NFC_ENABLED"
        const val PREFERENCE_SPACELIST_FAVORITES = "SPACELIST_FAVORITES"
        const val PREFERENCE_SHOW_LINK_PREVIEWS = "SHOW_LINK_PREVIEWS"
        const val PREFERENCE_FORCE_NPS_SURVEY = "force_nps_survey"
        const val PREFERENCES_WEEK_VIEW = "PREFERENCES_WEEK_VIEW"
        const val PREFERENCE_SEND_COMPRESSED_IMG = "PREFERENCE_SEND_COMPRESSED_IMG"
        const val AUTO_DOWNLOAD_IMAGES_PREVIEWS = "AUTO_DOWNLOAD_IMAGES_PREVIEWS"
        const val NATIVE_CAMERA = "NATIVE_CAMERA"
        const val PREFERENCE_CONTACTS_INTEGRATION = "NATIVE_CONTACTS_INTEGRATION"
        const val PREFERENCE_UC_FOREGROUND_SERVICES_ENABLED = "PREFERENCE_UC_FOREGROUND_SERVICES_ENABLED"
        const val PREFERENCE_COMPRESSION_LEVEL = "preference_compression_level"
        const val PREFERENCE_SHOULD_ASK_COMPRESSION = "preference_ask_user_compression_option"
        const val PREFERENCE_LAST_SECURITY_CHECK = "LAST_SECURITY_CHECK"
        const val PREFERENCE_NUM_SECURITY_ENFORCEMENT_CHECK = "NUM_SECURITY_ENFORCEMENT_CHECK"
        const val PREFERENCE_PSTN_HAS_REQUESTED_PERMISSION = "PSTN_CALLING_PERMISSIONS_REQUESTED"
        const val PREFERENCE_KEY_MDM_LOCK_SCREEN = "pinLockEnabled"
        const val PREFERENCE_KEY_TIME_ZONE = "TEAMS_TIME_ZONE"
        const val USER_IMG_COMPRESSION_PREFERENCE = "USER_IMG_COMPRESSION_PREFERENCE"
        const val PREFERENCE_NEW_INTERSTITIAL_AUDIO_PERMISSION = "NEW_INTERSTITIAL_AUDIO_PERMISSION_REQUESTED"
        const val PREFERENCE_NEW_INTERSTITIAL_CAMERA_PERMISSION = "NEW_INTERSTITIAL_CAMERA_PERMISSION_REQUESTED"
        const val CALENDAR_PERMISSION_PERMANENTLY_DENIED = "CALENDAR_PERMISSION_PERMANENTLY_DENIED"
        const val CONTACTS_PERMISSION_PERMANENTLY_DENIED = "CONTACTS_PERMISSION_PERMANENTLY_DENIED"

        const val PREFERENCE_FEDRAMP_EMPLOYEE = "isFedRAMPEmployee"

        const val PREFERENCE_SHOW_EULA_DIALOG = "PREFERENCE_SHOW_EULA_DIALOG"

        const val PREFERENCE_DIALPAD_LAST_DIAL_OUT_NUMBER = "dialpad_last_dial_out_number"
        const val PREFERENCES_DIALPAD_IS_DIGITAL = "preferences_dialpad_is_digital "
        const val PREFERENCES_KEY_24_HOUR_CLOCK = "24_HOUR_CLOCK"
        const val PREFERENCES_KEY_LOCALE_NAME = "LOCALE_NAME"
        const val PREFERENCES_MAC_ADDRESS_4_ECC = "preference_mac_address_4_ecc"
        const val PREFERENCE_LAST_OS_DEPRECATION_POPUP_SHOWED = "PREFERENCE_LAST_OS_DEPRECATION_POPUP_SHOWED"
        const val PREFERENCE_LAST_USED_CAMERA = "PREFERENCE_LAST_USED_CAMERA"
        const val PREFERENCE_LAST_CAMERA_MODE = "PREFERENCE_LAST_CAMERA_MODE"

        const val PREFERENCE_SPEECHENHANCEMENT_ENABLED_BY_USER = "PREFERENCE_SPEECHENHANCEMENT_ENABLED_BY_USER"
        const val PREFERENCE_REMOTENOISEREMOVAL_ENABLED_BY_USER = "PREFERENCE_REMOTENOISEREMOVAL_ENABLED_BY_USER"

        const val PREFERENCE_HIDE_NO_VIDEO_PARTICIPANT = "PREFERENCE_HIDE_NO_VIDEO_PARTICIPANT"
        const val PREFERENCE_CURRENT_APP_VERSION = "PREFERENCE_CURRENT_APP_VERSION"
        const val PREFERENCE_LAST_APP_VERSION = "PREFERENCE_LAST_APP_VERSION"
        const val PREFERENCE_WHATS_NEW_SUMMARY_PRESENTED = "PREFERENCE_WHATS_NEW_SUMMARY_PRESENTED"

        /**
         * The stored key differs from the constant's name. Renaming either one independently
         * changes which key is read.
         */
        const val PREFERENCE_VIDEO_SETTING_720P = "PREFERENCES_VIDEO_SETTINGS_SW_720P_V2"

        const val PREFERENCE_NATIVE_MESSAGE_VIEW = "android_native_message_view_toggle"
        const val PREFERENCE_KEY_U2C_V2_ENABLED = "MicroServiceU2CV2Enabled"
        const val PREFERENCE_ENABLE_WORK_MANAGER = "enable_work_manager_sync"
        const val PREFERENCE_FCM_TOKEN_AUTO_REGISTER = "fcm_token_auto_register"
        const val PREFERENCE_MULTI_LINE_PUSH_INFO = "preference_multi_line_push_info"
        const val PREFERENCE_EMBEDDED_APPS_FTE = "preference_embedded_apps_fte"
        const val PREFERENCE_EMBEDDED_APPS_SHORTCUTS = "preference_embedded_apps_shortcuts"
        const val PREFERENCE_TTI_SESSION_METRIC = "android_ttitelemetry_sessionmetric"
        const val PREFERENCE_IS_LAZY_LOADING_OVERRIDE_ENABLED = "lazy-loading-override-enabled"
        const val PREFERENCE_LAZY_LOADING_PAGE_SIZE = "lazy-loading-page-size"
        const val PREFERENCE_LAZY_LOADING_PAGE_NUMBER = "lazy-loading-page-number"
        const val USE_RETURN_KEY_AS_ENTER = "use-return-as-send-key"
        const val PREFERENCE_WIDGET_FORWARD = "widget-forward"
        const val PREFERENCE_WIDGET_QUEUES = "widget-queues"
        const val PREFERENCE_WIDGET_PORTAL = "widget-portal"
        const val PREFERENCE_WIDGET_LAUNCH_NATIVE = "widget_launch_native"
        const val CALLING_LICENSE = "calling-license"
        const val PREFERENCE_EXPERIMENTAL_THREAD_POOL = "experimental-thread-pool"
        const val PREFERENCE_UCM_UNIFIED_CALL_HISTORY_ENABLED = "preference_ucm_unified_call_history_enabled"
        const val PREFERENCE_KEY_MDM_VOICE_SERVICES_DOMAIN = "VoiceServicesDomain"
        const val PREFERENCE_KEY_MDM_ORG_ID = "orgIdentifier"
        const val PREFERENCE_KEY_MDM_FEDRAMP = "fedRampEnabled"
        const val PREFERENCE_KEY_MDM_AUTO_LOGIN_USER_NAME = "AutoLoginUserName"
        const val PREFERENCE_KEY_MDM_AUTO_LOGIN_PASSWORD = "AutoLoginUserPassword"
        const val PREFERENCE_KEY_MDM_DISABLE_UCM_CALLING = "isUCMCallingDisabled"
        const val PREFERENCE_KEY_MDM_DISABLE_LOCAL_CONTACTS = "isLocalContactsDisabled"
        const val PREFERENCE_KEY_MDM_DISABLE_LOCAL_CALENDAR = "isLocalCalendarDisabled"
        const val PREFERENCE_KEY_MDM_LOGIN_ONBOARDING_ACTIVATE_VIA_LINK =
            "loginOnboardingActivateViaLink"
        const val PREFERENCE_KEY_MDM_LOGIN_DOMAIN = "login_domain"
        const val PREFERENCE_KEY_MDM_LOGIN_HINT = "login_hint"
        const val PREFERENCE_KEY_MDM_LOGIN_THIRDPARTY_PROVIDER = "loginThirdpartyProvider"
        const val PREFERENCE_KEY_INTEGRATION_ENV_ENABLED = "integration"
        const val PREFERENCE_BIOMETRIC_AUTHENTICATION = "biometric_authentication"
        const val PREFERENCE_KEY_MDM_DNS_SEC = "DNSSecEnabled"
        const val PREFERENCE_KEY_MDM_DEVICEAUTHLOGIN_ENABLED = "isDeviceAuthLoginEnabled"
        const val PREFERENCE_MAINTENANCE_LOG_UPLOAD_FEEDBACK_ID = "maintenance_log_upload_feedback_id"
    }
}
