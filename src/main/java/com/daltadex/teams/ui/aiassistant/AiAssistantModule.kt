/*
 * The assistant panel's view model, handed out by Koin over the core's assistant and messaging AI
 * view models (one per activity: the conversation and its panel share it).
 */
package com.daltadex.teams.ui.aiassistant

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val aiAssistantModule = module {
    viewModel { AiMessageAssistantViewModel(get(), get()) }
}
