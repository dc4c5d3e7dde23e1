/*
 * The developer console the drawer's developer options row opens in the settings pane: a list of
 * the developer screens in the build, each row opening its screen (the force-crash options).
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseSettingsFragment
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

class DeveloperConsoleFragment : BaseSettingsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    Column {
                        WebexListItem.StandardListItem(
                            modifier = Modifier.clickable {
                                findNavController().navigate(R.id.action_developerConsole_to_forceCrashOptionsListFragment)
                            },
                            title = stringResource(R.string.force_crash_options),
                        )
                    }
                }
            }
        }
        injectToolbar(inflater, content)
        updateTitle(R.string.developer_console)
        return viewWithTeamsToolbar
    }
}
