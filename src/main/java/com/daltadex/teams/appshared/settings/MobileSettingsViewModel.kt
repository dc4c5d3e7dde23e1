/*
 * The app side of the core's mobile settings view model, which the screens read their per-user
 * settings through: the rows of the general settings screen (one list, which the screen updates in
 * place), the translation setting, whether the user may choose to share their status, the saving
 * of yes/no settings, the choice of the language messages are translated into (sent again on each change), and the help screen's rows and the help centre and community addresses, which
 * a request fetches from the core and hands on (with whether it got one) through LiveData; the
 * settings drawer's rows, the meeting join options (read and changed through the core), the notification settings page's rows, the calling notification settings
 * (each turned on or off through the core), the messaging notification defaults for spaces (read and saved through the core) and the features the service turns on for the user;
 * the theme picked before sign-in, kept in the app's settings; and the smart audio settings (the
 * microphone's choices and the noise removal of the audio the user receives), read and chosen through the core;
 * and whether files are sent at reduced size, with the compression level, kept in the app's settings.
 */
package com.daltadex.teams.appshared.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.daltadex.scf.commonhead.models.AudioConnectionOptions
import com.daltadex.scf.commonhead.models.AudioConnectionType
import com.daltadex.scf.commonhead.models.AudioVideoJoinOption
import com.daltadex.scf.commonhead.models.CrossLaunchOption
import com.daltadex.scf.commonhead.models.MeetingPreferenceSection
import com.daltadex.scf.commonhead.models.MeetingPreferenceTab
import com.daltadex.scf.commonhead.models.MeetingPreferenceTabType
import com.daltadex.scf.commonhead.models.MoveMeetingOption
import com.daltadex.scf.commonhead.models.MoveMeetingOptionType
import com.daltadex.scf.commonhead.models.PhoneNumber
import com.daltadex.scf.commonhead.models.BooleanSaveValue
import com.daltadex.scf.commonhead.models.CallingNotificationPreferenceItem
import com.daltadex.scf.commonhead.models.CallingPreferenceSection
import com.daltadex.scf.commonhead.models.MultilineFilterModel
import com.daltadex.scf.commonhead.models.CallingNotificationPreferenceItemType
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection
import com.daltadex.scf.commonhead.models.HelpPreferenceSection
import com.daltadex.scf.commonhead.models.NotificationSettingItem
import com.daltadex.scf.commonhead.models.SavedSpaceNotification
import com.daltadex.scf.commonhead.models.SettingItem
import com.daltadex.scf.commonhead.models.SpaceNotifications
import com.daltadex.scf.commonhead.models.TranslationSettingPreferences
import com.daltadex.scf.commonhead.models.AudioVideoSettingOrigin
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalOption
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalType
import com.daltadex.scf.commonhead.models.SpeechEnhancementOption
import com.daltadex.scf.commonhead.models.SpeechEnhancementType
import com.daltadex.scf.commonhead.viewmodels.IMobileSettingsViewModel

class MobileSettingsViewModel(private val scfMobileSettingsViewModel: IMobileSettingsViewModel) : ViewModel() {

    val generalPreferences: MutableList<GeneralPreferenceSection> by lazy {
        scfMobileSettingsViewModel.generalPreferences ?: mutableListOf()
    }

    @get:JvmName("translationPreferences")
    val translationSettingPreferences: TranslationSettingPreferences
        get() = scfMobileSettingsViewModel.translationSettingPreferences ?: TranslationSettingPreferences()

    /** Whether the meetings tab offers to connect a calendar when the user has none. */
    val isMeetingsTabFTEEnabled: Boolean
        get() = scfMobileSettingsViewModel.meetingsTabFTEEnabled

    /** Whether calendar settings open the calendar options screen (else the older local calendar screen). */
    val isCalendarSettingsEnabled: Boolean
        get() = scfMobileSettingsViewModel.calendarSettingsEnabled

