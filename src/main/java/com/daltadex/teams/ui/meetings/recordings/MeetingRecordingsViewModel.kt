/*
 * The meetings' recordings list (a space's meetings, or all the user's): the meeting containers the
 * core hands out a page at a time, each with a date header when it starts a new day, as a Result
 * (Empty when there are none), and the actions the list's menu offers, per kind of list (in a space
 * a container can also be shown in its conversation; from the calendar it can be opened in a browser).
 */
package com.daltadex.teams.ui.meetings.recordings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.daltadex.scf.commonhead.models.RecordingActivity
import com.daltadex.scf.commonhead.models.RecordingActivityType
import com.daltadex.scf.commonhead.viewmodels.IMeetingRecordingViewModel
import com.daltadex.teams.appshared.utils.MeetingUtils
import com.daltadex.teams.model.Result
import java.util.UUID

class MeetingRecordingsViewModel(private val scfMeetingRecordingViewModel: IMeetingRecordingViewModel) : ViewModel() {

    val inSpaceMeetingContentActivityConfig = listOf(RecordingActivityType.Share, RecordingActivityType.ShowInConversation)
    val calendarMeetingContentActivityConfig = listOf(RecordingActivityType.Share, RecordingActivityType.OpenInBrowser)

    private val _recordings = MutableLiveData<Result<List<MeetingRecordingItem>>>()
    val recordings: LiveData<Result<List<MeetingRecordingItem>>> = _recordings

    var activities: List<RecordingActivity> = emptyList()
        private set

    private var spaceId: UUID = UUID(0, 0)
    private var requested = PAGE_SIZE
    private var containers: List<MeetingContainerInfo> = emptyList()

    /** A full page came back, so the core may hold more. */
    val shouldLoadMoreMeetingContainers: Boolean
        get() = containers.size >= requested

    fun initialize(containerId: UUID, activityConfig: List<RecordingActivityType>) {
        spaceId = containerId
        requested = PAGE_SIZE
        activities = scfMeetingRecordingViewModel.getRecordingActivities(ArrayList(activityConfig))
        load()
    }

    fun loadMoreMeetingContainers() {
        requested += PAGE_SIZE
        load()
    }

    fun markAllMeetingContainersRead() = scfMeetingRecordingViewModel.markAllMeetingContainersRead()

    private fun load() {
        containers = scfMeetingRecordingViewModel.getMeetingContainers(spaceId, requested)
        var lastDay = ""
        val items = containers.map {
            val day = MeetingUtils.getDateInFormat(if (it.endTime != 0L) it.endTime else it.publishedTime, "yyyyMMdd")
            MeetingRecordingItem(it, day != lastDay).also { lastDay = day }
        }
        _recordings.value = if (items.isEmpty()) Result.Empty() else Result.Success(items)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
