/*
 * Supplies the fragment's composable content by delegating directly to ContentView.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.runtime.Composable

@Composable
fun AiAssistantFragment.OnCreateViewContent() {
    ContentView()
}
