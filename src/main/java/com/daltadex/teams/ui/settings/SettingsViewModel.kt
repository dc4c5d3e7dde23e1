/*
 * The settings the screens change and read back: the app-side ones kept by the settings store
 * (app theme, web links, in-app updates, device contacts, smart audio, answering on the speaker, the phone service's foreground service, the developer options' assert toasts and
 * paging override) and the landing tab, which the core keeps for the user. The getters read the store each time, so a screen always shows what is saved.
 */
package com.daltadex.teams.ui.settings

import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.viewmodels.ISettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.model.LazyLoadingPageData

class SettingsViewModel(
    private val settings: Settings,
    private val scfSettingsViewModel: ISettingsViewModel
) : ViewModel() {

    /** The saved app theme; a name the store does not know reads as the store's default, dark. */
    val appTheme: ThemeOptions
        get() = ThemeOptions.entries.firstOrNull { it.themeName == settings.appThemeName } ?: ThemeOptions.DARK_MODE

    val isOpenWebLinksInExternalBrowser: Boolean
        get() = settings.openLinksInExternalBrowser

    fun setOpenWebLinksInExternalBrowser(value: Boolean) {
        settings.openLinksInExternalBrowser = value
    }

    val isInAppUpdate: Boolean
        get() = settings.inAppUpdate

    fun setInAppUpdate(value: Boolean) {
        settings.inAppUpdate = value
    }

    /** Whether the phone service is kept connected by a foreground service. */
    var isUCForegroundServiceEnabled: Boolean
        get() = settings.isUCForegroundServiceEnabled
        set(value) {
            settings.isUCForegroundServiceEnabled = value
        }

    fun setContactsIntegrationEnabled(value: Boolean) {
        settings.isContactsIntegrationEnabled = value
    }

    fun getDefaultTab(): String = scfSettingsViewModel.defaultTab.orEmpty()

    fun setDefaultTab(tab: String) {
        scfSettingsViewModel.defaultTab = tab
    }

    /** Whether GIFs in conversations stay still (the user's accessibility choice). */
    fun isDisableGifAnimation(): Boolean = settings.isDisableGifAnimation

    /** Whether a failed assert shows a toast (a developer option). */
    fun enableAssertToasts(): Boolean = settings.enableAssertToasts

    fun setEnableAssertToasts(value: Boolean) {
        settings.enableAssertToasts = value
    }

    /** Whether only the first failure of each assert shows a toast (a developer option). */
    fun toastUniqueAssertsOnly(): Boolean = settings.toastUniqueAssertsOnly

    fun setToastUniqueAssertsOnly(value: Boolean) {
        settings.toastUniqueAssertsOnly = value
    }

    var isLazyLoadingOverrideEnabled: Boolean
        get() = settings.isLazyLoadingOverrideEnabled
        set(value) {
            settings.isLazyLoadingOverrideEnabled = value
        }

    /** The paging override, kept by the store as its two numbers. */
    var lazyLoadingPageInfo: LazyLoadingPageData
        get() = LazyLoadingPageData(settings.lazyLoadingPageNumbers.toInt(), settings.lazyLoadingPageSize.toInt())
        set(value) {
            settings.lazyLoadingPageNumbers = value.numberOfPages.toLong()
            settings.lazyLoadingPageSize = value.pageSize.toLong()
        }

    /** Whether the user turned the microphone's smart audio on (kept by the store). */
    val isSpeechEnhanceMentEnabledByUser: Boolean
        get() = settings.isSpeechEnhanceMentEnabledByUser

    fun setSpeechEnhanceMentEnabledByUser(value: Boolean) {
        settings.isSpeechEnhanceMentEnabledByUser = value
    }

    /** Whether a call is answered on the speaker (kept by the store). */
    var isAnswerCallFromSpeaker: Boolean
        get() = settings.isAnswerCallFromSpeaker
        set(value) {
            settings.isAnswerCallFromSpeaker = value
        }
}
