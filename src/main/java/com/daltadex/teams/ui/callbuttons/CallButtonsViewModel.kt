/*
 * The call buttons of a contact or space: the core's call activities (video call or meeting, audio
 * call), posted for the buttons row to draw.
 */
package com.daltadex.teams.ui.callbuttons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.Activity
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.viewmodels.IActivitiesViewModel
import com.daltadex.teams.appshared.utils.toUuid

class CallButtonsViewModel(private val scfActivitiesViewModel: IActivitiesViewModel) : ViewModel() {

    private val _callActivities = MutableLiveData<List<Activity>>()
    val callActivities: LiveData<List<Activity>> = _callActivities

    /** The audio and the video call activity of the list, picked out by the screen. */
    val audioCallActivity = MutableLiveData<Activity?>()
    val videoCallActivity = MutableLiveData<Activity?>()

    fun initialize(contactId: String, renderedEntity: RenderedEntity, origin: String) {
        val activities = scfActivitiesViewModel.getCallActivities(contactId.toUuid(), origin) ?: return
        if (activities != _callActivities.value) _callActivities.value = activities
    }
}