    val offerShareYourStatusPreference: Boolean
        get() = scfMobileSettingsViewModel.offerShareYourStatusPreference

    /** Keeps [theme] as the app's theme in [settings]; the Compose screens draw in it from their next composition, the View screens at once. */
    fun updateTheme(theme: com.daltadex.teams.ui.settings.ThemeOptions, settings: Settings) {
        settings.appThemeName = theme.themeName
        com.daltadex.teams.ui.settings.applyNightMode(org.koin.core.context.GlobalContext.get().get(), theme.themeName)
    }
    /** Whether reactions are drawn from the downloaded source rather than the app's own. */
    val isAndroidShowReactionWithCDNSourceEnabled: Boolean
        get() = scfMobileSettingsViewModel.isAndroidShowReactionWithCDNSourceEnabled
    val hasMessageCapability: Boolean
        get() = scfMobileSettingsViewModel.hasMessageCapability

    fun isSendForwardVoicemailEnabled(): Boolean = scfMobileSettingsViewModel.isSendForwardVoicemailEnabled

    fun saveBoolean(value: BooleanSaveValue) {
        scfMobileSettingsViewModel.saveBoolean(value)
    }

    /** Lets the user's presence show to others (or not). */
    fun setPersonalUserPresenceEnabled(enabled: Boolean) {
        scfMobileSettingsViewModel.setPersonalUserPresenceEnabled(enabled)
    }

    private val deskSupportUrlData = MutableLiveData<String?>()
    private val joinWebexCommunityUrlData = MutableLiveData<String?>()
    private val requestDeskUrlSuccessful = MutableLiveData<Boolean>()
    private val joinWebexCommunityUrlSuccessful = MutableLiveData<Boolean>()

    val isRequestDeskUrlSuccessful: LiveData<Boolean>
        get() = requestDeskUrlSuccessful

    val isJoinWebexCommunityUrlSuccessful: LiveData<Boolean>
        get() = joinWebexCommunityUrlSuccessful

    fun getHelpSettingsPreferences(): List<HelpPreferenceSection> =
        scfMobileSettingsViewModel.helpSettingsPreferences ?: emptyList()

    fun getDeskSupportUrl(): LiveData<String?> = deskSupportUrlData

    fun getJoinWebexCommunityUrl(): LiveData<String?> = joinWebexCommunityUrlData

    /** The same address, in the property form the drawer reads. */
    @get:JvmName("joinWebexCommunityUrlData")
    val joinWebexCommunityUrl: LiveData<String?>
        get() = joinWebexCommunityUrlData

    /** The drawer's rows that the core offers this user, in order. */
    val settingsDrawerItems: List<SettingItem>
        get() = scfMobileSettingsViewModel.settingsDrawerItems ?: emptyList()

    // Features the service turns on or off for the user; the drawer and its screens read them.
    val isCallingSettingEnhancementEnabled: Boolean get() = feature("CallingSettingEnhancement")
    val isViewSelfProfileEnabled: Boolean get() = feature("ViewSelfProfile")
    val isAccountStatusBadgeEnabled: Boolean get() = feature("AccountStatusBadge")
    @get:JvmName("coverImageEnabled")
    val isCoverImageEnabled: Boolean get() = isCoverImageEnabled()
    val isBusyPresenceEnabled: Boolean get() = feature("BusyPresence")
    val isMeetingOneTapJoinEnabled: Boolean get() = feature("MeetingOneTapJoin")
    val isAndroidRoomForwardEnabled: Boolean get() = feature("RoomForward")
    val isShareBoxShowPreviewEnabled: Boolean get() = feature("ShareBoxShowPreview")
    val isMeetingRoomInfoEnabled: Boolean get() = feature("MeetingRoomInfo")
    val isReportAnIssueEnabled: Boolean get() = feature("ReportAnIssue")
    /** The organisation keeps users from creating spaces and teams. */
    val isSpaceAndTeamCreationLocked: Boolean get() = feature("SpaceAndTeamCreationLocked")

