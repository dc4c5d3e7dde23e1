/*
 * The settings screens' objects, handed out by Koin beside the core's view models: the app-side
 * view models over the core's settings view models (one each for the app, so every screen reads
 * and changes the same rows), the About screen's, the calling settings page's (call preferences,
 * emergency location services, blocking callers, the phone service sign-in), the device-contacts sync and the administrator's
 * app configuration, the quiet hours settings, the health checker's core checker, and what the
 * settings drawer uses (feedback, logs, pairing, call queues).
 */
package com.daltadex.teams.ui.settings

import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.security.AppConfig
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.contacts.sync.SyncWithNativeContactManager
import com.daltadex.teams.ui.e911disclaimer.E911DisclaimerViewModel
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.ui.settings.calls.BlockUsersViewModel
import com.daltadex.teams.ui.settings.calls.CallPreferencesViewModel
import com.daltadex.teams.ui.settings.ucpreferences.UCAccountPreferencesViewModel
import com.daltadex.teams.ui.e911cer.E911CERViewModel
import com.daltadex.teams.ui.e911redsky.E911RedSkyViewModel
import com.daltadex.teams.ui.calls.UCConnectionManager
import com.daltadex.teams.ui.calls.callqueues.NativeCallQueueViewModel
import com.daltadex.teams.ui.pairing.PairingManager
import com.daltadex.teams.util.LogFilePrint
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    single { MobileSettingsViewModel(get()) }
    single { SettingsViewModel(get(), get()) }
    factory { MobileDebugViewModel() }
    viewModel { AboutViewModel(get()) }
    viewModel { CallPreferencesViewModel(get(), get()) }
    viewModel { E911CERViewModel(get()) }
    viewModel { E911RedSkyViewModel(get()) }
    viewModel { BlockUsersViewModel(get()) }
    viewModel { ArchivedTeamsViewModel(get()) }
    viewModel { UCAccountPreferencesViewModel(get()) }
    single { ProfileViewModel(get()) }
    viewModel { E911DisclaimerViewModel(get()) }
    viewModel { QuietHoursViewModel(get()) }
    viewModel { HealthCheckerFragment.Checker(get()) }
    single { CobrandingViewModel(get()) }
    single { SyncWithNativeContactManager(get(), get()) }
    single { AppConfig(androidContext()) }
    single { FeedbackViewModel(get(), androidContext()) }
    single { LogFilePrint(androidContext()) }
    single { PairingManager() }
    single { NativeCallQueueViewModel(get()) }
    single { UCConnectionManager() }
}
