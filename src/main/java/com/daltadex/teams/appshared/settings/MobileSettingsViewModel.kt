/*
 * The app side of the core's mobile settings view model, which the screens read their per-user
 * settings through: the rows of the general settings screen (one list, which the screen updates in
 * place), the translation setting, whether the user may choose to share their status, the saving
 * of yes/no settings, and the help screen's rows and the help centre and community addresses, which
 * a request fetches from the core and hands on (with whether it got one) through LiveData; the
 * settings drawer's rows, the notification settings page's rows and the features the service turns
 * on for the user; and the theme picked before sign-in, kept in the app's settings.
 */
package com.daltadex.teams.appshared.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.BooleanSaveValue
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection
import com.daltadex.scf.commonhead.models.HelpPreferenceSection
import com.daltadex.scf.commonhead.models.NotificationSettingItem
import com.daltadex.scf.commonhead.models.SettingItem
import com.daltadex.scf.commonhead.models.TranslationSettingPreferences
import com.daltadex.scf.commonhead.viewmodels.IMobileSettingsViewModel

class MobileSettingsViewModel(private val scfMobileSettingsViewModel: IMobileSettingsViewModel) : ViewModel() {

    val generalPreferences: MutableList<GeneralPreferenceSection> by lazy {
        scfMobileSettingsViewModel.generalPreferences ?: mutableListOf()
    }

    val translationSettingPreferences: TranslationSettingPreferences
        get() = scfMobileSettingsViewModel.translationSettingPreferences ?: TranslationSettingPreferences()

    val offerShareYourStatusPreference: Boolean
        get() = scfMobileSettingsViewModel.offerShareYourStatusPreference

    /** Keeps [theme] as the app's theme in [settings]; the screens draw in it from their next composition. */
    fun updateTheme(theme: com.daltadex.teams.ui.settings.ThemeOptions, settings: Settings) {
        settings.appThemeName = theme.themeName
    }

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
    val isCoverImageEnabled: Boolean get() = feature("CoverImage")
    val isCalendarSettingsEnabled: Boolean get() = feature("CalendarSettings")
    val isBusyPresenceEnabled: Boolean get() = feature("BusyPresence")
    val isReportAnIssueEnabled: Boolean get() = feature("ReportAnIssue")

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

    private fun feature(name: String): Boolean = scfMobileSettingsViewModel.isFeatureEnabled(name)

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
}