    @get:JvmName("offersFeedbackViaTeamsSpace")
    val offerFeedbackViaTeamsSpace: Boolean get() = feature("FeedbackViaTeamsSpace")

    @get:JvmName("offersFeedbackViaEmail")
    val offerFeedbackViaEmail: Boolean get() = feature("FeedbackViaEmail")

    fun getOfferFeedbackViaTeamsSpace(): Boolean = offerFeedbackViaTeamsSpace

    fun getOfferFeedbackViaEmail(): Boolean = offerFeedbackViaEmail

    /** The rows of the notification settings page, as the core offers them now. */
    val notificationSettings: List<NotificationSettingItem>
        get() = scfMobileSettingsViewModel.notificationSettings ?: emptyList()

    private val notificationSettingsData = MutableLiveData<List<NotificationSettingItem>>()

    /** The same rows, for a page that follows them: read again from the core each time a page asks. */
    val notificationSettingsList: LiveData<List<NotificationSettingItem>>
        get() = notificationSettingsData.also { it.value = notificationSettings }

    private val defaultSpaceNotifications = MutableLiveData<SpaceNotifications>()
    private val customSpaceNotifications = MutableLiveData<SpaceNotifications>()

    /** The messaging notification defaults for spaces: the main choices. */
    val defaultSpaceNotificationPreferences: LiveData<SpaceNotifications>
        get() = defaultSpaceNotifications

    /** The kinds of messages of the custom choice. */
    val customSpaceNotificationPreferences: LiveData<SpaceNotifications>
        get() = customSpaceNotifications

    /** Reads both from the core. */
    fun getGranularNotificationPreferences() {
        defaultSpaceNotifications.value = scfMobileSettingsViewModel.defaultSpaceNotificationPreferences ?: SpaceNotifications()
        customSpaceNotifications.value = scfMobileSettingsViewModel.customSpaceNotificationPreferences ?: SpaceNotifications()
    }

    /** Saves the user's choice in the core and reads the choices again. */
    fun saveSpaceNotificationPreferences(value: SavedSpaceNotification) {
        scfMobileSettingsViewModel.saveSpaceNotificationPreferences(value)
        getGranularNotificationPreferences()
    }

    /** The rows of the calling notification settings, as the core has them now. */
    val notificationCallingSettings: List<CallingNotificationPreferenceItem>
        get() = scfMobileSettingsViewModel.notificationCallingSettings ?: emptyList()

    private val notificationCallingSettingsData = MutableLiveData<List<CallingNotificationPreferenceItem>>()

    /** The same rows, for a page that follows them: sent again after each change. */
    val notificationCallingSettingsList: LiveData<List<CallingNotificationPreferenceItem>>
        get() = notificationCallingSettingsData

    /** Whether calls on the mobile number alert always (the row of that kind is on). */
    val webexGoAlwaysAlert: Boolean
        get() = notificationCallingSettings.any { it.itemType == CallingNotificationPreferenceItemType.WebexGoAlertNotification && it.selected }

    fun setCallPickUpNotificationEnabled(enabled: Boolean) = setCallingNotification(CallingNotificationPreferenceItemType.CallPickUp, enabled)

    /** Silences (or not) the notifications about calls on the mobile network. */
    fun setMobileCallNotificationSilenced(silenced: Boolean) =
        setCallingNotification(CallingNotificationPreferenceItemType.MobileCallInfoNotifications, !silenced)

    fun setWebexGoAlwaysAlert(enabled: Boolean) = setCallingNotification(CallingNotificationPreferenceItemType.WebexGoAlertNotification, enabled)

    fun setBannersAndSoundsCallNotificationEnabled(enabled: Boolean) =
        setCallingNotification(CallingNotificationPreferenceItemType.BannersAndSoundsCallNotification, enabled)

    private fun setCallingNotification(type: CallingNotificationPreferenceItemType, enabled: Boolean) {
        scfMobileSettingsViewModel.setCallingNotificationPreference(type, enabled)
        notificationCallingSettingsData.value = notificationCallingSettings
    }

