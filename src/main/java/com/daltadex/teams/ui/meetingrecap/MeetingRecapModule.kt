/*
 * The meeting recap's view model, handed out by Koin over the core's meeting container details
 * view model.
 */
package com.daltadex.teams.ui.meetingrecap

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val meetingRecapModule = module {
    viewModel { MeetingRecapContentViewModel(get()) }
}
