/*
 * The landing tab picker that the general settings' Landing screen row opens: one row a visible
 * main tab, the saved one marked. Picking a tab saves it as the user's default tab (which the core
 * keeps) and goes back to the general settings, whose row then shows the tab.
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
import com.daltadex.teams.util.CapabilitiesHelper
import org.koin.android.ext.android.inject

/**
 * The fragment keeps no state of its own. Each composition reads the tab list and the saved
 * default from the two injected objects.
 */
class LandingTabSettingsFragment : BaseFragment() {

    /**
     * Both dependencies are resolved from Koin on first use, rather than as view models owned by
     * this fragment.
     */
    private val settingsViewModel: SettingsViewModel by inject()
    private val capabilitiesHelper: CapabilitiesHelper by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle ends, not when the fragment's
            // does. A fragment kept on the back stack without a view therefore holds no
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val tabs = capabilitiesHelper.navigationItems.filter { it.isVisible.value }
                // When the saved tab is empty, the first visible tab counts as selected. With no
                // visible tabs this is null and no row is marked. A saved name whose tab is now
                // hidden also leaves every row unmarked.
                val selected = settingsViewModel.getDefaultTab().ifEmpty { tabs.firstOrNull()?.navigationTabType?.name }
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    BaseSettingsScaffold(
                        title = stringResource(R.string.landing_tab_settings),
                        fragment = "LandingTabSettingsFragment",
                        navigationAction = { handleBackNavigation() }
                    ) { values ->
                        LazyColumn(modifier = Modifier.padding(values)) {
                            items(tabs) { tab ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // The tab is saved before going back, so the general
                                            // settings screen already finds the new value when it
                                            // shows again.
                                            settingsViewModel.setDefaultTab(tab.navigationTabType.name)
                                            handleBackNavigation()
                                        }
                                        .padding(horizontal = 16.dp, vertical = 4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The weight gives the label all the spare width, which pushes
                                    // the radio button to the row's end.
                                    WebexText.PrimaryText(text = stringResource(tab.label), modifier = Modifier.weight(1f), fontSize = FontSize.LARGE)
                                    // A null onClick leaves the radio button without its own click
                                    // handling. A tap anywhere on the row, the button included,
                                    // goes to the row's clickable.
                                    RadioButton(selected = tab.navigationTabType.name == selected, onClick = null)
                                }
                            }
                        }
                    }
                }
            }
        }
}