    val isMultiLineEnabled: Boolean get() = feature("MultiLine")
    val isLocalContactSearchEnabled: Boolean get() = feature("LocalContactSearch")
    val isContactListEnabled: Boolean get() = feature("ContactList")
    val hasMeetingCapabilityOnly: Boolean get() = feature("MeetingCapabilityOnly")
    val isCustomMultiLineRingToneEnabled: Boolean get() = feature("CustomMultiLineRingTone")

    /** The user's phone lines (none for a user with one line). */
    val getMultilineFilterInfo: List<MultilineFilterModel>
        get() = scfMobileSettingsViewModel.multilineFilterInfo.orEmpty()

    /** The sections of the calling settings page, in the core's order. */
    val callingPreferences: List<CallingPreferenceSection>
        get() = scfMobileSettingsViewModel.callingPreferences.orEmpty()

    /** Whether the calling service wakes the app by push (then no foreground service is needed). */
    val isAndroidUCMPushEnabled: Boolean get() = feature("AndroidUCMPush")

    val isHideCallControlEnabled: Boolean get() = scfMobileSettingsViewModel.isHideCallControlEnabled

    fun enableAutoHideCallControl(enabled: Boolean) = scfMobileSettingsViewModel.enableAutoHideCallControl(enabled)

    val isAutoAnswerEnabled: Boolean get() = scfMobileSettingsViewModel.isAutoAnswerEnabled

    fun enableAutoAnswer(enabled: Boolean) = scfMobileSettingsViewModel.enableAutoAnswer(enabled)

    /** The user's feature toggles, as the core has them now (the developer options list them). */
    val featureSettings: List<com.daltadex.scf.commonhead.models.FeatureSetting>
        get() = scfMobileSettingsViewModel.featureSettings ?: emptyList()

    /** Whether the developer option that draws the app in the standard Material theme is on (it sets this toggle). */
    fun isUseMaterialThemeEnabled(): Boolean = feature("android-material-theme")

    /** The meeting settings' tabs, each with its sections, as the core has them now. */
    @get:JvmName("meetingPreferenceTabsNow")
    val meetingPreferenceTabs: List<MeetingPreferenceTab>
        get() = scfMobileSettingsViewModel.meetingPreferenceTabs ?: emptyList()

    fun getMeetingPreferenceTabs(): List<MeetingPreferenceTab> = meetingPreferenceTabs

    private val meetingJoinOptionSectionsData = MutableLiveData<List<MeetingPreferenceSection>>()

    /** The join options tab's sections, sent again after each change. */
    val meetingJoinOptionSections: LiveData<List<MeetingPreferenceSection>>
        get() = meetingJoinOptionSectionsData

    fun getAudioVideoJoinOptions(): List<AudioVideoJoinOption> = scfMobileSettingsViewModel.audioVideoJoinOptions ?: emptyList()

    val audioConnectionOptions: AudioConnectionOptions
        get() = scfMobileSettingsViewModel.audioConnectionOptions ?: AudioConnectionOptions()

    fun getDefaultCallMePhoneNumber(): PhoneNumber = scfMobileSettingsViewModel.defaultCallMePhoneNumber ?: PhoneNumber()

    /** Makes [phoneNumber] the number meetings call the user on (the core keeps it for the user). */
    fun setDefaultCallMePhoneNumber(phoneNumber: PhoneNumber) = scfMobileSettingsViewModel.setDefaultCallMePhoneNumber(phoneNumber)

    val crossLaunchOptions: List<CrossLaunchOption>
        get() = scfMobileSettingsViewModel.crossLaunchOptions ?: emptyList()

    val moveMeetingOptions: List<MoveMeetingOption>
        get() = scfMobileSettingsViewModel.moveMeetingOptions ?: emptyList()

