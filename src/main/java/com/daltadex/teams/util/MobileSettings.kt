/*
 * The app's one mobile settings view model, from Koin, for the screens and adapters that read the
 * user's settings without holding it themselves.
 */
package com.daltadex.teams.util

import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import org.koin.java.KoinJavaComponent

val mobileSettingsViewModel: MobileSettingsViewModel
    get() = KoinJavaComponent.get(MobileSettingsViewModel::class.java)

/** The app's mobile settings view model, for callers that ask for it by function. */
@JvmName("mobileSettingsViewModelOf")
fun getMobileSettingsViewModel(): MobileSettingsViewModel = mobileSettingsViewModel
