/*
 * Shows the search-and-join page. Before a search it lists recent personal-room calls from call
 * history, and when the search view model reports an unmatched input it offers a join-meeting row
 * for that text. Search state changes arrive through adjustSearchListViews, which switches between
 * the recent list and the result list. Every join attempt goes first to JoinMeetingHelper, which
 * is set up with the view and torn down with it; only attempts the helper does not handle fall
 * back to the inherited call or cross-launch paths.
 */
package com.daltadex.teams.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PhoneNumberType
import com.daltadex.scf.commonhead.models.QueryResult
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.databinding.ListItemRecentPmrBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.callhistory.CallHistoryViewModel
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.search.SearchViewModel.SearchState.COMPLETED
import com.daltadex.teams.ui.search.SearchViewModel.SearchState.COMPLETED_NO_RESULT
import com.daltadex.teams.ui.search.SearchViewModel.SearchState.INITIAL
import com.daltadex.teams.ui.search.SearchViewModel.SearchState.IN_PROGRESS
import com.daltadex.teams.ui.search.SearchViewModel.SearchState.STARTED
import com.daltadex.teams.util.navigateTo
import com.daltadex.teams.wrapper.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchAndJoinPageFragment : PeopleSearchPageFragment() {

  private val callHistoryViewModel: CallHistoryViewModel by viewModel(
    parameters = { parametersOf(false, false) }
  )
  /**
   * Created lazily, so it is built on first use in onViewCreated; its initialize and teardown
   * calls follow the view's lifetime.
   */
  private val joinMeetingHelper: JoinMeetingHelper by lazy { JoinMeetingHelper(this) }
  private val recentPmrAdapter = RecentPmrAdapter()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Initialized before any join click listener can run, since both join paths call
    // handleJoinMeeting.
    joinMeetingHelper.initialize()
    setCallFromSearchNumber()
  }

  override fun onDestroyView() {
    joinMeetingHelper.teardown()
    super.onDestroyView()
  }

  @StringRes
  override fun getTitleId(): Int {
    return R.string.LS_RecentPersonalRooms
  }

  override fun adjustSearchListViews(searchState: SearchViewModel.SearchState) {
    // Runs on every state change, so the adapter is reattached and the join header shown whatever
    // the state; states other than INITIAL and COMPLETED leave the lists as they are.
    initViews()
    when (searchState) {
      INITIAL -> handleInitialSearchState()
      IN_PROGRESS -> {}
      STARTED -> {}
      COMPLETED -> handleSearchResult()
      COMPLETED_NO_RESULT -> {}
    }
  }

  private fun initViews() {
    searchViewModel.action
    binding.joinSearchHeaderView.recentPmrList.adapter = recentPmrAdapter
    binding.joinSearchHeaderView.joinSearchHeaderView.isVisible = true
  }

  private fun handleInitialSearchState() {
    binding.emptySearchListViewBodyGroup.isVisible = false
    binding.searchListBottomDivider.isVisible = false
    binding.joinSearchHeaderView.recentPmrContentGroup.isVisible = true
    callHistoryViewModel.callHistoryPMRCalls.observe(viewLifecycleOwner) { pmrCallHistoryRecords ->
      // the recent pmr shows
      pmrCallHistoryRecords?.filter { it.callbackPhoneNumberType == PhoneNumberType.Pmr }?.distinctBy { it.callbackNumber }
        ?.let {
          // The filter keeps only PMR records, and distinctBy keeps the first record for each
          // callback number, so three PMR calls to numbers A, A, B submit two rows, A then B; a
          // null list submits nothing.
          recentPmrAdapter.submitList(it)
        }
    }
  }

  private fun handleSearchResult() {
    binding.joinSearchHeaderView.recentPmrContentGroup.isVisible = false
    binding.searchList.isVisible = true
    binding.searchListBottomDivider.isVisible = binding.searchList.isVisible
  }

  private fun setCallFromSearchNumber() {
    // Only the first unmatched result is shown; an empty list hides the row.
    searchViewModel.unknownSearchResult.observe(viewLifecycleOwner) { queryResults ->
      if (queryResults.isEmpty()) {
        binding.joinSearchHeaderView.searchNumberResult.root.isVisible = false
      } else {
        val queryResult = queryResults.first()
        showUnknownSearchResult(queryResult)
      }
    }
  }

  private fun showUnknownSearchResult(queryResult: QueryResult) {
    val view = binding.joinSearchHeaderView.searchNumberResult
    view.callNumber.text = queryResult.origUserInput
    view.callButton.isVisible = false
    view.videoCallButton.isVisible = false
    // The join button appears only when the result says a meeting can be joined; the call buttons
    // stay hidden on this page.
    view.joinMeetingButton.isVisible = queryResult.canJoinMeeting()
    view.joinMeetingButton.setOnClickListener { makeCall(queryResult) }
    // A blank input hides the whole row even when a result exists.
    view.root.isVisible = queryResult.origUserInput.isNotBlank()
    binding.executePendingBindings()
  }

  private fun makeCall(
    queryResult: QueryResult,
    audioCall: Boolean = false,
    fromSource: String = "join_from_meeting_input_box"
  ) {
    val logger = TeamsLogger
    val jmh = joinMeetingHelper
    val params = RequestJoinMeetingParams(
      number = queryResult.origUserInput,
      fromSource = fromSource,
      isFromSearch = true
    )
    // When the helper reports the request handled, only a log line is written; otherwise the
    // inherited single-click path takes over, with audioCall false unless a caller passes true.
    if (jmh.handleJoinMeeting(params).handled()) {
      logger.debug("Calling", "Handled by RequestJoinMeetingViewModel, origin: $fromSource")
    } else {
      logger.debug("Calling", "Process single click.")
      handleSingleClickCall(queryResult, audioCall, fromSource)
    }
  }

  override fun isNeedShowTitle(): Boolean {
    return false
  }

  class CallHistoryRecordDiffCallback :
    DiffUtil.ItemCallback<CallHistoryRecord>() {

    override fun areItemsTheSame(oldItem: CallHistoryRecord, newItem: CallHistoryRecord): Boolean {
      // Items match by sessionId, and contents compare the whole record, so a record whose
      // other fields change under the same sessionId is rebound.
      return oldItem.sessionId == newItem.sessionId
    }

    override fun areContentsTheSame(oldItem: CallHistoryRecord, newItem: CallHistoryRecord): Boolean {
      return oldItem == newItem
    }
  }

  inner class RecentPmrAdapter : ListAdapter<CallHistoryRecord, RecentPmrViewHolder>(CallHistoryRecordDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentPmrViewHolder {
      val dataBinding = ListItemRecentPmrBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
      return RecentPmrViewHolder(dataBinding)
    }

    override fun onBindViewHolder(
      holder: RecentPmrViewHolder,
      position: Int
    ) {
      holder.bind(getItem(position))
    }
  }

  inner class RecentPmrViewHolder(val binding: ListItemRecentPmrBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(callHistoryRecord: CallHistoryRecord) {
      binding.callHistoryRecordItem = callHistoryRecord
      val contactId = callHistoryRecord.contactId
      // Only records whose contactId is a valid UUID get an avatar and tap handlers; others are
      // bound with the record alone.
      if (isValidUuid(contactId)) {
        binding.avatarItem = avatarViewModel.getContactAvatarByUuid(contactId.toUuid(), ImageSize.Small)
        binding.openAvatar = View.OnClickListener {
          // No contact card for the user's own avatar
          if (avatarViewModel.selfContactId.toString() != contactId) {
            // Tapping one's own avatar does nothing; any other contact opens its contact card.
            navigateTo(SearchFragmentDirections.actionBaseSearchPageFragmentToContactCardFragment(contactId))
          }
        }
        binding.joinPMR = View.OnClickListener {
          val logger = TeamsLogger
          val jmh = joinMeetingHelper
          // The PMR join passes the record's secondary detail string as the number and, unlike
          // makeCall, does not mark the request as coming from search.
          val params = RequestJoinMeetingParams(
            number = callHistoryRecord.secondaryDetailDisplayString,
            fromSource = "join_from_meeting_input_box"
          )
          if (jmh.handleJoinMeeting(params).handled()) {
            logger.debug(
              "Calling",
              "Handled by RequestJoinMeetingViewModel, value: ${callHistoryRecord.secondaryDetailDisplayString}, origin: join_from_meeting_input_box"
            )
          } else if (isCrossLaunch(avatarViewModel.selfContactId.toString())) {
            // Reached when the helper does not handle the request and isCrossLaunch accepts the
            // self contact id; the meeting is then joined by cross launch with the contact id and
            // the home tab entry point, and in every other case the tap does nothing.
            logger.debug("Calling", "do cross launch to join WebexMeeting")
            scfWebExCrossLaunchViewModel.joinWebexMeetingWithContactId(contactId, WebexMeetingEntryPoint.HomeTab)
          }
        }
      } else {
        binding.avatarItem = null
        binding.openAvatar = null
        binding.joinPMR = null
      }
      // Applies the new record to the recycled row right away rather than on the next frame.
      binding.executePendingBindings()
    }
  }
}