    fun setAudioConnectionOptions(type: AudioConnectionType) = changeMeetingOption { scfMobileSettingsViewModel.setAudioConnectionOption(type) }

    fun setUseLastAudioVideoOption(useLast: Boolean) = changeMeetingOption { scfMobileSettingsViewModel.setUseLastAudioVideoOption(useLast) }

    fun setFeatureToggle(feature: String, enabled: Boolean) = changeMeetingOption { scfMobileSettingsViewModel.setFeatureToggle(feature, enabled) }

    fun setMoveMeetingOption(type: MoveMeetingOptionType) = changeMeetingOption { scfMobileSettingsViewModel.setMoveMeetingOption(type) }

    private fun changeMeetingOption(change: () -> Unit) {
        change()
        meetingJoinOptionSectionsData.value =
            meetingPreferenceTabs.firstOrNull { it.tabType == MeetingPreferenceTabType.JoinOption }?.sections ?: emptyList()
    }

    /** Whether the whiteboard hub searches its boards (else it sorts them): the user's feature toggle. */
    fun isWhiteboardHubPhase2Enabled(): Boolean = feature("whiteboard-hub-phase2")

    fun feature(name: String): Boolean = scfMobileSettingsViewModel.isFeatureEnabled(name)

    fun requestDeskSupportUrl() {
        val url = scfMobileSettingsViewModel.deskSupportUrl
        deskSupportUrlData.value = url?.takeIf { it.isNotBlank() }
        requestDeskUrlSuccessful.value = !url.isNullOrBlank()
    }

    fun requestJoinWebexCommunityUrl() {
        val url = scfMobileSettingsViewModel.joinWebexCommunityUrl
        joinWebexCommunityUrlData.value = url?.takeIf { it.isNotBlank() }
        joinWebexCommunityUrlSuccessful.value = !url.isNullOrBlank()
    }

    // The messaging features the core turns on or off for the user.
    fun isMessageTranslationEnabled(): Boolean = scfMobileSettingsViewModel.isMessageTranslationEnabled()

    fun isCollapsedThreadAllowed(): Boolean = scfMobileSettingsViewModel.isCollapsedThreadAllowed()

    fun isSendEmojiReactionsEnabled(): Boolean = scfMobileSettingsViewModel.isSendEmojiReactionsEnabled()

    fun isAndroidMeetingSummaryEnabled(): Boolean = scfMobileSettingsViewModel.isAndroidMeetingSummaryEnabled()

    fun isExpandMessageThreadsInline(): Boolean = scfMobileSettingsViewModel.isExpandMessageThreadsInline()

    fun isMobileAiMessageSummaryEnabled(): Boolean = scfMobileSettingsViewModel.isMobileAiMessageSummaryEnabled()

    fun isMobileOnDeviceTranslationEnabled(): Boolean = scfMobileSettingsViewModel.isMobileOnDeviceTranslationEnabled()

    fun isEmbeddedAppsFileSharingPhase1Enabled(): Boolean = scfMobileSettingsViewModel.isEmbeddedAppsFileSharingPhase1Enabled()

    fun isWebexCalendarEnabled(): Boolean = scfMobileSettingsViewModel.isWebexCalendarEnabled()

    fun isSmartReplyEnabled(): Boolean = scfMobileSettingsViewModel.isSmartReplyEnabled()

    fun isCrossOrgPolicyEnabled(): Boolean = scfMobileSettingsViewModel.isCrossOrgPolicyEnabled()

    fun isWebinarWebcastGroupChatEnabled(): Boolean = scfMobileSettingsViewModel.isWebinarWebcastGroupChatEnabled()

    /** The language messages are translated into, as the user chose it. */
    fun getCurrentTranslationLanguageCode(): String = scfMobileSettingsViewModel.getCurrentTranslationLanguageCode().orEmpty()

    fun getTranslationSettingPreferences(): TranslationSettingPreferences = translationSettingPreferences

    private val translationSettings by lazy { MutableStateFlow(translationSettingPreferences) }

