/*
 * The app side of the core's mobile settings view model, which the screens read their per-user
 * settings through: the rows of the general settings screen (one list, which the screen updates in
 * place), the translation setting, whether the user may choose to share their status, the saving
 * of yes/no settings, and the help screen's rows and the help centre and community addresses, which
 * a request fetches from the core and hands on (with whether it got one) through LiveData.
 */
package com.daltadex.teams.appshared.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.BooleanSaveValue
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection
import com.daltadex.scf.commonhead.models.HelpPreferenceSection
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
