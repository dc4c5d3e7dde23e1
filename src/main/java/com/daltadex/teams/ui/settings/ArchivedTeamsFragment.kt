/*
 * Renders the archived teams in a fragment by hosting a Compose tree inside the ComposeView built
 * in onCreateView. The screen observes the view model's teamsList LiveData and filters a
 * successful result down to teams flagged isArchived. Each of those teams is drawn as a clickable
 * row through TeamItem. Tapping a row stores that team in remembered selection state, which makes
 * a confirmation dialog appear. Every dialog action clears the selection, and the positive action
 * also launches unarchiveTeamRequest in a coroutine scoped to the composition.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.daltadex.scf.commonhead.models.TeamBricklet
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.mapTeamColorToAvatarToken
import com.daltadex.teams.model.Result
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.teams.TeamsListItemCompose
import com.daltadex.teams.ui.views.TeamsEmptyView
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArchivedTeamsFragment : BaseFragment() {

    /**
     * Resolved through Koin's viewModel delegate, so the instance lives in this fragment's
     * ViewModelStore and survives configuration changes.
     */
    private val archivedViewModel by viewModel<ArchivedTeamsViewModel>()

    @Composable
    fun ArchivedTeamsScreen(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        // The scope is tied to this composition, so a launched unarchive coroutine is cancelled if
        // the screen leaves composition.
        val scope = rememberCoroutineScope()

        // Before the LiveData first emits, the state starts as an empty success, which renders the
        // empty view rather than the spinner.
        val teamsListResult by archivedViewModel.teamsList.observeAsState(
            Result.Success(emptyList())
        )
        // Holds the team whose dialog is open, and null means no dialog. It is destructured into
        // value and setter so the row and dialog lambdas can capture the setter.
        val (selectedTeam, setSelectedTeam) = remember { mutableStateOf<TeamBricklet?>(null) }

        when (val result = teamsListResult) {
            is Result.Success -> {
                // When data is null, the safe call leaves archivedTeams null, so a null list and
                // an empty list both fall through to the empty view.
                val archivedTeams = result.data?.filter {
                    it.isArchived
                }
                if (archivedTeams != null && archivedTeams.isNotEmpty()) {
                    Box(
                        modifier = modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The remember keys are compared with equals, so a freshly filtered but
                        // equal list keeps the same content lambda. A selection change therefore
                        // does not hand LazyColumn new content.
                        val content: LazyListScope.() -> Unit = remember(
                            archivedTeams, this@ArchivedTeamsFragment, setSelectedTeam
                        ) {
                            {
                                items(archivedTeams.count()) { index ->
                                    TeamItem(archivedTeams[index]) {
                                        // Setting the selection triggers recomposition with
                                        // selectedTeam non-null, which shows the dialog below.
                                        setSelectedTeam(archivedTeams[index])
                                    }
                                }
                            }
                        }

                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            content = content,
                        )

                        // showAlert is always passed as true, so whether the dialog appears
                        // depends only on this null check.
                        if (selectedTeam != null) {
                            WebexAlertDialog.showWebexAlertDialog(
                                showAlert = true,
                                title = context.getString(R.string.unarchive_team),
                                bodyText = context.getString(
                                    R.string.unarchive_team_dialog_text,
                                    selectedTeam.teamName
                                ),
                                negativeBtnText = context.getString(android.R.string.cancel),
                                positiveBtnText = context.getString(R.string.unarchive),
                                onDismissRequest = remember(setSelectedTeam) {
                                    {
                                        // Dismissing outside the dialog only clears the selection
                                        // and issues no request.
                                        setSelectedTeam(null)
                                    }
                                },
                                onPositiveClick = {
                                    setSelectedTeam(null)
                                    scope.launch {
                                        // selectedTeam was read before the state was reset, so the
                                        // request still receives the chosen team even though the
                                        // selection is cleared first.
                                        unarchiveTeamRequest(
                                            this@ArchivedTeamsFragment,
                                            selectedTeam
                                        )
                                    }
                                },
                                onNegativeClick = remember(setSelectedTeam) {
                                    {
                                        setSelectedTeam(null)
                                    }
                                })
                        }
                    }
                } else {
                    TeamsEmptyView(
                        icon = painterResource(id = R.drawable.ic_collaboration_hybrid_work_320_cobalt_lime),
                        text = stringResource(
                            id = R.string.archived_team_empty_list
                        )
                    )
                }
            }

            is Result.Failure -> {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = modifier
                ) {
                    // A failure replaces the list with a single centred message, and no retry is
                    // offered here.
                    Text(text = stringResource(id = R.string.empty_archive_list))
                }
            }

            // These outcomes draw nothing, so the area stays blank until another result arrives.
            null, is Result.Empty,
            is Result.LoadingComplete,
            is Result.SuccessNoArgs,
            is Result.SuccessWithParam -> {
                //Do nothing
            }

            is Result.Loading<*> -> {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = modifier
                ) {
                    WebexProgressBar.WebexIndeterminateCircularProgressBar()
                }
            }
        }
    }

    @Composable
    fun TeamItem(team: TeamBricklet, onClick: () -> Unit) {
        val context = LocalContext.current
        // For example, an unreadCount of 3 gives the primary label colour and a true unread flag
        // below, while 0 gives the secondary colour and false.
        val directionsColor = if (team.unreadCount > 0) {
            getWebexColors().labelColors.labelPrimaryText
        } else {
            getWebexColors().labelColors.labelSecondaryText
        }
        TeamsListItemCompose(
            team.teamName,
            Color(android.graphics.Color.parseColor(mapTeamColorToAvatarToken(context, team.teamColor))),
            directionsColor,
            themeControlActiveNormal = WebexTeamsTheme.colors.themeControlColors.themeControlActiveNormal,
            team.unreadCount > 0,
            team.isOffice365Team,
            team.teamName.firstOrNull()?.toString(),
            modifier = Modifier.clickable {
                onClick()
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view merely detaches, so composed state survives a detach and reattach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The theme type comes from BaseFragment, so every composable below reads colours
                // from that theme.
                WebexTeamsTheme(themeType = getToolkitThemeType()) {
                    ArchivedTeamsScreen()
                }
            }
        }
        return view
    }

}
