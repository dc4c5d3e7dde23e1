/*
 * The details of the services in a meeting, opened from the services page of the meeting info
 * sheet: which services take part in the meeting and the participants connected through them, as
 * the core's meeting encryption info reports them for the call.
 */
package com.daltadex.teams.ui.calls.incall.meetinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.daltadex.scf.commonhead.models.MeetingEncryptionInfo
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.text.WebexText
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ServiceParticipantsInfoFragment : DialogFragment() {

    /**
     * Scoped to the activity, so this is the same instance the meeting info pages use, and calling
     * initialize here points the core's view model at this fragment's call.
     */
    private val meetingEncryptionInfoViewModel: MeetingEncryptionInfoViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs each time the view is made, including after recreation, and reads the call id again
        // from the arguments; a missing argument becomes an empty string.
        meetingEncryptionInfoViewModel.initialize(requireArguments().getString(ARG_CALL_ID, ""))
        return ComposeView(requireContext()).apply {
            setContent {
                // The blank MeetingEncryptionInfo is drawn only until the live data delivers its
                // value, and each later value redraws both texts.
                val info by meetingEncryptionInfoViewModel.meetingEncryptionInfoLiveData.observeAsState(MeetingEncryptionInfo())
                val servicesInfo = info.servicesInfo
                WebexTheme {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The details text is marked as a heading, and the tip is plain text under
                        // it, 8 dp apart.
                        WebexText.PrimaryText(text = servicesInfo.serviceDetailsText, isHeading = true)
                        WebexText.PrimaryText(text = servicesInfo.serviceDetailsTip)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_CALL_ID = "callId"

        /**
         * onCreateView requires arguments and reads the call id under ARG_CALL_ID, so the fragment
         * should be made here.
         */
        fun newInstance(callId: String) = ServiceParticipantsInfoFragment().apply {
            arguments = bundleOf(ARG_CALL_ID to callId)
        }
    }
}
