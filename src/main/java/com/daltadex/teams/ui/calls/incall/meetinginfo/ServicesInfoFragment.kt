/*
 * Renders the services section of a call's meeting encryption details in a Compose view and lets
 * the user open the per-service participants view. onCreate reads the call id from the arguments
 * and initializes the activity-scoped view model before any view exists. onAttach takes the
 * navigation callback from two fragment levels up. onCreateView observes the view model's LiveData
 * and passes its ServicesInfo to ContentView. Tapping the details row opens the participants view
 * in one of two ways, depending on device size.
 */
package com.daltadex.teams.ui.calls.incall.meetinginfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingEncryptionInfo
import com.daltadex.scf.commonhead.models.ServicesInfo
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.incall.NavigationTo
import com.daltadex.teams.ui.calls.incall.ParentFragmentCallback
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.util.OSUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ServicesInfoFragment : BaseFragment() {

    /**
     * Assigned in onCreate and later passed to the participants view, so reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var callId: String
    private var parentFragmentCallback: ParentFragmentCallback? = null
    /**
     * Scoped to the host activity, so other fragments of the same activity that use
     * activityViewModel share this instance and its LiveData.
     */
    private val meetingEncryptionInfoViewModel: MeetingEncryptionInfoViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle.
        callId = requireArguments().getString("callId", "")
        // Runs on every onCreate, including after the fragment is recreated, so the view model is
        // initialized again with the same call id.
        meetingEncryptionInfoViewModel.initialize(callId)
    }

    /**
     * onAttach runs before onCreate. If the grandparent is missing or does not implement
     * ParentFragmentCallback, the field stays null and compact-device navigation only dismisses.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The navigation callback is implemented by the grandparent fragment.
        parentFragmentCallback = parentFragment?.parentFragment as? ParentFragmentCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the composition survives while the view is off screen but
            // still alive.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The empty MeetingEncryptionInfo is the initial state, so the first frame renders
                // its default servicesInfo before the LiveData emits. Each later emission
                // recomposes the content.
                val meetingEncryptionInfo by meetingEncryptionInfoViewModel.meetingEncryptionInfoLiveData.observeAsState(
                    MeetingEncryptionInfo()
                )
                val servicesInfo: ServicesInfo = meetingEncryptionInfo.servicesInfo

                WebexTheme() {
                    ContentView(servicesInfo = servicesInfo)
                }
            }
        }
    }

    @Composable
    fun ContentView(servicesInfo: ServicesInfo) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The highlight text is cut off after two lines.
            WebexBanner.WarningBanner(
                modifier = Modifier.padding(top = 12.dp),
                text = servicesInfo.highlightText,
                maxLines = 2
            )

            WebexText.SecondaryText(
                modifier = Modifier
                    .padding(
                        top = 20.dp,
                        start = 4.dp
                    ), text = servicesInfo.participantsLabel,
                fontSize = FontSize.MEDIUM
            )

            WebexText.PrimaryText(
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                        start = 4.dp,
                        end = 4.dp
                    ), text = servicesInfo.participantsText
            )

            // Keying remember on the fragment keeps the same click lambda across recompositions,
            // so the row is not rebuilt just because a new lambda was created.
            WebexText.PrimaryText(
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                        start = 4.dp,
                        end = 4.dp
                    ), text = servicesInfo.serviceDetailsText,
                onClick = remember(this@ServicesInfoFragment) { { navigateToServiceParticipantsInfo() } },
                isClickable = true,
                showArrowIcon = true
            )
        }
    }

    private fun navigateToServiceParticipantsInfo() {
        // On medium or expanded screens, the participants view is shown as a separate tagged
        // fragment on the parent's manager and this fragment stays open. Otherwise navigation is
        // handed to the callback first and this fragment is closed afterward.
        if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            ServiceParticipantsInfoFragment.newInstance(callId = callId)
                .show(parentFragmentManager, "service_participants_info_fragment")
        } else {
            parentFragmentCallback?.startNavigation(
                NavigationTo.ServiceParticipantsInfoFragment
            )
            dismiss()
        }
    }

    @Preview
    @Composable
    fun ServicePagePreview() {
        // Sample data for the design-time preview only, rendered in the dark theme.
        val serviceInfo = ServicesInfo().apply {
            highlightText = "Active services in this call are listed below, which has impacted your security level."
            participantsLabel = "Participants"
            participantsText = "Some users in this call are connected through a Webex media interworking service with SRTP (Secure Real-time Transport Protocol)."
            serviceDetailsText = "Service and participants details"
        }
        WebexTheme(themeType = ThemeType.DARK) {
            ContentView(servicesInfo = serviceInfo)
        }
    }
}
