/*
 * The settings screen before sign-in: the core's header, the app themes to pick from (the one in
 * use marked), and the save bar, which keeps the picked theme through updateTheme and goes back.
 */
package com.daltadex.teams.onboarding.screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.models.OnboardingTextItem
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.ui.settings.ThemeOptions
import com.daltadex.teams.ui.settings.themeDisplayName
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import org.koin.compose.koinInject

/**
 * Reads the core's pre-login settings section and the app's Settings from Koin. The picked theme
 * is kept only in this composition until Save, so leaving by back without saving never reaches
 * updateTheme. The default updateTheme does nothing, so a caller that wants the theme stored must
 * pass its own.
 */
@Composable
fun PreLoginSettingsScreen(
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    updateTheme: (ThemeOptions, Settings) -> Unit = { _, _ -> },
) {
    val preLoginSettings = onboardingModel.preLoginSettings
    val settings = koinInject<Settings>()
    // Starts from the ThemeOptions entry whose themeName equals settings.appThemeName, or
    // SYSTEM_DEFAULT when no entry matches. remember has no key, so a later change to settings
    // does not reset the choice while this screen stays composed.
    var selected by remember { mutableStateOf(ThemeOptions.entries.firstOrNull { it.themeName == settings.appThemeName } ?: ThemeOptions.SYSTEM_DEFAULT) }
    // This can be null when no dispatcher owner is provided; Save then still calls updateTheme but
    // does not navigate back.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Column(Modifier.padding(top = preLoginSettings.topSpace.dp)) {
        // Only Hide suppresses the header; every other visibility value shows it.
        if (preLoginSettings.header.itemVisibility != OnboardingItemVisibility.Hide) {
            WebexText.PrimaryText(text = preLoginSettings.header.title, modifier = Modifier.padding(16.dp), fontSize = FontSize.LARGE)
        }
        // weight(1f) gives the list the height left over after the header and the save bar, so the
        // bar stays at the bottom and the list scrolls.
        LazyColumn(Modifier.weight(1f)) {
            items(ThemeOptions.entries) { theme ->
                Row(
                    Modifier.fillMaxWidth().clickable { selected = theme }.padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    WebexText.PrimaryText(text = theme.themeDisplayName, modifier = Modifier.weight(1f))
                    // The radio button has no click handler of its own; the row's clickable sets
                    // the selection, so a tap on the label or on the button does the same thing.
                    RadioButton(selected = theme == selected, onClick = null)
                }
            }
        }
        // On Save the theme goes to updateTheme first and back is pressed after, so the update
        // runs before the screen is left.
        OnboardingSettingsSaveBar(preLoginSettings.saveButton, Modifier.fillMaxWidth().padding(16.dp)) {
            updateTheme(selected, settings)
            back?.onBackPressed()
        }
    }
}

/** The save button under the settings, when the core shows it. */
@Composable
fun OnboardingSettingsSaveBar(saveButton: OnboardingTextItem, modifier: Modifier, onSave: () -> Unit = {}) {
    // With Hide nothing is drawn and onSave cannot be reached.
    if (saveButton.itemVisibility == OnboardingItemVisibility.Hide) return
    // Only Show_Enabled makes the button clickable; any other visibility apart from Hide draws it
    // disabled.
    Button(onClick = onSave, modifier = modifier, enabled = saveButton.itemVisibility == OnboardingItemVisibility.Show_Enabled) {
        Text(saveButton.text)
    }
}
