/*
 * The Teams tab's start: the teams the service gives the user (the core's teams view model), those
 * not archived, each a row in the team's colour; a tap opens the team's screen with its spaces and
 * members. With no team the list's empty view shows. The bar's menu opens the archived teams, where
 * an unarchived team goes back to this list, which is read again each time the screen comes back.
 */
package com.daltadex.teams.ui.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.scf.commonhead.models.TeamBricklet
import com.daltadex.scf.commonhead.viewmodels.ITeamsViewModel
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.mapTeamColorToAvatarToken
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.messages.teamsEmptyListContent
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.WebexToolbar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.navigateOrCatch
import org.koin.android.ext.android.inject

class TeamsListFragment : BaseFragment() {

    private val scfTeamsViewModel: ITeamsViewModel by inject()

    private val teams = mutableStateOf<List<TeamBricklet>>(emptyList())

    /** Back at the tab's root goes to the landing tab, or leaves the app from it. */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        (activity as? TeamsActivity)?.handleTabBackPresses(NavigationTabType.Teams)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = getToolkitThemeType()) {
                    TeamsListScreen()
                }
            }
        }

    override fun onResume() {
        super.onResume()
        teams.value = scfTeamsViewModel.teams.orEmpty().filter { !it.isArchived }
    }

    @Composable
    private fun TeamsListScreen() {
        var menuOpen by remember { mutableStateOf(false) }
        Column {
            WebexToolbar.PrimaryToolbar(
                title = { Text(stringResource(R.string.tab_teams)) },
                addTopSpacing = false,
                actions = {
                    Box {
                        IconButton(onClick = { menuOpen = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.ai_note_more_options))
                        }
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            DropdownMenuItem(text = { Text(stringResource(R.string.archived_teams)) }, onClick = {
                                menuOpen = false
                                findNavController().navigateOrCatch(context, MainNavDirections.actionGlobalArchivedTeamsFragment())
                            })
                        }
                    }
                }
            )
            if (teams.value.isEmpty()) {
                teamsEmptyListContent()
            } else {
                LazyColumn {
                    items(teams.value) { team -> TeamItem(team) }
                }
            }
        }
    }

    @Composable
    private fun TeamItem(team: TeamBricklet) {
        val context = LocalContext.current
        TeamsListItemCompose(
            team.teamName,
            Color(android.graphics.Color.parseColor(mapTeamColorToAvatarToken(context, team.teamColor))),
            if (team.unreadCount > 0) getWebexColors().labelColors.labelPrimaryText else getWebexColors().labelColors.labelSecondaryText,
            themeControlActiveNormal = WebexTeamsTheme.colors.themeControlColors.themeControlActiveNormal,
            team.unreadCount > 0,
            team.isOffice365Team,
            team.teamName.firstOrNull()?.toString(),
            modifier = Modifier.clickable {
                findNavController().navigateOrCatch(R.id.teamPagerFragment, bundleOf("teamId" to team.teamId.toString()))
            },
        )
    }
}
