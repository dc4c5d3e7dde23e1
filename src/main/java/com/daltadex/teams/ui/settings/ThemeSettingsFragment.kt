/*
 * The theme picker that the general settings' Theme row opens: one row a theme, the saved one
 * marked. Picking a theme saves it in the settings store, redraws the screen in it and goes back to
 * the general settings, whose Theme row then shows the new name; the View screens take it at once too.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.appshared.settings.Settings
import org.koin.android.ext.android.inject

/**
 * Lists every theme in a Compose list, marking the saved one, and takes a tap on a row as the new
 * choice. The first mark comes from the settings view model's appTheme, so a stored name no entry
 * knows shows Dark mode as picked. A tap writes the store, hands the name to applyNightMode, moves
 * the mark and goes back; the screen's toolkit theme follows the mark at once.
 */
class ThemeSettingsFragment : BaseFragment() {

    private val settings: Settings by inject()


    private val settingsViewModel: SettingsViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition ends with the fragment's view, so a rebuilt view starts over and
            // reads the mark from the store again.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                var selected by remember { mutableStateOf(settingsViewModel.appTheme) }
                // The whole screen takes its light or dark look from the marked row, so picking
                // JADE_DARK redraws it as DARK before it closes.
                WebexTeamsTheme(themeType = selected.toolkitThemeType(requireContext())) {
                    BaseSettingsScaffold(
                        title = stringResource(R.string.theme_settings),
                        fragment = "ThemeSettingsFragment",
                        navigationAction = { handleBackNavigation() }
                    ) { values ->
                        LazyColumn(modifier = Modifier.padding(values)) {
                            // One row per enum entry, in declaration order, so the system default
                            // comes first.
                            items(ThemeOptions.entries) { theme ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // The store is written before applyNightMode because
                                            // any activity it makes again gets its accent from
                                            // ThemeStyles, which reads the stored name as the
                                            // activity is made.
                                            settings.appThemeName = theme.themeName
                                            applyNightMode(requireContext(), theme.themeName)
                                            selected = theme
                                            handleBackNavigation()
                                        }
                                        .padding(horizontal = 16.dp, vertical = 4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The label comes from the stored name, so "indigo_dark" shows
                                    // as "Indigo dark".
                                    WebexText.PrimaryText(text = theme.themeDisplayName, modifier = Modifier.weight(1f), fontSize = FontSize.LARGE)
                                    // With no click handler of its own, the radio button only
                                    // shows the mark, and the row's clickable takes every tap.
                                    RadioButton(selected = theme == selected, onClick = null)
                                }
                            }
                        }
                    }
                }
            }
        }
}
