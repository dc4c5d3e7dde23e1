/*
 * The calls tab's view models, handed out by Koin beside the core's: each wraps the core's view
 * model of the same name, which Koin builds from the core's module.
 */
package com.daltadex.teams.ui.calls

import com.daltadex.teams.ui.calls.huntgroup.HuntGroupViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val callsModule = module {
    viewModel { HuntGroupViewModel(get()) }
}
