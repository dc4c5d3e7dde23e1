/*
 * The details of one call recording, opened from its row in the recordings list with the
 * recording's id (argument callRecordingId): the other party's avatar and name, the play button
 * and the message button (SMS when the user can send SMS, with the emergency banner, else chat),
 * which go to the core as actions on the recording (the player's state and position show under the
 * name; Message then opens the conversation with the recorded party), and below, one AI-generated summary per part
 * of the recording. The recording is followed in the hub's recordings, so a summary that arrives
 * later shows.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.CallRecordingActionType
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.CallRecordingItemDetails
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.databinding.ItemCallRecordingSummaryBinding
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.UUID

/**
 * Shows one call recording as a Compose header stacked above a RecyclerView of summary rows inside
 * a vertical LinearLayout. onCreate must run first: it parses the recording id, which every later
 * step reads. onViewCreated collects the hub's recordings while the view is started and picks the
 * one with that id. It stores that item in the recording state, which the header reads, and hands
 * it to the collector. Play and Message send actions to the hub keyed by that same id.
 */
class CallRecordingDetailsFragment : BaseFragment() {

    /**
     * NONE skips locking, so the first access must come from a single thread; every use here is in
     * lifecycle callbacks, composition, click handlers or the view's lifecycle scope.
     */
    private val callingHubCallHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CallingHubCallHistoryViewModelProvider(this, null, FragmentActivityProvider(this)::invoke, null, null)() as CallingHubCallHistoryViewModel
    }
    private val avatarViewModel: AvatarViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AvatarViewModelInjector(this, null, null))
    private val mobileSettingsViewModel by inject<MobileSettingsViewModel>()

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var recordingId: UUID
    /**
     * Starts as a default item, so the header can draw before the flow's first emission replaces
     * it.
     */
    private val recording = mutableStateOf(CallRecordingItem())

    /**
     * Created in onCreateView and cleared in onDestroyView, so the fragment keeps no adapter once
     * its view is gone.
     */
    var callRecordingDetailsAdapter: CallRecordingDetailsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments, or if the id string is null or not a UUID.
        recordingId = UUID.fromString(requireArguments().getString(ARG_RECORDING_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        callRecordingDetailsAdapter = CallRecordingDetailsAdapter()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ComposeView(context).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { WebexTeamsTheme(toolkitThemeType) { Header() } }
            })
            // Height 0 with weight 1 gives the list all the height the wrap-content header leaves.
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = callRecordingDetailsAdapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so updates to the recording or its summaries show only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission is searched for the recording id; when the list lacks it, for
                // example an empty list, the hub is asked for that recording directly. The result
                // is stored in the state before it is passed on, so the header recomposes with
                // every emission.
                callingHubCallHistoryViewModel.callRecordingItems
                    .map { items -> items.firstOrNull { it.id == recordingId } ?: callingHubCallHistoryViewModel.getCallRecording(recordingId) }
                    .map { item -> item.also { recording.value = it } }
                    .collect(CallRecordingDetailsCollector<CallRecordingItem>(this@CallRecordingDetailsFragment))
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter reference goes away as the view is torn down.
        callRecordingDetailsAdapter = null
        super.onDestroyView()
    }

    /**
     * Also decides whether the header shows the banner.
     */
    fun isSmsChatButtonVisible(): Boolean = mobileSettingsViewModel.hasSmsCapability

    fun handlePlayRecordingClick() {
        // Only sends the action; the header's playback line changes only when the flow emits an
        // updated item.
        callingHubCallHistoryViewModel.callRecordingAction(recordingId, CallRecordingActionType.Play)
    }

    /** Tells the core, then opens the conversation with the recorded party, where the recording names one (Back returns here). */
    fun handleSendMessageOnClick() {
        // The action is sent before navigating, and the conversation id is read again from the hub
        // rather than from the header's state.
        callingHubCallHistoryViewModel.callRecordingAction(recordingId, CallRecordingActionType.SendMessage)
        val conversationId = callingHubCallHistoryViewModel.getCallRecording(recordingId).conversationId
        // An invalid conversation id, or a host that is not a TeamsActivity, leaves the user on
        // this screen after the action was sent.
        if (conversationId.isValidUuid()) (activity as? TeamsActivity)?.openMessageFragment(UUID.fromString(conversationId), shouldNavigateBack = true)
    }

    @Composable
    private fun Header() {
        // Reading the state here makes every new item recompose the header.
        val item = recording.value
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The avatar LiveData is remembered by item id, so it is rebuilt only when a different
            // recording arrives. Null avatars map to an empty Avatar.
            Box(modifier = Modifier.size(72.dp)) {
                // The avatar holds no image until the core finds one.
                @Suppress("UNCHECKED_CAST")
                val avatar = remember(item.id) { (avatar(item) as LiveData<Avatar?>).map { it ?: Avatar() } }
                CallRecordingDetailsFragmentThemedAvatar(avatar)()
            }
            WebexText.PrimaryText(text = item.primaryTextLabel.text, modifier = Modifier.padding(top = 8.dp))
            WebexText.SecondaryText(text = item.secondaryTextLabel.text)
            // The core's player: its state and position once the recording was played.
            if (item.playbackTextLabel.text.isNotEmpty()) {
                WebexText.SecondaryText(text = item.playbackTextLabel.text, modifier = Modifier.padding(top = 4.dp))
            }
            Row(modifier = Modifier.padding(vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                CallRecordingDetailsFragmentPlayButton(this@CallRecordingDetailsFragment)()
                CallRecordingDetailsFragmentMessageButton(this@CallRecordingDetailsFragment)()
            }
            // Without SMS capability the banner is left out entirely.
            if (isSmsChatButtonVisible()) {
                CallRecordingDetailsFragmentThemedBanner(this@CallRecordingDetailsFragment)()
            }
        }
    }

    /**
     * Priority is a valid contact id, then a valid conversation id, then the shown name. For
     * example, an empty contact id with a valid conversation id yields the conversation's avatar.
     */
    private fun avatar(item: CallRecordingItem): LiveData<Avatar> = when {
        item.contactId.isValidUuid() -> avatarViewModel.getContactAvatar(item.contactId, ImageSize.Large)
        item.conversationId.isValidUuid() -> avatarViewModel.getConversationAvatar(item.conversationId)
        else -> avatarViewModel.getAvatarWithDisplayName(item.primaryTextLabel.text, ImageSize.Large)
    }

    /** The recording's parts, one summary row each. */
    inner class CallRecordingDetailsAdapter : RecyclerView.Adapter<CallRecordingDetailsAdapter.SummaryHolder>() {
        /**
         * Replaced whole on each update; rows are never edited in place.
         */
        private var details: List<CallRecordingItemDetails> = emptyList()

        inner class SummaryHolder(val binding: ItemCallRecordingSummaryBinding) : RecyclerView.ViewHolder(binding.root)

        fun updateCallRecordingDetails(callRecordingDetails: List<CallRecordingItemDetails>) {
            // toList copies the list, so later changes to the caller's list don't reach the rows
            // until the next update.
            details = callRecordingDetails.toList()
            // Every row is rebound because the whole list was swapped and no diff is computed.
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = details.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryHolder =
            SummaryHolder(ItemCallRecordingSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SummaryHolder, position: Int) {
            val callRecording = details[position]
            // Each bind replaces the recycled holder's composition with the summary of the part
            // now at this position.
            holder.binding.callRecordingSummary.setContent {
                CallRecordingDetailsAdapterThemedRecordSummary(this@CallRecordingDetailsFragment, this, callRecording)()
            }
        }

        /** The AI-generated summary of a part of the recording. */
        @Composable
        fun CallRecordSummaryView(callNotes: String) {
            // The AI-generated label comes first, then the summary text indented a further 6dp.
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                CallRecordingDetailsAdapterSummaryAIGeneratedLabel(stringResource(R.string.call_recording_ai_generated))()
                WebexText.PrimaryText(text = callNotes, modifier = Modifier.padding(horizontal = 6.dp))
            }
        }
    }

    companion object {
        /**
         * The recordings list puts the recording's id as a string under this key; onCreate parses
         * it back into a UUID.
         */
        const val ARG_RECORDING_ID = "callRecordingId"
    }
}
