/*
 * The archived teams page's view model over the core's teams view model: the user's teams (loaded
 * when it is made, and again after each unarchive) as a Result the page draws, and the request that
 * brings an archived team back.
 */
package com.daltadex.teams.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.TeamBricklet
import com.daltadex.scf.commonhead.viewmodels.ITeamsViewModel
import com.daltadex.teams.model.Result
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ArchivedTeamsViewModel(private val scfTeamsViewModel: ITeamsViewModel) : ViewModel() {

    private val teams = MutableLiveData<Result<List<TeamBricklet>>>()

    val teamsList: LiveData<Result<List<TeamBricklet>>>
        get() = teams

    init {
        loadTeams()
    }

    private fun loadTeams() {
        teams.value = Result.Loading()
        teams.value = Result.Success(scfTeamsViewModel.teams.orEmpty())
    }

    /** Asks the service to unarchive [team]; the list is read again either way. */
    fun unarchiveTeam(team: TeamBricklet): Boolean {
        val done = scfTeamsViewModel.unarchiveTeam(team)
        loadTeams()
        return done
    }
}

/** The archived teams page's unarchive of [team], through the page's own view model. */
internal fun unarchiveTeamRequest(fragment: ArchivedTeamsFragment, team: TeamBricklet) {
    fragment.getViewModel<ArchivedTeamsViewModel>().unarchiveTeam(team)
}
