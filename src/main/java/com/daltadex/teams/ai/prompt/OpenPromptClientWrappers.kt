/*
 * Hands the open-prompt view model its client wrapper: the injected one, or a new default wrapper
 * on ML Kit's generative model, reported through onCreated so the view model can close it.
 */
package com.daltadex.teams.ai.prompt

internal fun getOrCreateWrapper(
    clientWrapper: OpenPromptClientWrapper?,
    onCreated: (OpenPromptClientWrapper) -> Unit
): OpenPromptClientWrapper = clientWrapper ?: DefaultOpenPromptClientWrapper().also(onCreated)
