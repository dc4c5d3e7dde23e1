/*
 * The developer console's feature toggle list: the user's feature toggles from the core, in
 * sections that open and close on a tap of their header, or, while a search is typed, the toggles
 * whose names hold it. A toggle's switch turns the feature on or off in the core (most take effect
 * after a restart, which a toast says); a toggle's page, when it has one, opens in the browser.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.FeatureSetting
import com.daltadex.teams.R
import com.daltadex.teams.appshared.notifications.NotificationToggles
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.ui.base.BaseSettingsFragment
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.openLinkWithBrowser
import org.koin.android.ext.android.inject

/**
 * Shows the feature toggle list as a Compose screen inside the base settings fragment's toolbar
 * view. All list state (toggles, open sections, search text) lives in the composition, so it
 * starts fresh each time the view is created.
 */
class FeatureToggleListFragment : BaseSettingsFragment() {
    /**
     * Koin supplies this view model. It is both where the toggle list is read from and where a
     * switch change is written.
     */
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    /**
     * The opt-in is needed because LazyColumn's stickyHeader is an experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    // A snapshot copy of the view model's toggles, taken at first composition.
                    // Later changes in the view model reach the screen only where onSwitchToggle
                    // writes a fresh entry back into this list. Replacing that entry is what
                    // recomposes the row.
                    val features = remember { mutableStateListOf(*mobileSettingsViewModel.featureSettings.toTypedArray()) }
                    // Maps a section's parentTitle to whether it is open. A title with no entry
                    // counts as closed, so every section starts closed. The map is handed to
                    // FeatureListStickyHeader with each header.
                    val expanded = remember { mutableStateMapOf<String, Boolean>() }
                    // Starts as an empty string, so the first frame shows the grouped sections,
                    // not search results.
                    val query = remember { mutableStateOf("") }
                    // The steps run in a fixed order: write the toggle to the core, then update
                    // NotificationToggles with a lookup into the view model, then re-read the
                    // entry. The re-read sees the value the core now holds. The restart toast
                    // follows every change, whichever way the switch went.
                    val onSwitchToggle = { feature: FeatureSetting, onOff: Boolean ->
                        mobileSettingsViewModel.setFeatureToggle(feature.name, onOff)
                        NotificationToggles.update(requireContext(), mobileSettingsViewModel::feature)
                        // The row shows the toggle as the core has it now.
                        val index = features.indexOfFirst { it.name == feature.name }
                        mobileSettingsViewModel.featureSettings.firstOrNull { it.name == feature.name }?.let { features[index] = it }
                        Toaster.showLongAtCenter(requireContext(), R.string.feature_toggle_restart_required)
                    }
                    // The trailing Unit gives the lambda the (String) -> Unit type that the item
                    // builders and FeatureToggleItem expect.
                    val onLinkClick = { link: String -> openLinkWithBrowser(requireContext(), link); Unit }
                    Column {
                        // Each keystroke writes query, which recomposes the LazyColumn below into
                        // either the search list or the sections.
                        OutlinedTextField(
                            value = query.value,
                            onValueChange = { query.value = it },
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            placeholder = { WebexText.SecondaryText(text = getString(R.string.search_features)) }
                        )
                        LazyColumn {
                            // Text of only spaces counts as blank and keeps the grouped view.
                            // Otherwise the trimmed text is matched anywhere in a name, ignoring
                            // case. For example, " chat " matches "GroupChat".
                            if (query.value.isNotBlank()) {
                                searchListItem(
                                    key = { it.name },
                                    items = features.filter { it.name.contains(query.value.trim(), ignoreCase = true) },
                                    fragment = this@FeatureToggleListFragment,
                                    onSwitchToggle = onSwitchToggle,
                                    onLinkClick = onLinkClick
                                )
                            } else {
                                // groupBy keeps parentTitle values in the order they first appear,
                                // and keeps each section's toggles in list order.
                                for ((parentTitle, items) in features.groupBy { it.parentTitle }) {
                                    // The "header-" prefix keeps a header's key apart from the
                                    // toggle rows' keys, which are their names.
                                    stickyHeader(key = "header-$parentTitle") { FeatureListStickyHeader(parentTitle, expanded) }
                                    // The map returns null for a title never opened, so the check
                                    // is against true rather than a plain truth test.
                                    if (expanded[parentTitle] == true) {
                                        featureListItem(
                                            key = { it.name },
                                            items = items,
                                            fragment = this@FeatureToggleListFragment,
                                            onSwitchToggle = onSwitchToggle,
                                            onLinkClick = onLinkClick
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The Compose content is handed to the base class first. The view returned is then the
        // base's viewWithTeamsToolbar, with the title set before it is returned.
        injectToolbar(inflater, content)
        updateTitle(R.string.feature_toggles)
        return viewWithTeamsToolbar
    }

    /** A toggle's row: its name and switch (a tap on the row turns it), then its page's address, when it has one, to open. */
    @Composable
    fun FeatureSetting.FeatureToggleItem(
        onSwitchToggle: (feature: FeatureSetting, onOff: Boolean) -> Unit,
        onLinkClick: (feature: String) -> Unit
    ) {
        // The receiver is captured under a name so that both switch callbacks below pass the same
        // FeatureSetting on.
        val feature = this
        Column {
            // The switch and the whole row call onSwitchToggle the same way. toggleable passes the
            // opposite of enabled, so a tap on either turns the toggle.
            WebexListItem.SwitchListItem(
                title = name,
                checked = enabled,
                onCheckedChange = { onSwitchToggle(feature, it) },
                modifier = Modifier.toggleable(value = enabled, role = Role.Switch) { onSwitchToggle(feature, it) }
            )
            // A toggle with an empty link gets no second line.
            if (link.isNotEmpty()) {
                // clickable comes before padding, so the 16dp side padding is part of the tap area
                // that opens the link.
                WebexText.SecondaryText(text = link, modifier = Modifier.clickable { onLinkClick(link) }.padding(horizontal = 16.dp))
            }
        }
    }
}

/** The title of a section of the feature list. */
@Composable
internal fun FeatureListTitle(title: String) {
    // Draws the section title as large primary text.
    WebexText.PrimaryText(text = title, fontSize = FontSize.LARGE)
}
