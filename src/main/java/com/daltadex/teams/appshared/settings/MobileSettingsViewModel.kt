/*
 * The app side of the core's mobile settings view model, which the screens read their per-user
 * settings through: the rows of the general settings screen (one list, which the screen updates in
 * place), the translation setting, whether the user may choose to share their status, and the
 * saving of yes/no settings.
 */
package com.daltadex.teams.appshared.settings

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.BooleanSaveValue
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection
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

    fun saveBoolean(value: BooleanSaveValue) {
        scfMobileSettingsViewModel.saveBoolean(value)
    }
}