    /** The translation setting, sent again each time the user picks or clears the language. */
    fun getTranslationSettings(): StateFlow<TranslationSettingPreferences> = translationSettings

    fun updateTranslationLanguage(code: String) {
        scfMobileSettingsViewModel.updateTranslationLanguage(code)
        translationSettings.value = translationSettingPreferences
    }

    fun clearTranslationLanguage() {
        scfMobileSettingsViewModel.clearTranslationLanguage()
        translationSettings.value = translationSettingPreferences
    }

    /** Has the core translate the message or space [id] that waited for a language into [code]. */
    fun requestPendingTranslation(id: String, code: String) =
        scfMobileSettingsViewModel.requestPendingTranslation(id, code)
    fun isUCContactsEditDisplayNamePhase2Enabled(): Boolean = scfMobileSettingsViewModel.isUCContactsEditDisplayNamePhase2Enabled

    fun isCoverImageEnabled(): Boolean = scfMobileSettingsViewModel.isCoverImageEnabled

    fun isEditWebexSiteEnabled(): Boolean = scfMobileSettingsViewModel.isEditWebexSiteEnabled

    val hasSmsCapability: Boolean
        get() = scfMobileSettingsViewModel.hasSmsCapability()

    /** The smart audio settings: the microphone's choices and those for the audio the user receives, as the core offers them. */
    val speechEnhancementOptions: List<SpeechEnhancementOption>
        get() = scfMobileSettingsViewModel.speechEnhancementOptions.orEmpty()

    val receivingNoiseRemovalOptions: List<ReceivingNoiseRemovalOption>
        get() = scfMobileSettingsViewModel.receivingNoiseRemovalOptions.orEmpty()

    val isNewSpeechEnhancementEnabled: Boolean
        get() = scfMobileSettingsViewModel.isNewSpeechEnhancementEnabled

    val isBNRModeConfigEnabled: Boolean
        get() = scfMobileSettingsViewModel.isBNRModeConfigEnabled

    val isReceivingNoiseRemovalCapabilitiesBNR: Boolean
        get() = scfMobileSettingsViewModel.isReceivingNoiseRemovalCapabilitiesBNR

    fun removeBackgroundNoise(enabled: Boolean) = scfMobileSettingsViewModel.removeBackgroundNoise(enabled)

    fun selectSpeechEnhancementMode(type: SpeechEnhancementType, origin: AudioVideoSettingOrigin) =
        scfMobileSettingsViewModel.selectSpeechEnhancementMode(type, origin)

    fun selectReceivingNoiseRemovaOption(type: ReceivingNoiseRemovalType) =
        scfMobileSettingsViewModel.selectReceivingNoiseRemovaOption(type)

    /** Whether the meeting form offers recurring meetings. */
    val isRecurrenceFeatureEnabled: Boolean
        get() = scfMobileSettingsViewModel.isRecurrenceFeatureEnabled()

    /** Whether the meeting form lets the user change a meeting's password. */
    val isSchedulerMeetingPasswordEnabled: Boolean
        get() = scfMobileSettingsViewModel.isSchedulerMeetingPasswordEnabled()

    private val settings: Settings by lazy { org.koin.core.context.GlobalContext.get().get() }

    /** Whether files are sent at reduced size: never, after asking (the default) or always. */
    val shouldAskCompressionOption: ShouldAskCompressionOption
        get() = ShouldAskCompressionOption(
            SendReducedFileSizeOptions.entries.firstOrNull { it.askOption == settings.shouldAskCompression }
                ?: SendReducedFileSizeOptions.ASK
        )

    fun setShouldAskCompressionOption(option: SendReducedFileSizeOptions) {
        settings.shouldAskCompression = option.askOption
    }

    /** The level images are compressed to when they are sent at reduced size. */
    val compressionLevel: CompressionLevel
        get() = CompressionLevel.entries.firstOrNull { it.level == settings.compressionLevel } ?: CompressionLevel.UNSPECIFIED
}
